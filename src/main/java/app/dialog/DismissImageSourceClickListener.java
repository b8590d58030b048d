package app.dialog;

import android.view.View;

/**
 * Handles the discard button of ImageSourceDialog by only closing the dialog, with no permission
 * check.
 */
public final class DismissImageSourceClickListener implements View.OnClickListener {
    public final ImageSourceDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    public DismissImageSourceClickListener(ImageSourceDialog dialog) {
        this.dialog = dialog;
    }
}
