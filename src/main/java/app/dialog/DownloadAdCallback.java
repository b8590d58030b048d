package app.dialog;

import android.view.View;
import com.velnonor.library.advert.view.PosterAdView;
import com.ixratia.flower.photo.frame.app.R;

/**
 * Removes the ad holder from DownloadDialog's window when the ad view fires its callback, so the
 * holder takes no space.
 */
public final class DownloadAdCallback implements PosterAdView.AdCallback {
    public final DownloadDialog dialog;

    public DownloadAdCallback(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdEvent() {
        dialog.dialog.findViewById(R.id.adFrameLayoutHolder).setVisibility(View.GONE);
    }
}
