package app.ads2;

import android.app.Activity;

import app.ads3.AdIdStore;

/**
 * What the home screen starts once it opens: the ads SDK with the advertising ID, and the
 * cross-promo lists (with their icons) that the ad fallbacks show.
 */
public final class AdPromoController {
    public static AdPromoController instance;

    public static AdPromoController getInstance() {
        if (instance == null) {
            instance = new AdPromoController();
        }
        return instance;
    }

    public final void start2(Activity activity) {
        AdIdStore.getInstance().initialize(activity);
        CrossPromoUtils.getMixedPromos(activity);
    }
}
