/*
 * Ties a fixed position to a View click listener, so each click reports that stored position to
 * the callback instead of the clicked view.
 */
package clicks;

import android.view.View;

public final class ClickHandler
implements View.OnClickListener {
    public final ClickCallback listener;
    public final int position;

    public ClickHandler(ClickCallback clickCallback, int position) {
        this.listener = clickCallback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(this.position);
    }

    public interface ClickCallback {
        void onClick(int position);
    }
}
