package nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Forwards a native ad load's events to the holder's listener, as AdListenerAdapter does for
 * banners; events are dropped while the holder has no listener.
 */
public final class HolderAdListener extends AdListener {
    public final NativeAdHolder holder;

    public HolderAdListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdClicked() {
        if (holder.listener != null) {
            // A click is reported to the holder's listener as onAdOpened.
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
            // Only the error's code and message are passed on.
            holder.listener.onAdFailed(loadAdError.getCode(), loadAdError.getMessage());
        }
    }

    @Override
    public final void onAdOpened() {
        if (holder.listener != null) {
            // An opened ad is reported as onAdLeftApp.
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
