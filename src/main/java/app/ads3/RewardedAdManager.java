package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.ez;

import nc.f_2;
import reward.UserRewardListener;
import rewardedad.ContentCallback;
import rewardedad.LoadCallback;
import rewardedad.RewardedAdHolder;

/**
 * Wraps one rewarded ad. createAd builds the holder, loadAd requests an ad, and showAd presents it
 * once loaded.
 */
public final class RewardedAdManager {

    public boolean loading;
    public final Context context;
    public RewardedAdListener listener;
    public RewardedAdHolder rewardedAd;
    /**
     * Default unit id, replaced in the constructor when the app defines an admob_rewarded_ad_id
     * string.
     */
    public String adUnitId = "ca-app-pub-3940256099942544/5224354917";

    /**
     * True only after a holder exists and that holder has a loaded ad.
     */
    public final boolean isAdReady() {
        return rewardedAd != null && rewardedAd.rewardedAd != null;
    }

    /**
     * Without a holder from createAd this does nothing. The content callback is attached only if
     * an ad is already held when the load starts.
     */
    public final void loadAd() {
        loading = false;
        if (rewardedAd != null) {
            o3.e_2.a_2 requestBuilder = new o3.e_2.a_2();
            o3.e_2 adRequest = new o3.e_2(requestBuilder);
            LoadCallback loadCallback = new LoadCallback(rewardedAd);
            f4.b_2.b(rewardedAd.context, rewardedAd.adUnitId, adRequest, loadCallback);
            f4.b_2 loadedAd = rewardedAd.rewardedAd;
            if (loadedAd != null) {
                loadedAd.c(new ContentCallback(rewardedAd));
            }
        }
    }

    /**
     * Must run before loadAd or showAd. Each call replaces the holder along with any ad it held.
     */
    public final void createAd() {
        loading = false;
        Context context2 = context;
        f_2.e(context2, "currentContext");
        String adUnitId = this.adUnitId;
        f_2.e(adUnitId, "id");
        android.support.v4.media.a_2 adEventsListener = new android.support.v4.media.a_2() {
            @Override
            public final void l() {
                RewardedAdListener listener = RewardedAdManager.this.listener;
                if (listener != null) {
                    listener.onAdOpened();
                }
            }

            @Override
            public final void q() {
                loading = false;
                RewardedAdListener listener = RewardedAdManager.this.listener;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public final void w(ez loadAdErrorWrapper) {
                RewardedAdListener listener = RewardedAdManager.this.listener;
                if (listener != null) {
                    listener.onUserEarnedReward();
                }
            }
        };
        rewardedAd = new RewardedAdHolder(context2, adUnitId, adEventsListener);
    }

    /**
     * Shows nothing when no ad is loaded, and the caller is not told.
     */
    public final void showAd(Activity activity) {
        f_2.e(activity, "activity");
        if ((rewardedAd != null)) {
            RewardedAdHolder ad = rewardedAd;
            f4.b_2 loadedAd = ad.rewardedAd;
            if (loadedAd != null) {
                loadedAd.d(activity, new UserRewardListener(ad));
            }
        }
    }

    public RewardedAdManager(Context context) {
        super();
        f_2.e(context, "context");
        this.context = context;
        // Prefer the rewarded ad unit id defined in the app's resources
        try {
            String adId = context.getApplicationContext().getString(context.getApplicationContext().getResources()
                            .getIdentifier("admob_rewarded_ad_id", "string", context.getApplicationContext().getPackageName())
            );
            f_2.d(adId, "context.applicationConte\u2026         )\n\n            )");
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
