/*
 * Turns each push data message into a notification. onMessageReceived copies the data keys into
 * fields and takes a fresh id from a static counter. It then either hands a non-empty bigPicture
 * URL to the image loader, whose callback is given this service, or calls showNotification at
 * once. showNotification builds the base notification and, when a large icon URL is given, leaves
 * posting to the icon loader; otherwise postNotification makes sure the channel exists and posts.
 */
package com.libwork.libcommon;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixratia.flower.photo.frame.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

import app.ads2.NotificationBuilderCallback;
import app.ads2.StaticIconNotifier;
import androidx.core.app.NotificationCompat;

/**
 * Push messages: each data message becomes a notification. With a "bigPicture" URL the picture is
 * loaded first (NotificationBuilderCallback builds and posts it); without one showNotification
 * posts a plain one. Each field is filled from the data key of its own name.
 */
public class KPFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Shared by every instance in the process and back to 0 when the process dies, so ids then
     * restart at 1.
     */
    public static int notificationCounter;

    /**
     * These fields hold the last message received; the image callbacks get this service itself,
     * not a copy of the values.
     */
    public boolean isOngoing;
    public String channelId = "default";
    public Intent launchIntent;
    public String title;
    public String message;
    public boolean showActionButtons;
    public int notificationId;
    public String shareText;
    public String alternateShareText;
    public String downloadLink;
    public String largeIconUrl;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // parseBoolean is true only for "true" in any case; a missing key gives null and so false.
        isOngoing = Boolean.parseBoolean(data.get("isOngoing"));
        title = data.get("title");
        message = data.get("message");
        showActionButtons = Boolean.parseBoolean(data.get("showActionButtons"));
        shareText = data.get("shareText");
        alternateShareText = data.get("alternateShareText");
        downloadLink = data.get("downloadLink");
        largeIconUrl = data.get("largeIconUrl");
        // Pre-increment makes the first id 1; distinct ids keep earlier notifications from being
        // replaced.
        notificationId = ++notificationCounter;
        launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        String bigPicture = data.get("bigPicture");
        // An empty bigPicture string is treated like a missing one.
        if (bigPicture != null && bigPicture.length() > 0) {
            ImageLoader.getInstance().loadImage(bigPicture, new NotificationBuilderCallback(this, this));
        } else {
            showNotification(this);
        }
    }

    /** The notification without a big picture; the large icon, if any, loads into StaticIconNotifier. */
    public void showNotification(Context context) {
        // Request code -1 and FLAG_IMMUTABLE: a tap opens the app's launch activity with the
        // intent as built.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(isOngoing ? R.drawable.logo_trans : R.drawable.logo_foreground)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(PendingIntent.getActivity(context, -1, launchIntent, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .setOngoing(isOngoing);
        if (largeIconUrl != null && largeIconUrl.length() > 0) {
            ImageLoader.getInstance().loadImage(largeIconUrl, new StaticIconNotifier(this, builder, context));
        } else {
            postNotification(context, builder.build());
        }
    }

    public void postNotification(Context context, Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; re-creating an existing channel leaves the user's
        // settings in place, so doing it on every post is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(notificationId, notification);
    }
}
