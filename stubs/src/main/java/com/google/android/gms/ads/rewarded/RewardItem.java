// Stand-in for Google Mobile Ads' RewardItem (the SDK is not rebuilt here): what a rewarded ad
// grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
