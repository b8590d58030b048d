/*
 * Exercises HomeActivity, built fresh in @Before with Robolectric's setup. Tests click menu cards
 * by their child index in menuContent and read the activity each one started through next(), which
 * first drains the main looper. Dialogs are reached through the latest dialog and its AlertDialog
 * buttons. The promo test runs the sync service that the first start asked for against a local
 * PromoServer. It then builds a second home, which must show the saved promo in its ad slot.
 */
package com.drabevik.photoframe.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads2.ApiManager;
import app.ads2.CrossPromoUtils;
import app.ui.handlers.HomePermissionListener;

import com.drabevik.photoframe.controller.activity.MyWorksActivity;
import com.drabevik.photoframe.presentation.framelist.BrowseFrameActivity;
import com.drabevik.photoframe.util.OASyncService;
import com.ixratia.flower.photo.frame.app.R;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import promobackend.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void theSliderShowsTheBundledSlides() {
        // Three bundled slides are expected, the first served from the asset slides folder.
        assertEquals(3, home.viewModel.sliderImages.getValue().length);
        assertEquals("file:///android_asset/slides/slide1.png", home.viewModel.sliderImages.getValue()[0]);
    }

    @Test
    public void framesMoreAppsAndRateCardsOpenTheirScreens() {
        // Card 0 opens frame browsing, card 2 the store search for the publisher named by
        // store_name, and card 3 the app's own store page.
        card(0).performClick();
        assertEquals(BrowseFrameActivity.class.getName(), next().getComponent().getClassName());

        card(2).performClick();
        assertEquals("market://search?q=pub:" + home.getString(R.string.store_name), next().getDataString());

        card(3).performClick();
        assertEquals("market://details?id=com.ixratia.flower.photo.frame.app", next().getDataString());
    }

    @Test
    public void myWorksCardOpensMyWorksOnceStorageIsGranted() {
        // With storage already granted, card 1 opens MyWorksActivity directly.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        card(1).performClick();

        assertEquals(MyWorksActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void storageDeniedForGoodOffersTheAppSettings() {
        // The listener is called by hand with the response's permanently-denied flag set. Its
        // dialog's positive button must then lead to the app's details settings page.
        new HomePermissionListener(home).onPermissionDenied(
                new PermissionDeniedResponse(new PermissionRequest(Manifest.permission.READ_EXTERNAL_STORAGE), true));

        button(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }

    @Test
    public void backAsksBeforeLeavingAndOnlyYesLeaves() {
        // Back only raises a dialog. The negative button keeps the screen and the positive one
        // finishes it, and each is checked after the looper runs what the click posted.
        home.onBackPressed();
        button(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());

        home.onBackPressed();
        button(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void onlineTheAdSlotShowsTheSavedPromoAfterTheBannersNoFillAndItsTapOpensTheStore() throws Exception {
        // Robolectric's network (a connected mobile one) is up.
        PromoServer server = new PromoServer();
        // The settings name one promo, whose package and title are stored under index 1.
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("CROSS_PROMO_COUNT", 1);
        settings.put("promo_value_1", "com.example.promo.garden");
        settings.put("promo_title_1", "Garden Frames");
        server.putSettings(home.getPackageName(), settings);
        // ApiManager's base is switched to the server, and its instance is cleared so it is not
        // reused with the earlier URL.
        ApiManager.apiBaseUrl = server.start();
        ApiManager.instance = null;
        try {
            // The sync this start of home asked for saves the promo settings for the next start.
            Intent sync = shadowOf(home.getApplication()).getNextStartedService();
            // The service is built and its intent handled right here, so the promo settings are
            // saved before the server stops.
            Robolectric.buildIntentService(OASyncService.class, sync).create().handleIntent();
        } finally {
            server.stop();
            // The base is restored even on failure, so later code does not call the stopped
            // server.
            ApiManager.apiBaseUrl = "https://data.service.example";
            ApiManager.instance = null;
        }
        // The in-memory promo lists are emptied, so the new home must take its promo from what the
        // sync saved.
        CrossPromoUtils.promos.clear();
        CrossPromoUtils.gamePromos.clear();
        CrossPromoUtils.mixedPromos.clear();

        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup slot = home.findViewById(R.id.adHolder);
        // The slot shows the promo's title.
        assertEquals("Garden Frames", ((TextView) slot.findViewById(R.id.app_name)).getText().toString());
        slot.findViewById(R.id.install_btn).performClick();
        // The install button opens the promo's store page with a referrer parameter appended.
        assertTrue(next().getDataString().startsWith("market://details?id=com.example.promo.garden&referrer="));
    }

    private android.view.View card(int index) {
        return ((ViewGroup) home.findViewById(R.id.menuContent)).getChildAt(index);
    }

    private android.widget.Button button(int which) {
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is drained first so that the dialog posted by the last action is showing
        // before its button is read.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }
}
