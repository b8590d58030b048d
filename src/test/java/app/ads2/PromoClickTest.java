/*
 * Tests what PromoManager shows in its holder and what a click on a promo does. Online, a click
 * opens the promo's store address with a referrer appended; offline, it shows a no-internet dialog
 * whose button opens the system settings. With SUSPENDED set in the preferences, the promos show
 * as a list whose rows open their store pages in the same way.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixratia.flower.photo.frame.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class PromoClickTest {
    private AppCompatActivity activity;
    private ShadowApplication application;
    private FrameLayout holder;
    private PromoManager manager;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        application = shadowOf(RuntimeEnvironment.getApplication());
        holder = new FrameLayout(activity);
        activity.setContentView(holder);
        manager = new PromoManager();
        manager.adHolder = holder;
        // Two promos, with only the name, the button text and the store address filled in.
        manager.apps = new ArrayList<>(Arrays.asList(
                new PromoItem("Photo Collage", "Get", "market://details?id=com.example.promo.collage", "", "", ""),
                new PromoItem("Sticker Maker", "Get", "market://details?id=com.example.promo.stickers", "", "", "")));
    }

    /**
     * Builds the expected referrer: the SHA-256 of the package name, Base64-encoded without line
     * breaks, after utm_source%3Ds2a:, where %3D is an encoded equals sign.
     */
    private String referrer() throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(activity.getPackageName().getBytes());
        return "&referrer=utm_source%3Ds2a:" + Base64.encodeToString(hash, Base64.NO_WRAP);
    }

    @Test
    public void aBannerClickOpensTheAppsStorePageWithTheReferrer() throws Exception {
        // Leaves only the first promo, whose store address the click must open.
        manager.apps.remove(1);
        manager.showPromo(activity);

        holder.findViewById(R.id.install_btn).performClick();

        Intent intent = application.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.promo.collage" + referrer(), intent.getDataString());
    }

    @Test
    public void withSuspendedSetThePromosShowAsAListWhoseRowsOpenTheirStorePages() throws Exception {
        // Stored through PrefsManager, whose keys pass through unchanged, so the flag sits under
        // the bare name.
        PrefsManager.getInstance(activity).putBoolean("SUSPENDED", true);
        manager.showPromo(activity);
        // Idling lets the list lay out its rows; findViewHolderForAdapterPosition returns null for
        // a row that has not been laid out.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = holder.findViewById(R.id.moreappsholder);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals("market://details?id=com.example.promo.collage" + referrer(), application.getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineAPromoClickShowsTheNoInternetDialogWhoseSettingsButtonOpensSettings() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the click must not open the store.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        manager.apps.remove(1);
        manager.showPromo(activity);

        holder.findViewById(R.id.install_btn).performClick();

        // Nothing was started, so the store page stayed closed.
        assertNull(application.getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.title_text);
        assertEquals(activity.getString(R.string.need_internet_forapp_txt), title.getText().toString());
        dialog.findViewById(R.id.btn_exit).performClick();
        // Checks that btn_exit opened the system settings by action name and that the dialog
        // closed.
        assertEquals("android.settings.SETTINGS", application.getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }
}
