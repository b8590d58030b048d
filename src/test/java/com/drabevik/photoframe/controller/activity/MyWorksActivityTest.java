/*
 * Tests MyWorksActivity, which lists saved image files from the "Flower Photo Frame" folder under
 * DCIM and shows a loading, empty or content view through activity.screen. A tap on a list item
 * should open ImageShareActivity with a bundle naming the file. openWhenLoaded runs the main
 * looper until the loading view stops being visible, so results posted back from the load reach
 * the views before the tests read them.
 */
package com.drabevik.photoframe.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;
import com.ixratia.flower.photo.frame.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyWorksActivityTest {

    @Test
    public void listsTheSavedWorksNewestFirstAndATapOpensThemInTheShareScreen() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Flower Photo Frame");
        assertTrue(folder.mkdirs());
        // The files are created in the order 1000, 3000, 2000 and with mixed extensions. The
        // expected order, 3000 then 2000 then 1000, follows the numeric names from highest down,
        // not the order of creation.
        for (String name : new String[]{"1000.png", "3000.jpg", "2000.png"}) {
            assertTrue(new File(folder, name).createNewFile());
        }

        MyWorksActivity activity = openWhenLoaded();

        assertEquals(View.VISIBLE, activity.screen.contentView.getVisibility());
        assertEquals(Arrays.asList(new File(folder, "3000.jpg").getAbsolutePath(),
                new File(folder, "2000.png").getAbsolutePath(),
                new File(folder, "1000.png").getAbsolutePath()), activity.screen.adapter.paths);

        RecyclerView list = activity.findViewById(R.id.listMyWorks);
        // Position 1 in that order is 2000.png, so the share intent must carry that file's path.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageShareActivity.class.getName(), share.getComponent().getClassName());
        Bundle bundle = share.getBundleExtra("bundle");
        assertEquals(new File(folder, "2000.png").getAbsolutePath(), bundle.getString("_image_location_"));
        assertTrue(bundle.getBoolean("_from_my_works_"));
        // The default of true means this only passes when the extra is present and set to false.
        assertFalse(bundle.getBoolean("_enable_download_", true));
    }

    @Test
    public void showsTheEmptyViewWhenNothingIsSaved() throws Exception {
        // No folder or files are created here, so the loaded list has nothing to show.
        MyWorksActivity activity = openWhenLoaded();

        assertEquals(View.VISIBLE, activity.screen.emptyView.getVisibility());
        assertEquals(View.GONE, activity.screen.contentView.getVisibility());
        assertEquals(View.GONE, activity.screen.loadingView.getVisibility());
    }

    private static MyWorksActivity openWhenLoaded() throws InterruptedException {
        MyWorksActivity activity = Robolectric.buildActivity(MyWorksActivity.class).setup().get();
        // The wait is capped at 10 seconds; after a timeout the assertions report whatever state
        // the views reached.
        long end = System.currentTimeMillis() + 10_000;
        while (activity.screen.loadingView.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle lets work posted in the same step that hid the loading view finish before
        // the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
