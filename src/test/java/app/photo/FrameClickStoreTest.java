/*
 * Checks FrameClickStore as reached through GlobalApplication. Its click count lives in
 * PrefsManager under "_click_event_count_", and saved frame sizes are stored as JSON that reads
 * back with GsonTypeHolder's type.
 */
package app.photo;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.drabevik.photoframe.application.GlobalApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class FrameClickStoreTest {

    @Before
    public void forgetTheStoreOfAnEarlierTest() {
        // The store is a static singleton that outlives each Robolectric application, so it is
        // cleared to bind it to this test's preferences.
        FrameClickStore.instance = null;
    }

    @Test
    public void countsClicksInThePreferencesAndResetsThroughPutInt() {
        FrameClickStore store = GlobalApplication.instance.getFrameClickStore();
        assertEquals(0, store.getClickCount());

        store.incrementClickCount();
        store.incrementClickCount();
        assertEquals(2, store.getClickCount());
        assertEquals(2, PrefsManager.getInstance(GlobalApplication.instance).getInt("_click_event_count_"));

        // putInt takes the value first and the key second.
        store.prefs.putInt(0, "_click_event_count_");
        assertEquals(0, store.getClickCount());
    }

    @Test
    public void aSavedFrameSizeReadsBackThroughTheHoldersType() {
        FrameClickStore store = GlobalApplication.instance.getFrameClickStore();
        store.saveFrameSize("12_frame", new Pair<>(40, 30));
        // The JSON stored under the frame's key turns back into a Pair equal to (40, 30).
        Object size = GlobalApplication.instance.getGson().fromJson(store.prefs.getString("12_frame"), new GsonTypeHolder().getType());
        assertEquals(new Pair<>(40, 30), size);
    }
}
