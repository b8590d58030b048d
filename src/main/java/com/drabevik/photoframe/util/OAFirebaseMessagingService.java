package com.drabevik.photoframe.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixratia.flower.photo.frame.app.R;

import java.util.Map;

import app.photo.NotificationImageTarget;

/**
 * Push messages: each data message becomes a notification. With a "bigPicture" URL the picture is
 * loaded first (NotificationImageTarget builds and posts it; if it fails, showNotification posts
 * a plain one). Each field is filled from the data key of its own name.
 */
public class OAFirebaseMessagingService extends FirebaseMessagingService {
    /** The id of every notification: a newer one replaces the last. */
    public static final int NOTIFICATION_ID = 1;

    /**
     * Each message overwrites all of these, and the notification is built from the latest values.
     */
    public boolean promotional;
    public String channelId = "default";
    public Intent launchIntent;
    public String title;
    public String body;
    public boolean showShareAction;
    public int notificationId = NOTIFICATION_ID;
    public String shareUrl;
    public String shareText;
    public String downloadLink;
    public String imageUrl;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // A missing value, or anything other than "true" in any case, gives false.
        promotional = Boolean.parseBoolean(data.get("promotional"));
        title = data.get("title");
        body = data.get("body");
        showShareAction = Boolean.parseBoolean(data.get("showShareAction"));
        shareUrl = data.get("shareUrl");
        shareText = data.get("shareText");
        downloadLink = data.get("downloadLink");
        imageUrl = data.get("imageUrl");
        // Null when the package has no launcher activity.
        launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        String bigPicture = data.get("bigPicture");
        // A missing or empty bigPicture skips loading the picture.
        if (bigPicture != null && bigPicture.length() > 0) {
            Glide.with(this).asBitmap().load(bigPicture).into(new NotificationImageTarget(this, this));
        } else {
            showNotification(this);
        }
    }

    /** The notification without a big picture or a loaded large icon. */
    public void showNotification(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(promotional ? R.drawable.logo_trans : R.drawable.logo_foreground)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(PendingIntent.getActivity(context, -1, launchIntent, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .setOngoing(promotional);
        postNotification(context, builder.build());
    }

    public void postNotification(Context context, Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 on. Creating one that already exists changes nothing
        // but its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id makes every new notification replace the one shown before it.
        manager.notify(notificationId, notification);
    }
}
