package app.ads2;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.libwork.libcommon.KPFirebaseMessagingService;
import com.ixratia.flower.photo.frame.app.R;

import g0.o_2;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import android.view.View;

/**
 * Finishes the notification after the large-icon load. On success it uses the loaded bitmap; on
 * failure in onLoadingFailed() it falls back to the launcher icon.
 */
public final class DefaultIconNotifier implements ImageLoadingListener {
    public final o_2 builder;
    public final Context context;
    public final KPFirebaseMessagingService service;

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        Context context = this.context;
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        o_2 builder = this.builder;
        builder.h(icon);
        Notification generatedNotification = builder.b();
        KPFirebaseMessagingService service = this.service;
        if (service.isOngoing) {
            // Same rule as the direct path: ongoing notifications are also auto-cancelled.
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
        o_2 builder = this.builder;
        // The loaded bitmap is passed to the builder as is, with no null check.
        builder.h(loadedIcon);
        Notification generatedNotification = builder.b();
        KPFirebaseMessagingService service = this.service;
        if (service.isOngoing) {
            generatedNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        }
        service.postNotification(context, generatedNotification);
    }

    public DefaultIconNotifier(KPFirebaseMessagingService service, o_2 builder, Context context) {
        this.service = service;
        this.builder = builder;
        this.context = context;
    }
}
