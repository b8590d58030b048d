/*
 * Handles the single button of DownloadDialog. Once the download has ended, it closes the dialog
 * and reports the result to the callback, reading the outcome from the button's current label.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.ixratia.flower.photo.frame.app.R;

public final class DownloadButtonClickListener implements View.OnClickListener {
    public final TextView button;
    public final DownloadDialog dialog;

    @Override
    public void onClick(View view) {
        // The button starts disabled, and DownloadListener enables it only when the download
        // succeeds or fails, so earlier clicks do nothing.
        if (!button.isEnabled()) return;
        // The label carries the outcome. For example, after a failure DownloadListener sets it to
        // the dismiss text, which does not match continue in any case, so code 0 is sent.
        String label = button.getText().toString();
        String labelContinue = dialog.context.getResources().getString(R.string.label_continue);
        String labelDismiss = dialog.context.getResources().getString(R.string.label_dismiss);
        dialog.dismiss();
        if (dialog.callback != null) {
            // The button reads "continue" only after a successful download.
            if (label.equalsIgnoreCase(labelContinue)) {
                dialog.callback.onDownloadResult(dialog.frame, 2);
            } else {
                dialog.callback.onDownloadResult(dialog.frame, 0);
            }
        }
    }

    public DownloadButtonClickListener(DownloadDialog dialog, TextView button) {
        this.dialog = dialog;
        this.button = button;
    }
}
