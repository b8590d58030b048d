package rewardedad;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Passes a shown rewarded ad's click and dismissal to the holder's callback.
 */
public final class ContentCallback extends FullScreenContentCallback {
    public final RewardedAdHolder holder;

    public ContentCallback(RewardedAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdClicked() {
        // A click is reported as onAdOpened; this class calls it for nothing else.
        holder.callback.onAdOpened();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        holder.callback.onAdClosed();
    }
}
