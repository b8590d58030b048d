/*
 * Handles taps on notification buttons: it first cancels the notification whose id comes in
 * NOTIFICATION_ID. Then SHARE_ACTION opens a chooser to send SHARE_DATA as plain text, OPEN_ACTION
 * views DOWNLOAD_LINK, and any other action only cancels.
 */
package com.drabevik.photoframe.util;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The push notifications' buttons (both messaging services): each closes its notification;
 * Share then offers SHARE_DATA as text, Open views DOWNLOAD_LINK.
 */
public class ButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing id falls back to 0.
        manager.cancel(intent.getIntExtra("NOTIFICATION_ID", 0));
        if ("SHARE_ACTION".equals(intent.getAction())) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, intent.getStringExtra("SHARE_DATA"));
            // NEW_TASK is needed because a receiver's context is not an activity.
            context.startActivity(Intent.createChooser(share, "Share").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if ("OPEN_ACTION".equals(intent.getAction())) {
            Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("DOWNLOAD_LINK")));
            context.startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
