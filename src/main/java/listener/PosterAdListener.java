package listener;

import com.velnonor.library.advert.view.PosterAdView;

import app.ads3.AdEventListener;

/**
 * A PosterAdView's own listener until its host sets another: a failed ad is reported to the view's
 * callback, which lets the host hide the ad's holder.
 */
public final class PosterAdListener extends AdEventListener {
    public final PosterAdView view;

    public PosterAdListener(PosterAdView view) {
        this.view = view;
    }

    @Override
    public final void onAdFailed(int errorCode, String message) {
        PosterAdView.AdCallback callback = view.callback;
        // With no callback set, the failure is dropped.
        if (callback != null) {
            callback.onAdEvent();
        }
    }
}
