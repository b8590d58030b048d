package share;

import android.view.View;

import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;

/**
 * Shares the shown image to any app the user picks.
 */
public final class ShareAllListener implements View.OnClickListener {
    public final ImageShareActivity activity;

    public ShareAllListener(ImageShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Passes "all" in place of a package name, meaning any app the user picks.
        activity.shareToPackage("all");
    }
}
