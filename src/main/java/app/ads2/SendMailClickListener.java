/*
 * Validates a feedback form inside a dialog and, when every check passes, opens a mail chooser
 * with the form's contents. The checks run in order: query selection, name, email, then message.
 * Only the first failing field is flagged, with a shake, a toast and an error on its input, and
 * phone is optional. On success the form is hidden behind the progress bar, the fields are
 * gathered into a MailContent and turned into an encoded mailto URI, and the dialog is dismissed
 * after the chooser starts.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import com.ixratia.flower.photo.frame.app.R;

public final class SendMailClickListener implements View.OnClickListener {
    public final AppCompatEditText nameInput;
    public final AppCompatEditText emailInput;
    public final Animation shakeAnimation;
    public final Context context;
    public final ProgressBar progressBar;
    public final Dialog dialog;
    /**
     * Indexed by the spinner's selected position, so the array must line up with the spinner's
     * entries. Entry 0 is never sent.
     */
    public final String[] queryOptions;
    public final ScrollView scrollView;
    public final AppCompatEditText messageInput;
    /**
     * Fixed in the constructor rather than passed in.
     */
    public final String recipientEmail;
    public final AppCompatEditText phoneInput;
    public final AppCompatSpinner querySpinner;

    @Override
    public final void onClick(View view) {
        String name = nameInput.getText().toString();
        String email = emailInput.getText().toString();
        String message = messageInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String query;
        // Position 0 counts as no selection, so the user must pick a real query before any other
        // field is checked.
        if (querySpinner.getSelectedItemPosition() == 0) {
            querySpinner.startAnimation(shakeAnimation);
            Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.select_query_txt), Toast.LENGTH_SHORT).show();
        } else if (name.length() == 0) {
            nameInput.startAnimation(shakeAnimation);
            Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.warning_name), Toast.LENGTH_SHORT).show();
            nameInput.setError(context.getResources().getString(R.string.warning_name));
        } else {
            // A field's earlier error is cleared as soon as its check passes on a later click.
            nameInput.setError(null);
            // This rejects an empty string and anything Patterns.EMAIL_ADDRESS does not match,
            // such as text without an '@'.
            if (email.length() == 0 || !(!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
                emailInput.startAnimation(shakeAnimation);
                Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.warning_email), Toast.LENGTH_SHORT).show();
                emailInput.setError(context.getResources().getString(R.string.warning_email));
            } else {
                emailInput.setError(null);
                if (message.length() == 0) {
                    messageInput.startAnimation(shakeAnimation);
                    Toast.makeText(context.getApplicationContext(), context.getResources().getString(R.string.warning_msg), Toast.LENGTH_SHORT).show();
                    messageInput.setError(context.getResources().getString(R.string.warning_msg));
                } else {
                    messageInput.setError(null);
                    // Hiding the form and showing the progress bar happens only after every check
                    // has passed.
                    scrollView.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    query = queryOptions[querySpinner.getSelectedItemPosition()];
                    MailContent mailContent = new MailContent();
                    mailContent.setQuery(query);
                    mailContent.setName(name);
                    mailContent.setEmail(email);
                    mailContent.setMessage(message);
                    mailContent.setPhone(phone);
                    // This device info uses newline separators. The mail body builds its own copy
                    // separated by "<br/>".
                    mailContent.setDeviceInfo(CrossPromoUtils.buildDeviceInfo(context, "\n"));
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    // The chooser is started from the application context, which is not an
                    // Activity, so FLAG_ACTIVITY_NEW_TASK is required.
                    emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Every part passes through Uri.encode, so an '&', '#' or '%' typed by the user
                    // stays in its own field of the mailto URI.
                    emailIntent.setData(Uri.parse("mailto:" +
                            Uri.encode(recipientEmail) + "?" +
                            "subject=" + Uri.encode(CrossPromoUtils.getAppName(context.getApplicationContext())) +
                            Uri.encode(String.format("__Query: %s", mailContent.getQuery())) + "&" +
                            "body=" + Uri.encode(String.format("Mail: %s<br/>", mailContent.getEmail()) +
                            String.format("Name: %s<br/>", mailContent.getName()) +
                            (mailContent.getPhone().isEmpty() ? "" : String.format("Phone: %s<br/>", mailContent.getPhone())) +
                            String.format("Message: %s<br/>", mailContent.getMessage()) +
                            CrossPromoUtils.buildDeviceInfo(context.getApplicationContext(), "<br/>"))));
                    // The chooser lets the user pick a mail app. The subject is the app name
                    // followed directly by "__Query: " and the chosen query, and an empty phone
                    // leaves out the Phone line in the body.
                    Intent chooserIntent = Intent.createChooser(emailIntent, "Send mail...");
                    chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.getApplicationContext().startActivity(chooserIntent);
                    // The dialog closes once the chooser is launched, whether or not the user
                    // sends the mail.
                    dialog.dismiss();
                }
            }
        }
    }

    public SendMailClickListener(
            AppCompatEditText nameInput,
            AppCompatEditText emailInput,
            AppCompatEditText messageInput,
            AppCompatEditText phoneInput,
            AppCompatSpinner querySpinner,
            Animation shakeAnimation,
            Context context,
            ScrollView scrollView,
            ProgressBar progressBar,
            String[] queryOptions,
            Dialog dialog) {
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.messageInput = messageInput;
        this.phoneInput = phoneInput;
        this.querySpinner = querySpinner;
        this.shakeAnimation = shakeAnimation;
        this.context = context;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.queryOptions = queryOptions;
        this.recipientEmail = "feedback@support.example";
        this.dialog = dialog;
    }
}
