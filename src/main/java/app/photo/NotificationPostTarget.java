/*
 * A second-stage Glide target that finishes a notification builder prepared by
 * NotificationImageTarget. It sets the loaded bitmap as the large icon, or the launcher icon when
 * loading fails, then builds the notification. It adds FLAG_AUTO_CANCEL for promotional messages
 * and posts the notification through the service.
 */
package app.photo;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabevik.photoframe.util.OAFirebaseMessagingService;
import com.ixratia.flower.photo.frame.app.R;

import androidx.core.app.NotificationCompat;

public final class NotificationPostTarget extends CustomTarget {

    /**
     * The builder already holds the title, text, style and actions, and only the large icon is
     * still set here.
     */
    public final NotificationCompat.Builder notificationBuilder;

    public final OAFirebaseMessagingService service;

    public final Context context;

    public NotificationPostTarget(OAFirebaseMessagingService service, NotificationCompat.Builder notificationBuilder, Context context) {
        this.service = service;
        this.notificationBuilder = notificationBuilder;
        this.context = context;
    }

    @Override
    public final void onResourceReady(Object source, Transition transition) {
        Bitmap bitmap = (Bitmap) source;
        this.notificationBuilder.setLargeIcon(bitmap);
        Notification notification = this.notificationBuilder.build();
        if (this.service.promotional) {
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        }
        this.service.postNotification(context, notification);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {

    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // On a failed load the same notification is still posted, with the app's launcher icon
        // standing in for the image.
        Context context = this.context;

        Bitmap logoIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        this.notificationBuilder.setLargeIcon(logoIcon);
        Notification notification = this.notificationBuilder.build();
        if (this.service.promotional) {
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        }
        this.service.postNotification(context, notification);
    }
}
