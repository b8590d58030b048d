/*
 * Checks how PosterAdapter mixes ad slots into a list, using a subclass that reports 16 data items
 * and records every bindItem call. The adapter adds ad positions to the item count and gives them
 * view type 900. For those positions it builds a PosterAdView with priority 2 and a
 * PosterAdListener.
 */
package app.telravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixratia.flower.photo.frame.app.R;
import com.velnonor.library.advert.view.PosterAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads3.NativeAdManager;

@RunWith(RobolectricTestRunner.class)
public class PosterAdapterTest {
    private AppCompatActivity activity;

    /**
     * Builds only empty item views; the test looks only at the adapter's position mapping and its
     * bind calls.
     */
    static final class SixteenItems extends PosterAdapter {
        final List<Integer> bound = new ArrayList<>();

        SixteenItems(AppCompatActivity activity) {
            super(activity, "item_admob_native_ad", true);
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int dataPosition) {
            bound.add(dataPosition);
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(RecyclerView parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public int getDataCount() {
            return 16;
        }

        @Override
        public int getDataPosition(int adapterPosition) {
            // Always returns 0, so any bound value other than 0 did not come from this mapping.
            return 0;
        }
    }

    @Before
    public void setUp() {
        // NativeAdManager keeps a static instance; clearing it stops an earlier test's manager
        // from being reused.
        NativeAdManager.instance = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void everyNinthPositionIsAListAdSlotAndTheItemsAroundItKeepTheirOrder() {
        SixteenItems adapter = new SixteenItems(activity);
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));

        // 16 items plus the ad slots give 18 positions; position 8 is a slot and position 9 is an
        // item.
        assertEquals(18, adapter.getItemCount());
        assertEquals(900, adapter.getItemViewType(8));
        assertEquals(0, adapter.getItemViewType(9));
        RecyclerView.ViewHolder slot = adapter.onCreateViewHolder(parent, 900);
        PosterAdView ad = slot.itemView.findViewById(R.id.adFrameLayout);
        assertEquals(2, ad.getAdPriority());
        assertTrue(ad.getAdListener() instanceof PosterAdListener);

        adapter.onBindViewHolder(slot, 8);
        adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), 9);
        // Across the two binds, bindItem ran once, with 8.
        assertEquals(List.of(8), adapter.bound);
    }
}
