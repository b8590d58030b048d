package app.dialog;

import android.view.View;

/**
 * Handles the discard button of DeleteImageDialog by only closing the dialog, leaving the file in
 * place.
 */
public final class DismissDeleteClickListener implements View.OnClickListener {
    public final DeleteImageDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    public DismissDeleteClickListener(DeleteImageDialog dialog) {
        this.dialog = dialog;
    }
}
