package app.dialog;

import android.view.View;

/**
 * Handles the discard button of AppSettingsDialog by closing the dialog, which does nothing if it
 * is not showing.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final AppSettingsDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    public DismissClickListener(AppSettingsDialog dialog) {
        this.dialog = dialog;
    }
}
