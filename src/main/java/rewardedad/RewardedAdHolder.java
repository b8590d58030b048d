package rewardedad;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Holds a rewarded ad unit's inputs, its events callback and the ad once LoadCallback has it.
 */
public final class RewardedAdHolder {
    public final Context context;
    public final String adUnitId;
    public final RewardedAdCallback callback;
    /**
     * Null until LoadCallback receives an ad, and set back to null when a load fails.
     */
    public RewardedAd rewardedAd;

    public RewardedAdHolder(Context context, String adUnitId, RewardedAdCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }
}
