/*
 * Removes the ad holder from AppSettingsDialog's window when the ad view fires its callback,
 * leaving only the message and buttons.
 */
package app.dialog;

import android.view.View;
import com.velnonor.library.advert.view.PosterAdView;
import com.ixratia.flower.photo.frame.app.R;

public final class SettingsAdCallback implements PosterAdView.AdCallback {

    public final AppSettingsDialog dialog;

    public SettingsAdCallback(AppSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdEvent() {
        // GONE removes the holder from the layout.
        dialog.dialog.findViewById(R.id.adFrameLayoutHolder).setVisibility(View.GONE);
    }
}
