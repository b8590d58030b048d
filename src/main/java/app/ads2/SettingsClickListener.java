/*
 * A dialog button listener that opens the system settings screen through the dialog's own context
 * and then closes the dialog. DialogHelper uses it in the no-internet dialog.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public SettingsClickListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final Dialog dialog = this.dialog;
        // The action string opens the top-level system settings screen.
        dialog.getContext().startActivity(new Intent("android.settings.SETTINGS"));
        dialog.dismiss();
    }
}
