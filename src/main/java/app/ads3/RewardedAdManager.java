/*
 * Manages one rewarded ad through a RewardedAdHolder. createAd builds the holder with a callback
 * that forwards open, close and reward events to listener. loadAd starts a request for that
 * holder, and showAd shows its ad. createAd must run first: while the holder is null, loadAd and
 * showAd do nothing and isAdReady returns false. The constructor swaps the default adUnitId for
 * the admob_rewarded_ad_id string resource when that lookup succeeds.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.internal.Intrinsics;
import reward.UserRewardListener;
import rewardedad.ContentCallback;
import rewardedad.LoadCallback;
import rewardedad.RewardedAdCallback;
import rewardedad.RewardedAdHolder;

public final class RewardedAdManager {

    public boolean loading;
    public final Context context;
    public RewardedAdListener listener;
    public RewardedAdHolder rewardedAd;
    /**
     * Kept when the constructor's resource lookup fails; createAd reads it, so a change applies
     * from the next createAd.
     */
    public String adUnitId = "ca-app-pub-3940256099942544/5224354917";

    public final boolean isAdReady() {
        return rewardedAd != null && rewardedAd.rewardedAd != null;
    }

    public final void loadAd() {
        loading = false;
        if (rewardedAd != null) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();
            LoadCallback loadCallback = new LoadCallback(rewardedAd);
            // RewardedAd.load completes asynchronously and reports through the LoadCallback built
            // for this holder.
            RewardedAd.load(rewardedAd.context, rewardedAd.adUnitId, adRequest, loadCallback);
            // The load has not finished yet, so this reads the ad the holder already held, if any;
            // with none, no content callback is set here.
            RewardedAd loadedAd = rewardedAd.rewardedAd;
            if (loadedAd != null) {
                loadedAd.setFullScreenContentCallback(new ContentCallback(rewardedAd));
            }
        }
    }

    public final void createAd() {
        loading = false;
        Context currentContext = context;
        Intrinsics.checkNotNullParameter(currentContext, "currentContext");
        String adUnitId = this.adUnitId;
        Intrinsics.checkNotNullParameter(adUnitId, "id");
        // Each method reads listener when its event fires, so a listener set after createAd is
        // still reached; a null listener drops the event.
        RewardedAdCallback adEventsListener = new RewardedAdCallback() {
            @Override
            public final void onAdOpened() {
                RewardedAdListener listener = RewardedAdManager.this.listener;
                if (listener != null) {
                    listener.onAdOpened();
                }
            }

            @Override
            public final void onAdClosed() {
                loading = false;
                RewardedAdListener listener = RewardedAdManager.this.listener;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public final void onUserEarnedReward(RewardItem reward) {
                RewardedAdListener listener = RewardedAdManager.this.listener;
                if (listener != null) {
                    // The RewardItem is not passed on; listeners learn only that a reward was
                    // earned.
                    listener.onUserEarnedReward();
                }
            }
        };
        // Replaces any earlier holder, and with it the ad that holder had loaded.
        rewardedAd = new RewardedAdHolder(currentContext, adUnitId, adEventsListener);
    }

    public final void showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if ((rewardedAd != null)) {
            RewardedAdHolder ad = rewardedAd;
            RewardedAd loadedAd = ad.rewardedAd;
            if (loadedAd != null) {
                loadedAd.show(activity, new UserRewardListener(ad));
            }
        }
    }

    public RewardedAdManager(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Prefer the rewarded ad unit id defined in the app's resources
        try {
            // getIdentifier returns 0 for a missing resource, and getString(0) then throws
            // Resources.NotFoundException, which the catch swallows so the default id stays.
            String adId = context.getApplicationContext().getString(context.getApplicationContext().getResources()
                            .getIdentifier("admob_rewarded_ad_id", "string", context.getApplicationContext().getPackageName())
            );
            Intrinsics.checkNotNullExpressionValue(adId, "context.applicationConte\u2026         )\n\n            )");
            adUnitId = adId;
            Log.d("_abcd","rewarded ad: "+adId);
        } catch (Exception ignored) { }
    }

    public interface RewardedAdListener {
        void onAdClosed();

        void onAdOpened();

        void onUserEarnedReward();
    }


}
