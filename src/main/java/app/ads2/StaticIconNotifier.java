/*
 * Completes and posts a notification from a builder prepared elsewhere, once the image loader
 * reports on its large icon. A successful load uses the loaded bitmap, and a failed one uses the
 * decoded launcher icon. Both build the notification and pass it to service.postNotification with
 * the stored context, without touching its flags. The started and cancelled callbacks do nothing,
 * so nothing is posted for a cancelled load.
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

public final class StaticIconNotifier implements ImageLoadingListener {
    public final KPFirebaseMessagingService service;
    /**
     * This builder is shared with its creator, and setLargeIcon changes that same object before
     * build().
     */
    public final NotificationCompat.Builder builder;
    public final Context context;

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        Context context = this.context;
        // The launcher mipmap is decoded here so the notification still gets a large icon when the
        // remote image fails.
        Bitmap appIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        NotificationCompat.Builder builder = this.builder;
        builder.setLargeIcon(appIcon);
        Notification notification = builder.build();
        int counter = KPFirebaseMessagingService.notificationCounter;
        service.postNotification(context, notification);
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
        // The bitmap comes straight from the image loader and becomes the notification's large
        // icon.
        builder.setLargeIcon(loadedIcon);
        Notification notification = builder.build();
        int counter = KPFirebaseMessagingService.notificationCounter;
        service.postNotification(context, notification);
    }

    public StaticIconNotifier(KPFirebaseMessagingService service, NotificationCompat.Builder builder, Context context) {
        this.service = service;
        this.builder = builder;
        this.context = context;
    }
}
