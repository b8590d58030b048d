// Stand-in for Google Mobile Ads' NativeAd (the SDK is not rebuilt here): the assets of a loaded
// native ad. The stand-in AdLoader never fills, so no NativeAd is handed out.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
