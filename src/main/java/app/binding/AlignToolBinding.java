/*
 * Base binding for an alignment toolbar, holding the left, center and right icon views and the
 * AlignmentListener that the concrete binding calls on taps.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.editor.AlignmentListener;

public abstract class AlignToolBinding extends ViewDataBinding {

    public final ImageView alignLeftIcon;
    public final ImageView alignCenterIcon;
    public final ImageView alignRightIcon;

    public AlignmentListener model;

    public AlignToolBinding(final View view, final ImageView alignLeftIcon,
                            final ImageView alignCenterIcon, final ImageView alignRightIcon) {
        // The zero local field count means this binding registers no observed LiveData slots.
        super(null, view, 0);
        this.alignLeftIcon = alignLeftIcon;
        this.alignCenterIcon = alignCenterIcon;
        this.alignRightIcon = alignRightIcon;
    }

    public abstract void setModel(AlignmentListener model);
}
