/*
 * Handles the confirm button of ConfirmDialog: it closes the dialog first, then calls onConfirm on
 * the dialog's callback only if one is set.
 */
package app.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ConfirmDialog.ConfirmCallback callback = dialog.callback;
        if (callback != null) {
            callback.onConfirm();
        }
    }

    public ConfirmClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
}
