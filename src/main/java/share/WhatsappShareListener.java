/*
 * Click listener that passes the WhatsApp package name to the share activity's shareToPackage, so
 * a tap shares the shown image there.
 */
package share;

import android.view.View;

import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;

/**
 * Shares the shown image to WhatsApp.
 */
public final class WhatsappShareListener implements View.OnClickListener {
    public final ImageShareActivity activity;

    public WhatsappShareListener(ImageShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareToPackage("com.whatsapp");
    }
}
