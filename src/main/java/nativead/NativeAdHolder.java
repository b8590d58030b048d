package nativead;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import app.ads2.PromoManager;
import app.ads3.AdEventListener;

/**
 * The native ads loaded for one ad unit, the promo manager for the offline fallback and the
 * listener that hears the loads' events.
 */
public final class NativeAdHolder {
    public final Context context;
    public final String adUnitId;
    /**
     * Every ad delivered by NativeAdLoaderListener is appended here, in load order.
     */
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();
    public final PromoManager promoManager = new PromoManager();
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public AdEventListener listener;

    public NativeAdHolder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /**
     * Replaces the container's content with the ad's headline, body and call to action.
     */
    public static void displayNativeAd(Context context, ViewGroup container, NativeAd nativeAd, int position) {
        NativeAdView adView = new NativeAdView(context);
        LinearLayout assets = new LinearLayout(context);
        assets.setOrientation(LinearLayout.VERTICAL);
        TextView headline = new TextView(context);
        // A null headline, body or call to action shows as empty text.
        headline.setText(nativeAd.getHeadline());
        TextView body = new TextView(context);
        body.setText(nativeAd.getBody());
        Button callToAction = new Button(context);
        callToAction.setText(nativeAd.getCallToAction());
        assets.addView(headline);
        assets.addView(body);
        assets.addView(callToAction);
        adView.addView(assets);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        // Called after the asset views are registered, so the ad binds to those views.
        adView.setNativeAd(nativeAd);
        // Leaves the new ad view as the container's only child.
        container.removeAllViews();
        container.addView(adView);
    }
}
