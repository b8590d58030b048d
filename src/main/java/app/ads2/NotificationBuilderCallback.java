/*
 * Builds and posts a push notification from the fields held by the messaging service once the
 * image loader delivers the big picture. It sets the icon, sound, tap intent, title, text and
 * picture style, and optional Close, Share and Open buttons routed to ButtonReceiver. With no
 * large-icon URL the notification is posted at once with the launcher icon. Otherwise a second
 * load runs, and DefaultIconNotifier completes and posts it.
 */
package app.ads2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;

import com.drabevik.photoframe.util.ButtonReceiver;
import com.libwork.libcommon.KPFirebaseMessagingService;
import com.ixratia.flower.photo.frame.app.R;

import androidx.core.app.NotificationCompat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import android.view.View;

/**
 * Image-load callback that builds the push notification once a bitmap arrives. It only acts in
 * onLoadingComplete(); the other callbacks do nothing.
 */
public final class NotificationBuilderCallback implements ImageLoadingListener {
    public final KPFirebaseMessagingService service;
    public final Context context;

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        KPFirebaseMessagingService service = this.service;
        // Ongoing notifications use the transparent logo as their small icon, and all others use
        // the foreground logo.
        int smallIcon = service.isOngoing ? R.drawable.logo_trans : R.drawable.logo_foreground;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, service.channelId);
        builder.setSmallIcon(smallIcon);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        Context context = this.context;
        Intent intent = service.launchIntent;
        // intent and service.launchIntent are the same object, so these flags are on it before the
        // PendingIntent below wraps it.
        service.launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        builder.setContentIntent(PendingIntent.getActivity(context, -1, intent, 0));
        builder.setContentTitle(service.title);
        builder.setContentText(service.message);
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.setBigContentTitle(service.title);
        style.setSummaryText(service.message);
        // With a null bitmap the style still shows title and summary but no picture.
        if (bitmap != null) {
            style.bigPicture(bitmap);
        }
        // Each button is a broadcast to ButtonReceiver carrying the notification id. The request
        // codes 545, 646 and 747 keep the three PendingIntents apart.
        if (service.showActionButtons) {
            Intent closeIntent = new Intent(context, ButtonReceiver.class);
            closeIntent.setAction("CLOSE_ACTION");
            closeIntent.putExtra("NOTIFICATION_ID", service.notificationId);
            builder.addAction(R.drawable.ic_delete, "Close", PendingIntent.getBroadcast(service, 545, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            String shareText = "";
            // The primary share text wins, and the alternate is used only when the primary is null
            // or empty. When both are empty, no Share button is added and the notification has
            // just Close and Open.
            if (service.shareText != null && service.shareText.length() > 0) {
                shareText = service.shareText;
            } else if (service.alternateShareText != null && service.alternateShareText.length() > 0) {
                shareText = service.alternateShareText;
            }
            if (shareText.length() > 0) {
                Intent shareIntent = new Intent(context, ButtonReceiver.class);
                shareIntent.setAction("SHARE_ACTION");
                shareIntent.putExtra("NOTIFICATION_ID", service.notificationId);
                shareIntent.putExtra("SHARE_DATA", shareText);
                builder.addAction(R.drawable.ic_share, "Share", PendingIntent.getBroadcast(service, 646, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
            Intent openIntent = new Intent(context, ButtonReceiver.class);
            openIntent.setAction("OPEN_ACTION");
            openIntent.putExtra("NOTIFICATION_ID", service.notificationId);
            openIntent.putExtra("DOWNLOAD_LINK", service.downloadLink);
            builder.addAction(R.drawable.ic_download, "Open", PendingIntent.getBroadcast(service, 747, openIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        builder.setStyle(style);
        if (service.isOngoing) {
            builder.setOngoing(true);
        }
        builder.setAutoCancel(true);
        // With a null or empty URL the launcher icon becomes the large icon here, because no
        // second load will supply one.
        if (service.largeIconUrl == null || service.largeIconUrl.length() <= 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        }
        if (service.largeIconUrl != null && service.largeIconUrl.length() > 0) {
            // The builder is handed over unbuilt, and DefaultIconNotifier adds the loaded or
            // fallback icon before posting.
            ImageLoader.getInstance().loadImage(service.largeIconUrl, new DefaultIconNotifier(service, builder, context));
        } else {
            // Posting here is only for the no-URL case, so each path posts once on its own.
            Notification notification = builder.build();
            if (service.isOngoing) {
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
            }
            service.postNotification(context, notification);
        }
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

    public NotificationBuilderCallback(KPFirebaseMessagingService service, Context context) {
        this.service = service;
        this.context = context;
    }
}
