/*
 * Checks where PosterAdView's promo banner gets its content from. With no network it comes from
 * the bundled offline promo data. When the ad banner reports no fill, it comes from promos stored
 * in the preferences, and the host callback is also run. setUp empties CrossPromoUtils' static
 * promo lists and builds a plain AppCompatActivity to host the view.
 */
package com.velnonor.library.advert.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixratia.flower.photo.frame.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.ads2.CrossPromoUtils;
import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class PosterAdViewTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // The promo lists are static, so entries loaded by an earlier test would otherwise decide
        // which promo shows.
        CrossPromoUtils.promos.clear();
        CrossPromoUtils.gamePromos.clear();
        CrossPromoUtils.mixedPromos.clear();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void offlineTheListAdSlotShowsAPromoBannerFromTheOfflinePromoData() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        PosterAdView view = LayoutInflater.from(activity).inflate(R.layout.item_admob_native_ad, null).findViewById(R.id.adFrameLayout);
        shadowOf(Looper.getMainLooper()).idle();

        TextView name = view.findViewById(R.id.app_name);
        // The shown promo is one of the three offline ones, so any of their names passes.
        assertTrue(Arrays.asList("Photo Collage", "Sticker Maker", "Greeting Cards").contains(name.getText().toString()));
    }

    @Test
    public void aBannerAnsweringNoFillTellsTheHostAndFallsBackToThePromoBanner() {
        PrefsManager prefs = PrefsManager.getInstance(activity);
        // Stores one promo: count 1, with its value and title under the suffix 1. The banner is
        // expected to show that title.
        prefs.putInt(1, "CROSS_PROMO_COUNT");
        prefs.putString("promo_value_1", "https://promo.example/app?id=1");
        prefs.putString("promo_title_1", "Server Promo");
        PosterAdView view = new PosterAdView(activity, null);
        boolean[] hostTold = {false};
        view.callback = () -> hostTold[0] = true;

        view.setAdPriority(4);
        view.setAdListener(view.getAdListener());
        // Idling lets the listener's callbacks run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(hostTold[0]);
        TextView name = view.findViewById(R.id.app_name);
        assertEquals("Server Promo", name.getText().toString());
    }
}
