package ad;

import com.drabevik.photoframe.application.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Reacts to app open ad callbacks by updating the shared AppOpenManager state.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager2) {
        this.appOpenManager = appOpenManager2;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager2 = this.appOpenManager;
        // Clears the shown ad and the showing flag before fetching a replacement ad.
        appOpenManager2.appOpenAd = null;
        appOpenManager2.isShowingAd = false;
        appOpenManager2.fetchAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError loadError) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.appOpenManager.isShowingAd = true;
    }
}
