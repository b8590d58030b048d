/*
 * Feeds OAFirebaseMessagingService a data message with a title, body, picture URI and share
 * fields, then reads the notification it posts. post polls the shadow NotificationManager because
 * the notification may appear after onMessageReceived returns, and it returns the first one.
 * @Before registers HomeActivity as a launcher activity, and @After resets Glide between tests.
 * One test supplies a real PNG and expects the picture and three actions. The other names a
 * missing file and expects the message without a picture.
 */
package com.drabevik.photoframe.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics makes Bitmap encoding and decoding work on real pixels, so the PNG written below
 * can be read back as a picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OAFirebaseMessagingServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() {
        // The notification's tap opens the app's launcher activity.
        ComponentName launcher = new ComponentName(context, "com.drabevik.photoframe.presentation.home.HomeActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        // Launcher lookup matches MAIN together with CATEGORY_LAUNCHER, so the filter needs both.
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void messageWithPicturePostsNotificationWithItsActions() throws Exception {
        // A small 8 by 4 red PNG is enough to be decoded as the big picture.
        Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File picture = folder.newFile("picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Notification notification = post(Uri.fromFile(picture));

        assertEquals("Sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New frames", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        // Three actions are expected, in the order Close, Share, Open.
        assertEquals(3, notification.actions.length);
        assertEquals("Close", notification.actions[0].title);
        assertEquals("Share", notification.actions[1].title);
        assertEquals("Open", notification.actions[2].title);
    }

    @Test
    public void pictureThatFailsToLoadStillPostsTheMessage() throws Exception {
        // The file is never created, so loading the picture fails.
        Notification notification = post(Uri.fromFile(new File(folder.getRoot(), "missing.png")));

        assertEquals("Sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The message still goes out, only without the big picture.
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }

    /** Hands the service a message with the picture and waits for its notification. */
    private Notification post(Uri picture) throws Exception {
        OAFirebaseMessagingService service = Robolectric.setupService(OAFirebaseMessagingService.class);
        // The message carries only data fields. A showShareAction of "true" together with a
        // shareUrl is what the first test expects to yield the Share action.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("title", "Sale")
                .addData("body", "New frames")
                .addData("bigPicture", picture.toString())
                .addData("showShareAction", "true")
                .addData("shareUrl", "https://example.com/frames")
                .addData("downloadLink", "https://example.com/Frames?id=7")
                .build());
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls until a notification appears, failing after 10 seconds.
        while (shadowOf(manager).size() == 0) {
            assertTrue("no notification was posted", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return shadowOf(manager).getAllNotifications().get(0);
    }
}
