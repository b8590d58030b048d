/*
 * Keeps one lazily created banner AdView along with the context, size chooser, ad unit ID and
 * event listener used to set it up. getAdView hands back the same view until destroy releases it.
 */
package app.ads4;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.BannerSizeChooser;

import app.ads3.AdEventListener;

public final class AdViewHolder {
    public final Context context;
    public final BannerSizeChooser sizeChooser;
    public final String adUnitId;
    public final AdEventListener listener;
    public AdView adView;

    public AdViewHolder(Context context, BannerSizeChooser sizeChooser, String adUnitId, AdEventListener listener) {
        this.context = context;
        this.sizeChooser = sizeChooser;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /**
     * Only the first call after construction or destroy creates a view, but every call sets the
     * size from the chooser again, attaches a new AdListenerAdapter bound to this holder and sets
     * the unit ID again.
     */
    public final AdView getAdView() {
        if (adView == null) {
            adView = new AdView(context);
        }

        if(adView != null) {
            adView.setAdSize(sizeChooser.adSize());
        }

        if(adView != null) {
            adView.setAdListener(new AdListenerAdapter(this));
        }

        if(adView != null) {
            adView.setAdUnitId(adUnitId);
        }

        return adView;
    }

    public final void destroy() {
        if(adView != null) {
            adView.destroy();
        }
        // Clearing the field makes the next getAdView build a new view instead of returning the
        // destroyed one.
        adView = null;
    }
}
