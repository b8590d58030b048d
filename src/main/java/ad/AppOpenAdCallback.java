package ad;

import android.support.v4.media.a_2;

import com.drabevik.photoframe.application.AppOpenManager;

import ads.LoadError;

/**
 * Reacts to app open ad callbacks by updating the shared AppOpenManager state.
 */
public final class AppOpenAdCallback extends a_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager2) {
        this.appOpenManager = appOpenManager2;
    }

    @Override
    public final void m() {
        AppOpenManager appOpenManager2 = this.appOpenManager;
        // Clears the shown ad and the showing flag before fetching a replacement ad.
        appOpenManager2.appOpenAd = null;
        appOpenManager2.isShowingAd = false;
        appOpenManager2.fetchAd();
    }

    @Override
    public final void o(LoadError loadError) {
    }

    @Override
    public final void s() {
        this.appOpenManager.isShowingAd = true;
    }
}
