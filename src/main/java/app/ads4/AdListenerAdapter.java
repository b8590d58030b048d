/*
 * Forwards banner events from the Mobile Ads SDK to the AdEventListener stored in the holder, and
 * does nothing when the holder has no listener. The events are not mapped one-to-one: a click goes
 * to onAdOpened, an SDK open goes to onAdLeftApp, and a load failure goes to onAdFailed.
 */
package app.ads4;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdListenerAdapter extends AdListener {
    public final AdViewHolder holder;

    public AdListenerAdapter(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdClicked() {
        if (holder.listener != null) {
            holder.listener.onAdOpened();
        }
    }

    @Override
    public final void onAdClosed() {
        if (holder.listener != null) {
            holder.listener.onAdClosed();
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        if (holder.listener != null) {
            // Only the numeric error code is passed on, and the second argument is always null.
            holder.listener.onAdFailed(loadAdError.getCode(), null);
        }
    }

    @Override
    public final void onAdOpened() {
        if (holder.listener != null) {
            holder.listener.onAdLeftApp();
        }
    }

    @Override
    public final void onAdImpression() {
        if (holder.listener != null) {
            holder.listener.onAdImpression();
        }
    }
}
