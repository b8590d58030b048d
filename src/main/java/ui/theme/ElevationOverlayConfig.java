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
        TypedValue typedValueA = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        // Only a boolean-typed attribute (type 18) with nonzero data enables the overlay. A
        // missing attribute means disabled.
        this.elevationEnabled = (typedValueA == null || typedValueA.type != 18 || typedValueA.data == 0) ? false : true;
        TypedValue typedValueA2 = MaterialAttributes.resolve(context, R.attr.elevationOverlayColor);
        // A missing colour attribute resolves to 0.
        this.overlayColor = typedValueA2 != null ? typedValueA2.data : 0;
        TypedValue typedValueA3 = MaterialAttributes.resolve(context, R.attr.colorSurface);
        this.surfaceColor = typedValueA3 != null ? typedValueA3.data : 0;
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }
}
