package app.dialog;

import com.velnonor.library.advert.view.PosterAdView;
import com.ixratia.flower.photo.frame.app.R;

/**
 * Hides the ad holder when the ad view reports an event.
 */
public final class ConfirmDialogAdCallback implements PosterAdView.AdCallback {
    public final ConfirmDialog dialog;

    public ConfirmDialogAdCallback(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdEvent() {
        // 8 is View.GONE.
        dialog.dialog.findViewById(R.id.adFrameLayoutHolder).setVisibility(8);
    }
}
