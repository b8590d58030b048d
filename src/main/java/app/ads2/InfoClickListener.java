/*
 * A click listener that opens DialogHelper's ad-info dialog with the context captured at
 * construction. PromoManager attaches it to the banner's ad label.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

public final class InfoClickListener implements View.OnClickListener {
    public final Context context;

    public InfoClickListener(final Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(final View view) {
        DialogHelper.showAdInfoDialog(this.context);
    }
}
