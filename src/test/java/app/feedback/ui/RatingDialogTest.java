/*
 * Drives the rating dialog that the share screen opens for a newly saved work. Setup writes a
 * one-byte file under DCIM and opens ImageShareActivity on its path. It then waits until the
 * dialog's stars are clickable and its button is enabled. A five-star pick must open the store
 * page; a two-star pick must open the feedback dialog, whose text ends up in a mail intent.
 */
package app.feedback.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;
import com.ixratia.flower.photo.frame.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    /**
     * Both fields are set in openANewWork before every test.
     */
    private ImageShareActivity activity;
    private RatingDialog rating;

    /** A newly made work opens the share screen, which offers the rating dialog. */
    @Before
    public void openANewWork() throws Exception {
        // Only the path is passed to the share screen, so the file only has to exist.
        File image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "1000.png");
        image.getParentFile().mkdirs();
        Files.write(image.toPath(), new byte[]{1});
        Bundle bundle = new Bundle();
        bundle.putString("_image_location_", image.getAbsolutePath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageShareActivity.class).putExtra("bundle", bundle);
        activity = Robolectric.buildActivity(ImageShareActivity.class, intent).setup().get();
        // Idling runs the posted work that adds the dialog fragment tagged "rating".
        shadowOf(Looper.getMainLooper()).idle();
        rating = (RatingDialog) activity.getSupportFragmentManager().findFragmentByTag("rating");
        // The stars light up one after the other before they take a pick.
        waitFor(() -> rating.clickable && rating.buttonEnabled);
    }

    @Test
    public void aChosenStarEnablesRateAndTheTopOneOpensTheStorePage() {
        // The rate button stays disabled until a star is chosen.
        assertFalse(rating.getDialog().findViewById(R.id.btnRate).isEnabled());

        rating.starAt(5).performClick();
        assertTrue(rating.getDialog().findViewById(R.id.btnRate).isEnabled());
        rating.getDialog().findViewById(R.id.btnRate).performClick();
        // waitFor advances the looper until a started intent appears.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(5, rating.selectedRating);
    }

    @Test
    public void aLowerStarOpensTheFeedbackDialogWhoseTextReachesTheShareScreen() {
        rating.starAt(2).performClick();
        rating.getDialog().findViewById(R.id.btnRate).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("feedback") != null);
        // The fragment is looked up by its tag, then waited on until its dialog is showing.
        FeedbackDialogFragment feedback = (FeedbackDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("feedback");
        waitFor(() -> feedback.getDialog() != null && feedback.getDialog().isShowing());

        ((EditText) feedback.getDialog().findViewById(R.id.etFeedback)).setText("More frames, please");
        feedback.getDialog().findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // The started intent carries the mail intent as EXTRA_INTENT, and the typed text arrives
        // as that intent's EXTRA_TEXT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("More frames, please", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Advances the main looper clock 50 ms at a time, with a short real sleep for other threads,
     * until the condition holds or 10 s of wall time pass. The final assert fails the test on
     * timeout. Advancing the clock, rather than only idling, lets delayed posts such as the stars
     * lighting up run.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
