/*
 * Checks ImageShareActivity on a saved work, a three-byte file named 1000.png in a "Flower Photo
 * Frame" folder under DCIM. open passes the file path and two flags in a "bundle" extra.
 * open(true, false) is the my-works case, with delete but no download, and open(false, true) is
 * the reverse. Share intents must carry a content URI from the app's FileProvider, so @Before
 * makes DCIM's parent the external storage root. @After clears the provider's static cache for the
 * next test.
 */
package com.drabevik.photoframe.presentation.imageshare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ixratia.flower.photo.frame.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ImageShareActivityTest {
    private static final byte[] IMAGE = {1, 2, 3};
    private File folder;
    private File image;

    @Before
    public void saveAWork() throws Exception {
        // As on a device, the shared storage holds the public folders (the FileProvider's root).
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        ShadowEnvironment.setExternalStorageDirectory(dcim.getParentFile().toPath());
        folder = new File(dcim, "Flower Photo Frame");
        // The folder must not exist yet, which holds because each test gets fresh storage.
        assertTrue(folder.mkdirs());
        image = new File(folder, "1000.png");
        Files.write(image.toPath(), IMAGE);
    }

    @Test
    public void eachShareButtonSendsTheImageToItsAppAsAContentUri() {
        // A share activity is registered for each target package so that an image send to it
        // resolves.
        for (String app : new String[]{"com.facebook.lite", "com.instagram.android", "com.whatsapp"}) {
            takesSharedImages(app);
        }
        ImageShareActivity activity = open(true, false);

        int[] buttons = {R.id.btnFacebook, R.id.btnInstagram, R.id.btnWhatsapp};
        String[] apps = {"com.facebook.lite", "com.instagram.android", "com.whatsapp"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Each click's intent is taken before the next click, so the queue yields exactly that
            // button's intent.
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[i], sent.getPackage());
            Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", stream.getScheme());
            // The authority is the package name plus ".provider", so the target gets a content URI
            // instead of a file path.
            assertEquals(activity.getPackageName() + ".provider", stream.getAuthority());
        }

        // The general share goes through a chooser whose inner send intent names no package.
        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertNull(sent.getPackage());
    }

    @Test
    public void downloadSavesACopyAmongTheWorks() throws Exception {
        ImageShareActivity activity = open(false, true);
        // With download enabled and the screen not opened from my works, delete is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btnDelete).getVisibility());

        activity.findViewById(R.id.btnDownload).performClick();
        // Polls for up to 10 seconds for the toast that marks the end of the save. If none comes,
        // the assertion below fails.
        long end = System.currentTimeMillis() + 10_000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(activity.getString(R.string.image_saved_to), ShadowToast.getTextOfLatestToast());
        // The original and the copy both sit in the folder. listFiles gives no fixed order, so the
        // copy is whichever entry is not the original.
        File[] works = folder.listFiles();
        assertEquals(2, works.length);
        File copy = works[0].equals(image) ? works[1] : works[0];
        assertTrue(copy.getName().endsWith(".png"));
        assertArrayEquals(IMAGE, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void deleteFromMyWorksRemovesTheImageOnceConfirmedAndCloses() {
        ImageShareActivity activity = open(true, false);
        // When opened from my works, download is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.btnDownload).getVisibility());

        activity.findViewById(R.id.btnDelete).performClick();
        // btnNeutral on the confirm dialog is the button that carries out the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNeutral).performClick();

        assertFalse(image.exists());
        assertEquals(activity.getString(R.string.toast_image_deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** FileProvider keeps its roots for the whole run; each test has storage of its own. */
    @After
    public void forgetTheProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, hence setAccessible and get(null).
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private ImageShareActivity open(boolean fromMyWorks, boolean enableDownload) {
        Bundle bundle = new Bundle();
        bundle.putString("_image_location_", image.getAbsolutePath());
        bundle.putBoolean("_from_my_works_", fromMyWorks);
        bundle.putBoolean("_enable_download_", enableDownload);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, ImageShareActivity.class).putExtra("bundle", bundle);
        ImageShareActivity activity = Robolectric.buildActivity(ImageShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void takesSharedImages(String app) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(app, app + ".Share");
        packageManager.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        // Implicit activity intents match only filters with CATEGORY_DEFAULT, so without it the
        // send would not resolve.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("image/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        packageManager.addIntentFilterForActivity(component, filter);
    }
}
