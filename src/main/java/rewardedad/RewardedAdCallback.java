package rewardedad;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The events of one rewarded ad that RewardedAdManager listens to; each does nothing unless
 * overridden.
 */
public abstract class RewardedAdCallback {
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    /**
     * Reached through UserRewardListener once the user earns the reward.
     */
    public void onUserEarnedReward(RewardItem reward) {
    }
}
