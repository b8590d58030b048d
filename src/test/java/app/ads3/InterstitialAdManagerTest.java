/*
 * Checks InterstitialAdManager under Robolectric with the static InterstitialAd.fillForTests
 * switch turned on. A loaded ad must be shown in the given activity, and dismissing it must leave
 * the manager's adLoader holding a different ad. The switch is static, so the @After method sets
 * it back to no fill for the tests that follow.
 */
package app.ads3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    @After
    public void answerNoFillAgain() {
        InterstitialAd.fillForTests = false;
    }

    @Test
    public void aFilledInterstitialIsShownAndAClosedOneReloads() {
        InterstitialAd.fillForTests = true;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InterstitialAdManager manager = new InterstitialAdManager(activity);
        manager.loadAd();
        manager.showInterstitial(activity);
        // Idling the main looper runs the posted load work, so adLoader.ad is set before it is
        // read; the first showInterstitial may run before that happens.
        shadowOf(Looper.getMainLooper()).idle();

        InterstitialAd.TestAd shown = (InterstitialAd.TestAd) manager.adLoader.ad;
        manager.showInterstitial(activity);
        assertSame(activity, shown.shownIn);

        // Calling the dismiss callback by hand plays the part of the user closing the ad; the
        // manager is then expected to load a new one.
        shown.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.adLoader.ad);
        assertNotSame(shown, manager.adLoader.ad);
    }
}
