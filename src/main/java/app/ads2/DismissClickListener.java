/*
 * A reusable click listener that closes the dialog it was given. DialogHelper attaches it to its
 * cancel buttons.
 */
package app.ads2;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener
{
    public final Dialog dialog;

    public DismissClickListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
