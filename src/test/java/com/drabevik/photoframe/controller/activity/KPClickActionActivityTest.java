/*
 * Robolectric tests for KPClickActionActivity, which takes a link from the "dl" extra, may start
 * an activity for it, and finishes either way. The open helper creates the activity with a link,
 * checks that it is finishing, and returns the intent it started. The tests therefore only look at
 * that outgoing intent, or at the absence of one when the target app is installed.
 */
package com.drabevik.photoframe.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KPClickActionActivityTest {

    @Test
    public void barePackageNameOpensItsStorePage() {
        Intent opened = open("com.example.other");

        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.other"), opened.getData());
    }

    @Test
    public void webUrlIsOpenedAsItIs() {
        // The mixed case in the path and query checks that the URL reaches the started intent
        // unchanged.
        Intent opened = open("https://example.com/Promo?Code=AbC");

        assertEquals(Uri.parse("https://example.com/Promo?Code=AbC"), opened.getData());
    }

    @Test
    public void anotherAppThatIsInstalledIsNotOpened() {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        // Registering the package with the shadow package manager makes the activity find it
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);

        KPClickActionActivity activity = Robolectric.buildActivity(KPClickActionActivity.class,
                new Intent().putExtra("dl", "https://play.google.com/store/apps/details?id=com.example.other&hl=en"))
                .create().get();

        // When the linked app is present, the activity is expected to start nothing and still
        // finish.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    private static Intent open(String link) {
        KPClickActionActivity activity = Robolectric.buildActivity(KPClickActionActivity.class,
                new Intent().putExtra("dl", link)).create().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }
}
