/*
 * Tests that BrowseStickerTask copes with two overlapping loadSticker calls. Each getAssets call
 * is slowed, so the first load is still running when the second starts. The listener collects
 * every result list and raises a flag when the second one arrives. The test then checks the size
 * of that second list.
 */
package com.drabevik.photoframe.model;

import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.drabevik.photoframe.model.pojo.StickerItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class BrowseStickerTaskTest {

    @Test
    public void aSecondLoadWhileTheFirstRunsListsEachFolderOnce() throws Exception {
        // Slow asset access keeps the first load running when the second call comes.
        ContextWrapper slowAssets = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                try {
                    // The delay is 300 ms per getAssets call, which leaves the second call time to
                    // start during the first load.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return super.getAssets();
            }
        };
        List<List<StickerItems>> loads = new ArrayList<>();
        AtomicBoolean secondLoad = new AtomicBoolean();
        BrowseStickerTask task = new BrowseStickerTask(new Handler(Looper.getMainLooper()));
        task.registerListener(items -> {
            loads.add(items);
            // The flag becomes true exactly when the second list arrives, which is what waitFor
            // waits for.
            secondLoad.set(loads.size() == 2);
        });

        task.loadSticker(slowAssets, "stickers");
        task.loadSticker(slowAssets, "stickers");
        JsonParseTaskTest.waitFor(secondLoad);

        // Two entries in the second result is the count expected when each sticker folder appears
        // once, with nothing added by the first load running in parallel.
        assertEquals(2, loads.get(1).size());
    }
}
