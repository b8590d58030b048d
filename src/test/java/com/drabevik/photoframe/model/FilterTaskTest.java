/*
 * Tests FilterTask, which builds one filtered preview Frame per entry in FILTER_NAMES for a photo
 * URI and reports completion through isFilteredPreviewLoaded. waitForPreviews polls that check
 * while running the main looper. The second test swaps the default uncaught-exception handler to
 * catch crashes on background threads while a load of a missing file fails. The photo helper
 * writes a 64 by 32 red PNG into the test's temporary folder.
 */
package com.drabevik.photoframe.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.drabevik.photoframe.model.pojo.Frame;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void buildsOnePreviewPerFilterNameEachUnderItsOwnFilter() throws Exception {
        Uri photo = photo(folder);
        // Built off the main thread, as on a loader thread without a looper.
        AtomicReference<FilterTask> built = new AtomicReference<>();
        // The thread has no Looper, so constructing the task there checks that it does not need
        // one on the creating thread.
        Thread builder = new Thread(() -> built.set(new FilterTask()));
        builder.start();
        // join makes the value set on the builder thread visible here before built.get reads it.
        builder.join();
        FilterTask task = built.get();

        task.loadFilteredPreviews(photo);
        waitForPreviews(task, photo);

        List<Frame> previews = task.getFilterList();
        assertEquals(FilterTask.FILTER_NAMES.length, previews.size());
        // The first preview's flag maps to no filter, so it shows the photo unfiltered.
        assertNull(FilterTask.getFilter(previews.get(0).getGpuFlag()));
        for (int i = 0; i < previews.size(); i++) {
            Frame preview = previews.get(i);
            assertEquals(FilterTask.FILTER_NAMES[i], preview.getName());
            assertEquals(Frame.TYPE_FILTER, preview.getType());
            // The source photo is 64 wide, so a width of 256 shows that the previews are scaled to
            // a fixed width.
            assertEquals(256, preview.getBitmap().getWidth());
            if (i > 0) {
                // GPUImage names its filters after the effect the label shows, two of them in other words.
                String label = preview.getName().replace("B&W", "Grayscale").replace("Three", "3x3")
                        .replace(" ", "").toLowerCase();
                String filter = FilterTask.getFilter(preview.getGpuFlag()).getClass().getSimpleName().toLowerCase();
                assertTrue(preview.getName() + " shows " + filter, filter.contains(label));
            }
        }
    }

    @Test
    public void aPhotoThatFailsToLoadEndsItsRunAndTheNextPhotoGetsPreviews() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler receives exceptions that escape any thread, including the task's
        // worker threads.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            FilterTask task = new FilterTask();
            Uri missing = Uri.fromFile(new File(folder.getRoot(), "missing.png"));
            // There is no wait after this call, so the next load is requested while the failing
            // one may still be running.
            task.loadFilteredPreviews(missing);
            Uri photo = photo(folder);
            // Waits for the failed run, then makes the previews of the new photo.
            task.loadFilteredPreviews(photo);
            waitForPreviews(task, photo);
            // The collected crashes are printed in the failure message if any occurred.
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            // The previous handler is restored so later tests are not affected by this one's
            // capture.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    private static void waitForPreviews(FilterTask task, Uri photo) throws InterruptedException {
        // The limit is 20 seconds; the assertion fails the test once it has passed.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!task.isFilteredPreviewLoaded(photo)) {
            assertTrue("previews still loading", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A 64 by 32 photo file. */
    static Uri photo(TemporaryFolder folder) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // newFile throws if photo.png already exists, so the helper can be called only once per
        // temporary folder.
        File file = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
