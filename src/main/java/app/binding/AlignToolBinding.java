package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.editor.AlignmentListener;

/**
 * Row of three icons for text alignment, reporting the chosen alignment to the model.
 */
public abstract class AlignToolBinding extends ViewDataBinding {

    public final ImageView alignLeftIcon;
    public final ImageView alignCenterIcon;
    public final ImageView alignRightIcon;

    public AlignmentListener model;

    public AlignToolBinding(final View view, final ImageView imageView,
                            final ImageView imageView2, final ImageView imageView3) {
        // No observable slots; the model is only used on click.
        super(null, view, 0);
        this.alignLeftIcon = imageView;
        this.alignCenterIcon = imageView2;
        this.alignRightIcon = imageView3;
    }

    public abstract void setModel(AlignmentListener object);
}
