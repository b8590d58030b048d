package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A message dialog built by setting its fields and calling {@link #show()}: a title, a message
 * with optional details, and up to two buttons. The caller keeps it in {@link #dialog} so that
 * the next one can close it first.
 */
public final class MessageDialog extends DialogFragment {
    public final FragmentActivity activity;
    public final String tag;
    public String title;
    public String message;
    public String details;
    public DialogButton negativeButton;
    public DialogButton positiveButton;
    public boolean cancelable = true;
    public DialogFragment dialog;

    public MessageDialog(FragmentActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    public void show() {
        // Shown under the caller's tag so the fragment manager can find it by that tag.
        show(activity.getSupportFragmentManager(), tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Applied when the dialog is built. When false, back presses and outside taps do not close
        // the dialog.
        setCancelable(cancelable);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(details == null ? message : message + "\n\n" + details);
        if (positiveButton != null) {
            builder.setPositiveButton(positiveButton.text, new ButtonListener(positiveButton));
        }
        if (negativeButton != null) {
            builder.setNegativeButton(negativeButton.text, new ButtonListener(negativeButton));
        }
        return builder.create();
    }

    /**
     * Runs the button's callback; the dialog closes itself afterwards.
     */
    static final class ButtonListener implements DialogInterface.OnClickListener {
        final DialogButton button;

        ButtonListener(DialogButton button) {
            this.button = button;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            // With a null callback, the button only performs the built-in close.
            if (button.callback != null) {
                button.callback.onAction();
            }
        }
    }
}
