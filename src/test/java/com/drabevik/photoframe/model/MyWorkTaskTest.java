/*
 * Checks how MyWorkTask lists saved images in a folder under the public DCIM directory, through
 * its listener callbacks. The load helper builds a task that posts to the main looper and
 * registers a listener that stores the list or the empty flag and then sets the shared answered
 * flag. It then starts loadWorks and waits on that flag. Each test starts with no Frames folder,
 * which is why every mkdirs call must return true.
 */
package com.drabevik.photoframe.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTaskTest {
    private List<String> works;
    private boolean empty;
    private final AtomicBoolean answered = new AtomicBoolean();

    @Test
    public void listsSavedWorksNewestFirst() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Frames");
        assertTrue(folder.mkdirs());
        // The names are created out of numeric order and mix both extensions, so only sorting can
        // put 3000.jpg first.
        for (String name : new String[]{"1000.png", "3000.jpg", "2000.png"}) {
            assertTrue(new File(folder, name).createNewFile());
        }

        load("Frames");

        assertEquals(Arrays.asList(new File(folder, "3000.jpg").getAbsolutePath(),
                new File(folder, "2000.png").getAbsolutePath(),
                new File(folder, "1000.png").getAbsolutePath()), works);
    }

    @Test
    public void reportsEmptyWhenNothingIsSaved() throws Exception {
        // No folder is created here, so the task finds nothing and must call onEmptyWorks.
        load("Frames");

        assertTrue(empty);
    }

    @Test
    public void reloadingLeavesTheListHandedOutBefore() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Frames");
        assertTrue(folder.mkdirs());
        assertTrue(new File(folder, "1000.png").createNewFile());
        MyWorkTask task = load("Frames");
        List<String> first = works;
        assertTrue(new File(folder, "2000.png").createNewFile());

        // The flag is still true from the first load, and without clearing it the wait below would
        // return at once.
        answered.set(false);
        task.loadWorks();
        JsonParseTaskTest.waitFor(answered);

        // The list from the first load must still hold only 1000.png, so a reload has to hand out
        // a new list rather than refill the old one.
        assertEquals(Arrays.asList(new File(folder, "1000.png").getAbsolutePath()), first);
    }

    private MyWorkTask load(String folderName) throws InterruptedException {
        MyWorkTask task = new MyWorkTask(new Handler(Looper.getMainLooper()), folderName, "%d", ".png", ".jpg");
        task.registerListener(new MyWorkTask.Listener() {
            @Override
            public void onWorkItemLoaded(List<String> imageList) {
                works = imageList;
                answered.set(true);
            }

            @Override
            public void onEmptyWorks() {
                empty = true;
                answered.set(true);
            }
        });
        task.loadWorks();
        JsonParseTaskTest.waitFor(answered);
        return task;
    }
}
