package reward;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import rewardedad.RewardedAdHolder;

/**
 * Passes the reward of a shown rewarded ad to the holder's callback.
 */
public final class UserRewardListener implements OnUserEarnedRewardListener {
    public final RewardedAdHolder holder;

    public UserRewardListener(RewardedAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        // The reward item goes to the callback unchanged, so it sees the amount and type the SDK
        // reported.
        holder.callback.onUserEarnedReward(reward);
    }
}
