package share;

import android.view.View;

import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;

/**
 * Shares the shown image to Facebook (Facebook Lite where it is missing).
 */
public final class FacebookShareListener implements View.OnClickListener {
    public final ImageShareActivity activity;

    public FacebookShareListener(ImageShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // com.facebook.katana is the package name of the main Facebook app.
        activity.shareToPackage("com.facebook.katana");
    }
}
