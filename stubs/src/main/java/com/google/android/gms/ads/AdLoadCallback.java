// Stand-in for Google Mobile Ads' AdLoadCallback (the SDK is not rebuilt here): the answer to a
// full-screen ad load.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
