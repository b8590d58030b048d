package app.ads2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;

import com.libwork.libcommon.ButtonReceiver;
import com.libwork.libcommon.KPFirebaseMessagingService;
import com.ixratia.flower.photo.frame.app.R;

import g0.m_2;
import g0.o_2;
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
        // The small icon depends on whether the notification is ongoing.
        int smallIcon = service.isOngoing ? 2131230946 : 2131230944;
        o_2 builder = new o_2(service, service.channelId);
        builder.s.icon = smallIcon;
        builder.i(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        Context context = this.context;
        Intent intent = service.launchIntent;
        // Request code -1 with flags 0 means the same PendingIntent is reused across
        // notifications. Its extras are therefore not updated.
        builder.g = PendingIntent.getActivity(context, -1, intent, 0);
        builder.f(service.title);
        builder.e(service.message);
        m_2 style = new m_2();
        style.b = o_2.c(service.title);
        style.c = o_2.c(service.message);
        style.d = true;
        // A null bitmap leaves the big-picture style without an image. The notification is still
        // posted.
        if (bitmap != null) {
            style.e = bitmap;
        }
        if (service.showActionButtons) {
            Intent closeIntent = new Intent(context, ButtonReceiver.class);
            closeIntent.setAction("CLOSE_ACTION");
            closeIntent.putExtra("NOTIFICATION_ID", service.notificationId);
            // Each action uses its own request code (545, 646, 747), so the three broadcast
            // PendingIntents do not replace each other.
            builder.a(2131230943, "Close", PendingIntent.getBroadcast(service, 545, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            String shareText = "";
            // shareText is used first, then alternateShareText. If both are null or empty, no
            // Share button is added.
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
                builder.a(2131230948, "Share", PendingIntent.getBroadcast(service, 646, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
            Intent openIntent = new Intent(context, ButtonReceiver.class);
            openIntent.setAction("OPEN_ACTION");
            openIntent.putExtra("NOTIFICATION_ID", service.notificationId);
            openIntent.putExtra("DOWNLOAD_LINK", service.downloadLink);
            builder.a(2131230947, "Open", PendingIntent.getBroadcast(service, 747, openIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        builder.j(style);
        // The flags are set after the PendingIntent was created from the same Intent object.
        service.launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (service.isOngoing) {
            builder.g(2, true);
        }
        builder.d(true);
        // The launcher icon is set as the large icon only when there is no URL. Otherwise
        // DefaultIconNotifier sets it after the load.
        if (service.largeIconUrl == null || service.largeIconUrl.length() <= 0) {
            builder.h(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        }
        if (service.largeIconUrl != null && service.largeIconUrl.length() > 0) {
            ImageLoader.getInstance().loadImage(service.largeIconUrl, new DefaultIconNotifier(service, builder, context));
        } else {
            Notification notification = builder.b();
            if (service.isOngoing) {
                // Ongoing notifications still get FLAG_AUTO_CANCEL, so tapping one removes it.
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
