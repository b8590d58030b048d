/*
 * Completes and posts a notification from a builder prepared elsewhere, once the image loader
 * reports on the large-icon URL. Both reported outcomes set the large icon and build the
 * notification. When the service is ongoing they add the auto-cancel flag, then pass the result to
 * service.postNotification with the stored context. The started and cancelled callbacks do
 * nothing, so a cancelled load posts no notification.
 */
package app.ads2;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.libwork.libcommon.KPFirebaseMessagingService;
import com.ixratia.flower.photo.frame.app.R;

import androidx.core.app.NotificationCompat;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import android.view.View;

/**
 * Finishes the notification after the large-icon load. On success it uses the loaded bitmap; on
 * failure in onLoadingFailed() it falls back to the launcher icon.
 */
public final class DefaultIconNotifier implements ImageLoadingListener {
    /**
     * This builder is shared with the code that created it, and setLargeIcon below changes that
     * same object.
     */
    public final NotificationCompat.Builder builder;
    public final Context context;
    public final KPFirebaseMessagingService service;

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        Context context = this.context;
        // The launcher mipmap is decoded on every failure to give a bitmap for the large icon.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        NotificationCompat.Builder builder = this.builder;
        builder.setLargeIcon(icon);
        Notification generatedNotification = builder.build();
        KPFirebaseMessagingService service = this.service;
        // The flag is set on the built Notification after build(), so it affects only this
        // notification and not the builder.
        if (service.isOngoing) {
            generatedNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        }
        service.postNotification(context, generatedNotification);
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedIcon) {
        NotificationCompat.Builder builder = this.builder;
        builder.setLargeIcon(loadedIcon);
        Notification generatedNotification = builder.build();
        KPFirebaseMessagingService service = this.service;
        if (service.isOngoing) {
            generatedNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        }
        service.postNotification(context, generatedNotification);
    }

    public DefaultIconNotifier(KPFirebaseMessagingService service, NotificationCompat.Builder builder, Context context) {
        this.service = service;
        this.builder = builder;
        this.context = context;
    }
}
