/*
 * Builds the two dialogs of the promo module from the caller's context. The ad-info dialog shows
 * an HTML message with tappable links and three buttons: OK closes it, email opens a mail chooser
 * with a prefilled subject and body, and contact replaces it with a full-screen form whose submit
 * is handled by SendMailClickListener. The no-internet dialog shows a promo item's icon and a
 * fixed message, with buttons to close it or open system settings. The no-internet dialog is
 * skipped when its Activity is finishing.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import com.ixratia.flower.photo.frame.app.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;

public final class DialogHelper extends BaseDialogHelper
{
    public static void showAdInfoDialog(final Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The message resource takes four format arguments, in order: the support address, the app
        // name, the prefilled email body and the address again. The result is parsed as HTML so
        // that its links can be made tappable after show.
        builder.setMessage(Html.fromHtml(context.getString(R.string.ad_info_dialog_text, "support@mail.example", CrossPromoUtils.getAppName(context), CrossPromoUtils.buildSupportEmailBody(context), "support@mail.example")));
        final String okText = context.getString(R.string.ok);
        final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(final DialogInterface dialogInterface, final int which) {
                dialogInterface.dismiss();
            }
        };
        builder.setPositiveButton(okText, okListener);
        final String emailUsText = context.getString(R.string.email_us);
        final DialogInterface.OnClickListener emailUsListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(final DialogInterface dialogInterface, final int which) {
                // SENDTO with a mailto URI limits the chooser to apps that handle that scheme.
                final Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Only the address and subject pass through Uri.encode. The body from
                // buildSupportEmailBody is appended as returned.
                final Uri data = Uri.parse("mailto:" + Uri.encode("support@mail.example") + "?subject=" + Uri.encode(CrossPromoUtils.getAppName(context.getApplicationContext())) + "&body=" + CrossPromoUtils.buildSupportEmailBody(context.getApplicationContext()));
                intent.setData(data);
                final Intent chooser = Intent.createChooser(intent, "Send mail...");
                // The flags go on the chooser because that is the intent actually started. It is
                // started from the application context, which needs NEW_TASK.
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.getApplicationContext().startActivity(chooser);
                dialogInterface.dismiss();
            }
        };
        builder.setNegativeButton(emailUsText, emailUsListener);
        final String contactUsText = context.getString(R.string.contact_us);
        final DialogInterface.OnClickListener contactUsListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(final DialogInterface dialogInterface, final int which) {
                // The shake animation is loaded once and handed to the submit listener with the
                // form views.
                final Animation shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.one_shake);
                final Dialog dialog = new Dialog(context);
                // The feature must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_contact);
                dialog.setCancelable(true);
                // Copying the window's current attributes first keeps every other window setting
                // and changes only the size.
                final WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
                attributes.copyFrom(dialog.getWindow().getAttributes());
                // The contact form fills the screen.
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                final AppCompatSpinner querySpinner = dialog.findViewById(R.id.spinnerQueryType);
                final ProgressBar progressBar = dialog.findViewById(R.id.contactProgress);
                final ScrollView formScrollView = dialog.findViewById(R.id.scrollViewContactForm);
                final AppCompatEditText nameInput = dialog.findViewById(R.id.editTextContactName);
                final AppCompatEditText emailInput = dialog.findViewById(R.id.editTextContactEmail);
                final AppCompatEditText messageInput = dialog.findViewById(R.id.editTextContactMsg);
                final AppCompatEditText phoneInput = dialog.findViewById(R.id.editTextContactPhone);
                // The same query_type array feeds the spinner and the submit listener, so spinner
                // index i corresponds to queryTypes[i] there.
                final String[] queryTypes = context.getResources().getStringArray(R.array.query_type);
                final ArrayAdapter adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, queryTypes);
                adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                querySpinner.setAdapter(adapter);
                // The form opens with the first query type selected.
                querySpinner.setSelection(0);
                querySpinner.setOnItemSelectedListener(new EmptySelectionListener());
                final Button button = dialog.findViewById(R.id.btnSubmit);
                // The listener receives every form view, the progress bar and the dialog, so it
                // can read the inputs and close the form itself.
                final SendMailClickListener submitListener = new SendMailClickListener(nameInput, emailInput, messageInput, phoneInput, querySpinner, shakeAnimation, context, formScrollView, progressBar, queryTypes, dialog);
                button.setOnClickListener(submitListener);
                ((Button)dialog.findViewById(R.id.btnCancel)).setOnClickListener(new DismissClickListener(dialog));
                dialog.show();
                // The full-screen size is applied after show, on the window the dialog has now set
                // up.
                dialog.getWindow().setAttributes(attributes);
                // The ad-info dialog is closed only after the contact form is showing.
                dialogInterface.dismiss();
            }
        };
        builder.setNeutralButton(contactUsText, contactUsListener);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(final DialogInterface dialogInterface) {
                // The buttons only exist once the dialog is shown, which is why this runs in onShow.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.color_btn_neutral_text));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.color_btn_neutral_text));
                // Contact is the only button drawn in the positive colour, while OK and email
                // share the neutral one.
                alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(context, R.color.color_btn_positive_text));
            }
        });
        alertDialog.show();
        // The message view exists only after show. LinkMovementMethod makes the links in the HTML
        // text respond to taps, and the instanceof check skips this when the view is absent or not
        // a TextView.
        if (alertDialog.findViewById(android.R.id.message) instanceof TextView) {
            ((TextView)alertDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Shows the item's icon above a fixed need-internet message. Cancel dismisses the dialog, and
     * the other button opens system settings through SettingsClickListener.
     */
    public static void showNoInternetDialog(final Context context, final PromoItem appEntry) {
        try {
            // A non-Activity context fails the cast and the exception is swallowed, so the dialog
            // is still attempted for it. Only a finishing Activity stops it here.
            if (((Activity)context).isFinishing()) {
                return;
            }
        }
        catch (Exception ex) {}
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        final LinearLayout layout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.appexit_dialog, null);
        // Any failure while building the icon is swallowed, and the dialog is then shown without
        // the image.
        try {
            ((LinearLayout)layout.findViewById(R.id.adFrameLayoutHolder)).removeAllViews();
            final ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            final ArrayList items = CrossPromoUtils.offlinePromos;
            // 15dp converted to pixels
            final int padding = (int) (context.getResources().getDisplayMetrics().density * 15.0f + 0.5f);
            imageView.setPadding(padding, padding, padding, padding);
            // Universal Image Loader loads the icon with the shared display options, so the image
            // can appear after the dialog has opened.
            ImageLoader.getInstance().displayImage(appEntry.iconUrl, new ImageViewAware(imageView), CrossPromoUtils.imageOptions, null);
            ((LinearLayout)layout.findViewById(R.id.adFrameLayoutHolder)).addView(imageView);
            ((LinearLayout)layout.findViewById(R.id.adFrameLayoutHolder)).setGravity(Gravity.CENTER);
        }
        catch (Exception ex2) {}
        ((TextView)layout.findViewById(R.id.title_text)).setText(context.getString(R.string.need_internet_forapp_txt));
        ((TextView)layout.findViewById(R.id.btn_cancel)).setOnClickListener(new DismissClickListener(dialog));
        ((TextView)layout.findViewById(R.id.btn_exit)).setOnClickListener(new SettingsClickListener(dialog));
        // The inflated layout becomes the whole content, since the title feature was turned off
        // above.
        dialog.setContentView(layout);
        dialog.show();
    }
}
