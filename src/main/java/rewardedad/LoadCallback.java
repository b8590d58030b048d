package rewardedad;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Keeps the loaded ad in the holder, with its content callback, and clears it on a failed load.
 */
public final class LoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdHolder holder;

    public LoadCallback(RewardedAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Cleared so a failed reload leaves no earlier ad in the holder.
        holder.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        holder.rewardedAd = ad;
        // Set at load time, so the callback is in place before the ad can be shown.
        ad.setFullScreenContentCallback(new ContentCallback(holder));
    }
}
