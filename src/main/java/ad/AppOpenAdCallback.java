/*
 * Full-screen callback for an app open ad that writes its display state back into the owning
 * AppOpenManager. A shown ad sets isShowingAd, and a dismissal clears the ad and the flag, then
 * calls fetchAd.
 */
package ad;

import com.drabevik.photoframe.application.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.appOpenManager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager manager = this.appOpenManager;
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.fetchAd();
    }

    /**
     * A failed show leaves appOpenAd and isShowingAd untouched.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError loadError) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.appOpenManager.isShowingAd = true;
    }
}
