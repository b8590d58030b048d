package app.ads2;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on any click.
 */
public final class DismissClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DismissClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }
}
