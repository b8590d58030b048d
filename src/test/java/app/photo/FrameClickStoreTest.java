package app.photo;

import static org.junit.Assert.assertEquals;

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

        store.prefs.putInt(0, "_click_event_count_");
        assertEquals(0, store.getClickCount());
    }
}
