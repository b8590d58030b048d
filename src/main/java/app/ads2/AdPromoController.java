package app.ads2;

import android.app.Activity;

import app.ads3.AdIdStore;
import app.photo.NetworkUtils;

/**
 * What the home screen starts once it opens: the ads SDK with the advertising ID, the
 * cross-promo lists (with their icons) that the ad fallbacks show, and the sync service (server
 * settings and the install report).
 */
public final class AdPromoController {
    public static AdPromoController instance;

    /**
     * The instance is created on the first call and reused after that. Being a public field, it
     * can also be replaced directly.
     */
    public static AdPromoController getInstance() {
        if (instance == null) {
            instance = new AdPromoController();
        }
        return instance;
    }

    /**
     * Each call runs all three steps again: the advertising ID, the promo lists, then the sync
     * service.
     */
    public final void start(Activity activity) {
        AdIdStore.getInstance().initialize(activity);
        CrossPromoUtils.getMixedPromos(activity);
        NetworkUtils.startSyncService(activity);
    }
}
