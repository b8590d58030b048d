/*
 * Reads the theme's elevation overlay settings once from a context: whether the overlay is on, the
 * overlay color, the surface color and the display density. Each attribute is resolved through
 * MaterialAttributes.resolve. A missing color attribute gives 0 rather than failing, and all
 * values stay fixed for the object's life.
 */
package ui.theme;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;
import com.ixratia.flower.photo.frame.app.R;

public final class ElevationOverlayConfig {

    public final int overlayColor;

    public final int surfaceColor;
    public final boolean elevationEnabled;
    public final float displayDensity;

    public ElevationOverlayConfig(Context context) {
        TypedValue overlayEnabledValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        // Only a boolean-typed attribute (TYPE_INT_BOOLEAN) with nonzero data enables the overlay. A
        // missing attribute means disabled.
        this.elevationEnabled = (overlayEnabledValue == null || overlayEnabledValue.type != TypedValue.TYPE_INT_BOOLEAN || overlayEnabledValue.data == 0) ? false : true;
        TypedValue overlayColorValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayColor);
        this.overlayColor = overlayColorValue != null ? overlayColorValue.data : 0;
        TypedValue surfaceColorValue = MaterialAttributes.resolve(context, R.attr.colorSurface);
        this.surfaceColor = surfaceColorValue != null ? surfaceColorValue.data : 0;
        // Density scales dp to pixels; for example, 2.0 means 1 dp is 2 px.
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }
}
