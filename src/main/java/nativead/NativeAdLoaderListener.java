package nativead;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps each loaded native ad in the holder and shows it in the container it was asked for.
 */
public final class NativeAdLoaderListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdHolder holder;
    public final ViewGroup container;
    public final int position;

    public NativeAdLoaderListener(NativeAdHolder holder, View view, ViewGroup container, int position) {
        this.holder = holder;
        this.container = container;
        this.position = position;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Each load appends to the holder, and each display replaces the container's content, so
        // the latest ad is the one shown.
        holder.nativeAds.add(nativeAd);
        NativeAdHolder.displayNativeAd(holder.context, container, nativeAd, position);
    }
}
