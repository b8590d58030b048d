/*
 * Checks that starting AdPromoController on a fresh activity with no network stores the app-open
 * ad id, fills the mixed promo list and starts OASyncService.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatActivity;

import com.drabevik.photoframe.util.OASyncService;
import com.ixratia.flower.photo.frame.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads3.AdIdStore;

@RunWith(RobolectricTestRunner.class)
public class AdPromoControllerTest {

    @Test
    public void startingTheHomeScreenStartsTheAdsLoadsThePromosAndStartsTheSync() {
        // The promo lists are static and outlive a test, so they are emptied first; the size check
        // then proves that this start filled them.
        CrossPromoUtils.promos.clear();
        CrossPromoUtils.gamePromos.clear();
        CrossPromoUtils.mixedPromos.clear();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the size check shows the promos are filled even while offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        AdPromoController.getInstance().start(activity);

        assertEquals(activity.getString(R.string.admob_app_open_id), AdIdStore.getInstance().appOpenId);
        assertTrue(CrossPromoUtils.mixedPromos.size() > 0);
        // Reads the first service started through the application and not yet taken, which must be
        // the sync service.
        assertEquals(OASyncService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
