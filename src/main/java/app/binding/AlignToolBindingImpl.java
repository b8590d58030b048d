/*
 * Wires the three alignment icons to one click callback. Each icon gets a ClickHandler with its
 * own source id, and onClick maps that id to a Layout.Alignment passed to the current model. The
 * model is read at click time, so setting it only marks bit 0x1 and no view is updated.
 * executeBindings attaches the listeners only when bit 0x2, the full-invalidate bit, is set, which
 * happens at construction and on invalidateAll.
 */
package app.binding;

import android.text.Layout;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixratia.flower.photo.frame.app.BR;
import com.ixratia.flower.photo.frame.app.R;

import clicks.ClickHandler;
import app.ui.editor.AlignmentListener;

public final class AlignToolBindingImpl extends AlignToolBinding implements ClickHandler.ClickCallback {

    /**
     * Bits: 0x1 means the model changed and 0x2 means everything. The -1 start value is replaced
     * by 2 in the constructor.
     */
    public long dirtyFlags = -1L;

    public final ClickHandler alignRightClickListener;
    public final ClickHandler alignLeftClickListener;
    public final ClickHandler alignCenterClickListener;

    public AlignToolBindingImpl(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    private AlignToolBindingImpl(final View root, final Object[] bindings) {
        // Slot 0 holds the root layout; slots 2, 1 and 3 hold the left, center and right icons,
        // matching the order of the base constructor's parameters.
        super(root, (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3]);
        this.alignLeftIcon.setTag(null);
        this.alignCenterIcon.setTag(null);
        this.alignRightIcon.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 1, 2 and 3 are the left, center and right icons; onClick switches on these
        // same numbers.
        alignRightClickListener = new ClickHandler(this, 3);
        alignLeftClickListener = new ClickHandler(this, 1);
        alignCenterClickListener = new ClickHandler(this, 2);
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setModel(final AlignmentListener model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
    }

    @Override
    public final void onClick(final int sourceId) {
        AlignmentListener model;

        // Example: a tap on the right icon arrives as id 3 and yields ALIGN_OPPOSITE; with no
        // model set, the tap is dropped.
        switch (sourceId) {
            case 2: {
                model = this.model;
                if (model != null) {
                    model.onAlignmentChanged(Layout.Alignment.ALIGN_CENTER);
                }
                return;
            }
            case 1: {
                model = this.model;
                if (model != null) {
                    model.onAlignmentChanged(Layout.Alignment.ALIGN_NORMAL);
                }
                return;
            }
            case 3: {
                model = this.model;
                if (model != null) {
                    model.onAlignmentChanged(Layout.Alignment.ALIGN_OPPOSITE);
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags2;
        // Flags are copied and cleared under the lock, so a setter running during this pass
        // re-marks its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((dirtyFlags2 & 0x2L) != 0L) {
            this.alignLeftIcon.setOnClickListener(alignLeftClickListener);
            this.alignCenterIcon.setOnClickListener(alignCenterClickListener);
            this.alignRightIcon.setOnClickListener(alignRightClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (variableId == BR.model) {
            setModel((AlignmentListener) variable);
            return true;
        }
        return false;
    }
}
