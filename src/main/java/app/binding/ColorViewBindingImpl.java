/*
 * Binds one view to a nullable color and a ColorChangeHandler. The setters store a value, set a
 * dirty bit and request a rebind. executeBindings later paints the color into the view's
 * background drawable and, on a full rebind, attaches the click listener. A click passes through
 * ClickHandler to onClick, which hands the current color to the handler. Dirty bits: 1 is the
 * handler, 2 the color, 4 a full rebind.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixratia.flower.photo.frame.app.BR;
import com.ixratia.flower.photo.frame.app.R;

import clicks.ClickHandler;
import colorpicker.ColorChangeHandler;

public final class ColorViewBindingImpl extends ColorBaseBinding implements ClickHandler.ClickCallback{

    public final ClickHandler clickListener;
    public final View colorView;
    public long dirtyFlags;


    public ColorViewBindingImpl(View root) {
        // mapBindings fills a single slot, index 0, with the view found through its layout tag.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, (SparseIntArray) null));
    }

    private ColorViewBindingImpl(View root, Object[] bindings) {
        super(root);
        dirtyFlags = -1L;
        colorView = (View)bindings[0];
        colorView.setTag((Object)null);
        // Stores this binding on the root under R.id.dataBinding, so DataBindingUtil.getBinding
        // can return it later.
        root.setTag(R.id.dataBinding, (Object)this);
        clickListener = new ClickHandler(this, 1);
        synchronized(this) {
            // Bit 4 is a full rebind, which both paints the color and attaches the click listener.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.colorValue)
            setColorValue((Integer) variable);
        else if (variableId == BR.colorListener)
            setColorListener((ColorChangeHandler) variable);
        else
            return false;
        return true;
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        int color;
        Drawable background;

        synchronized(this) {
            localDirtyFlags = this.dirtyFlags;
            // The bits are copied and cleared under the lock, so a change made while binding runs
            // sets fresh bits for another pass instead of being lost.
            this.dirtyFlags = 0L;
        }

        final Integer colorValue = this.colorValue;
        color = 0;
        // Mask 6 is bits 4 and 2, meaning a color change or a full rebind. A null colorValue
        // leaves color at 0, and the background is painted with 0.
        if ((localDirtyFlags & 6L) != 0L && colorValue != null)
            color = colorValue;

        if ((localDirtyFlags & 6L) != 0L) {

            background = this.colorView.getBackground();

            // Only these three drawable kinds are recolored; any other background, or none, is
            // left as it is.
            if (background instanceof ShapeDrawable)
                ((ShapeDrawable) background).getPaint().setColor(color);
            else if (background instanceof ColorDrawable)
                ((ColorDrawable) background).setColor(color);
            else if (background instanceof GradientDrawable)
                ((GradientDrawable) background).setColor(color);


        }
        // No branch tests bit 1 from setColorListener, because onClick reads the handler at click
        // time.
        if ((localDirtyFlags & 4L) != 0L)
            this.colorView.setOnClickListener(clickListener);

    }


    @Override
    public final void onClick(int sourceId) {
        ColorChangeHandler colorListener = this.colorListener;
        Integer colorValue = this.colorValue;
        // Without a handler the click is dropped; colorValue may be null and is passed on as it
        // is.
        final boolean hasListener = colorListener != null;
        if (hasListener)
            colorListener.onColorSelected(colorValue);

    }


    @Override
    public final void setColorValue(final Integer colorValue) {
        this.colorValue = colorValue;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.colorValue);
        this.requestRebind();
    }

    @Override
    public final void setColorListener(final ColorChangeHandler colorListener) {
        this.colorListener = colorListener;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.colorListener);
        this.requestRebind();
    }
}
