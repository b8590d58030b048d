/*
 * Tests the contact form opened from the ad info dialog. A valid form is mailed through a chooser
 * and then closes; the ampersand, hash and percent the user types survive the mailto encoding; and
 * an invalid email keeps the form open with a warning. The setup fills in every field except the
 * email, which each test sets itself.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixratia.flower.photo.frame.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    private AppCompatActivity activity;
    private ShadowApplication application;
    private Dialog form;

    /**
     * Clicks the info dialog's neutral button, then idles the main looper so the work that click
     * queued has run and the form is the latest dialog.
     */
    @Before
    public void openTheContactFormFromTheAdInfoDialog() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        application = shadowOf(RuntimeEnvironment.getApplication());
        DialogHelper.showAdInfoDialog(activity);
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        info.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // From here on the tests use the contact form, not the info dialog.
        form = ShadowDialog.getLatestDialog();
        ((Spinner) form.findViewById(R.id.spinnerQueryType)).setSelection(1);
        ((EditText) form.findViewById(R.id.editTextContactName)).setText("Ann");
        ((EditText) form.findViewById(R.id.editTextContactMsg)).setText("Hello");
    }

    @Test
    public void theContactFormMailsTheFilledFormThroughAChooser() {
        ((EditText) form.findViewById(R.id.editTextContactEmail)).setText("ann@mail.example");

        form.findViewById(R.id.btnSubmit).performClick();

        // The form starts a chooser rather than a mail app, so the mail intent is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = application.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The @ of the recipient is encoded as %40, and subject is the first field of the query.
        assertTrue(mail.getDataString().startsWith("mailto:feedback%40support.example?subject="));
        assertTrue(Uri.decode(mail.getDataString()).contains("Message: Hello"));
        // Sending also closes the form.
        assertFalse(form.isShowing());
    }

    @Test
    public void theMailBodyKeepsTheAmpersandHashAndPercentTheUserTyped() {
        ((EditText) form.findViewById(R.id.editTextContactEmail)).setText("ann@mail.example");
        ((EditText) form.findViewById(R.id.editTextContactMsg)).setText("Tom & Jerry #1 at 100%");

        form.findViewById(R.id.btnSubmit).performClick();

        Intent mail = application.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The encoded part keeps the user's characters escaped, so a split on & finds only the
        // field separators; the body starts 6 characters after the index of "&body=", the length
        // of that marker.
        String fields = mail.getData().getEncodedSchemeSpecificPart();
        String body = Uri.decode(fields.substring(fields.indexOf("&body=") + 6).split("&")[0]);
        // The message line ends with <br/>, and the text comes back exactly as typed.
        assertTrue(body.contains("Message: Tom & Jerry #1 at 100%<br/>"));
    }

    @Test
    public void theContactFormKeepsAnInvalidEmailAndSaysSo() {
        ((EditText) form.findViewById(R.id.editTextContactEmail)).setText("ann");

        form.findViewById(R.id.btnSubmit).performClick();

        // No activity was started, so the invalid address stopped the send.
        assertNull(application.getNextStartedActivity());
        assertEquals(activity.getString(R.string.warning_email), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
    }
}
