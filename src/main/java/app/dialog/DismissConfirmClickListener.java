package app.dialog;

import android.view.View;

/**
 * Handles ConfirmDialog's dismiss button by only closing the dialog, without calling the confirm
 * callback.
 */
public final class DismissConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public DismissConfirmClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
