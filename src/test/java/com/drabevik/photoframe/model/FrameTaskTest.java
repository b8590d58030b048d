/*
 * Tests that FrameTask walks the imported frame data from the top categories down to a single
 * frame. JsonParseTaskTest.parse first loads the bundled JSON into Room. Each loadFrames call
 * answers through the listener, either with a list (onFramesLoaded) or, for a frame with nothing
 * below it, with onFrameCollectionItemClicked. The load helper clears the shared answered flag,
 * requests a load and waits for the flag again.
 */
package com.drabevik.photoframe.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drabevik.photoframe.model.pojo.Frame;
import com.drabevik.photoframe.model.room_db.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class FrameTaskTest {
    private List<Frame> loaded;
    private Frame clicked;
    private final AtomicBoolean answered = new AtomicBoolean();

    @After
    public void closeDatabase() {
        // The database instance is destroyed after each test so the next test opens it afresh.
        AppDatabase.destroy();
    }

    @Test
    public void browsesFromTheTopCategoriesDownToALeafFrame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JsonParseTaskTest.parse(JsonParseTaskTest.bundledFrameData(context));
        FrameTask task = new FrameTask(new Handler(Looper.getMainLooper()));
        task.registerListener(new FrameTask.Listener() {
            @Override
            public void onFramesLoaded(List<Frame> frameList) {
                loaded = frameList;
                answered.set(true);
            }

            @Override
            public void onFrameCollectionItemClicked(Frame frameData) {
                clicked = frameData;
                answered.set(true);
            }

            @Override
            public void onFramesEmpty() {
            }
        });
        // A Frame with id 0 and parent id 0 is passed to request the top level.
        Frame top = new Frame();
        top.setParentId(0);
        top.setId(0);

        load(task, top);
        // These three entries match the three categories that JsonParseTaskTest counts after
        // import.
        assertEquals(3, loaded.size());
        assertEquals(1, loaded.get(0).getId());
        assertEquals(3, loaded.get(2).getId());
        assertFalse(loaded.get(0).isEditable());
        assertTrue(loaded.get(2).isEditable());

        load(task, loaded.get(0));
        assertEquals(3, loaded.size());
        // The second child of category 1 points at a frame image bundled in the assets.
        assertEquals("assets://frames/flower_2.png", loaded.get(1).getIdentifier());
        assertTrue(loaded.get(2).getSettings().isLocked());

        Frame leaf = loaded.get(1);
        // Loading a frame with nothing below it reports a click on that same object instead of a
        // new list.
        load(task, leaf);
        assertSame(leaf, clicked);
    }

    private void load(FrameTask task, Frame frame) throws InterruptedException {
        // The flag is cleared first so that waitFor cannot return on the answer to the previous
        // load.
        answered.set(false);
        task.loadFrames(frame, 0);
        JsonParseTaskTest.waitFor(answered);
    }
}
