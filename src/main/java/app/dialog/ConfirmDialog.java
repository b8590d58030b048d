package app.dialog;

import android.app.Dialog;

/**
 * A yes/no dialog: its buttons dismiss it, and the confirm button tells the callback.
 */
public final class ConfirmDialog {
    public Dialog dialog;
    public ConfirmCallback callback;

    public void dismiss() {
        // Does nothing if no dialog is set or it is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface ConfirmCallback {
        void onConfirm();
    }
}
