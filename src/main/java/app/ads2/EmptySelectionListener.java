/*
 * A spinner selection listener whose two callbacks do nothing, so picking a query type has no
 * immediate effect. The choice stays on the spinner for whoever reads it.
 */
package app.ads2;

import android.view.View;
import android.widget.AdapterView;

public final class EmptySelectionListener implements AdapterView.OnItemSelectedListener
{
    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
    }
}
