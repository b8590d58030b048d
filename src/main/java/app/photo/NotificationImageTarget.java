/*
 * A Glide target that turns a loaded bitmap into a big-picture notification built from fields on
 * the messaging service. Those fields supply the channel, title, body and launch intent, plus
 * optional close, share and open actions delivered to ButtonReceiver. When the service has an
 * image URL, a second Glide load fetches it and NotificationPostTarget sets it as the large icon
 * and posts the result. Otherwise the launcher icon becomes the large icon and the notification is
 * built and posted here. A failed load hands off to the service's showNotification instead.
 */
package app.photo;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabevik.photoframe.util.ButtonReceiver;
import com.drabevik.photoframe.util.OAFirebaseMessagingService;
import com.ixratia.flower.photo.frame.app.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.BigPictureStyle;

public final class NotificationImageTarget extends CustomTarget {
    public final OAFirebaseMessagingService service;

    public final Context context;

    public NotificationImageTarget(OAFirebaseMessagingService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public final void onResourceReady(Object source, Transition transition) {
        // The resource is cast to Bitmap, so the request feeding this target must load bitmaps.
        Bitmap bitmap = (Bitmap) source;

        // Promotional messages use the transparent logo as the small icon.
        int icon = this.service.promotional ? R.drawable.logo_trans : R.drawable.logo_foreground;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.service, this.service.channelId);
        builder.setSmallIcon(icon);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // This changes the flags on the service's own launch intent object, not a copy.
        this.service.launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Flags of 0 mean an existing matching PendingIntent is returned as-is, without its extras
        // being updated.
        builder.setContentIntent(PendingIntent.getActivity(this.context, -1, this.service.launchIntent, 0));
        builder.setContentTitle(this.service.title);
        builder.setContentText(this.service.body);
        BigPictureStyle bigPictureStyle = new BigPictureStyle();
        bigPictureStyle.setBigContentTitle(this.service.title);
        bigPictureStyle.setSummaryText(this.service.body);

        // Without a bitmap, the style still carries the title and summary but shows no big
        // picture.
        if (bitmap != null) {
            bigPictureStyle.bigPicture(bitmap);
        }

        if (this.service.showShareAction) {
            // Close Action
            Intent closeIntent = new Intent(this.context, ButtonReceiver.class);
            closeIntent.setAction("CLOSE_ACTION");
            closeIntent.putExtra("NOTIFICATION_ID", this.service.notificationId);
            // FLAG_UPDATE_CURRENT replaces the extras on any existing matching PendingIntent. Each
            // tap therefore carries the latest notification id and share data.
            PendingIntent closePendingIntent = PendingIntent.getBroadcast(this.service, 545,
                    closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.addAction(R.drawable.ic_delete, "Close", closePendingIntent);

            // shareUrl wins over shareText. For example, shareUrl "" with shareText "hi" shares
            // "hi", and with both null or empty no Share action is added.
            String shareData = "";
            if (this.service.shareUrl != null && this.service.shareUrl.length() > 0) {
                shareData = this.service.shareUrl;
            } else if (this.service.shareText != null && this.service.shareText.length() > 0) {
                shareData = this.service.shareText;
            }

            if (shareData.length() > 0) {
                Intent shareIntent = new Intent(this.context, ButtonReceiver.class);
                shareIntent.setAction("SHARE_ACTION");
                shareIntent.putExtra("NOTIFICATION_ID", this.service.notificationId);
                shareIntent.putExtra("SHARE_DATA", shareData);
                PendingIntent sharePendingIntent = PendingIntent.getBroadcast(this.service, 646,
                        shareIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.addAction(R.drawable.ic_share, "Share", sharePendingIntent);
            }

            // Open Action
            Intent openIntent = new Intent(this.context, ButtonReceiver.class);
            openIntent.setAction("OPEN_ACTION");
            openIntent.putExtra("NOTIFICATION_ID", this.service.notificationId);
            openIntent.putExtra("DOWNLOAD_LINK", this.service.downloadLink);
            PendingIntent openPendingIntent = PendingIntent.getBroadcast(this.service, 747,
                    openIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.addAction(R.drawable.ic_download, "Open", openPendingIntent);

        }

        builder.setStyle(bigPictureStyle);
        // Promotional notifications are both ongoing and auto-cancel. FLAG_AUTO_CANCEL is also set
        // again on the built notification below.
        if (this.service.promotional) {
            builder.setOngoing(true);
        }
        builder.setAutoCancel(true);

        // This condition and the next are exact complements. Without a URL the launcher icon is
        // used and the notification is posted at once, and with a URL the large icon comes from a
        // second load.
        if (this.service.imageUrl == null || this.service.imageUrl.length() <= 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.ic_launcher));
        }

        if (this.service.imageUrl != null && this.service.imageUrl.length() > 0) {
            // The partly built builder is handed over, and NotificationPostTarget finishes and
            // posts it whether the load succeeds or fails.
            Glide.with(this.context)
                    .asBitmap()
                    .load(this.service.imageUrl)
                    .into(new NotificationPostTarget(this.service, builder, this.context));

        } else {
            Notification notification = builder.build();
            if (this.service.promotional) {
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
            }
            this.service.postNotification(context, notification);
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {

    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        int defaultCode = OAFirebaseMessagingService.NOTIFICATION_ID;
        // The service's own showNotification path runs instead, and nothing from this target's
        // builder is posted.
        this.service.showNotification(this.context);
    }

}
