package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import color.ColorChangeHandler;

/**
 * Base for a single color swatch holding a color value and a selection callback. It has no
 * observable slots.
 */
public abstract class ColorBaseBinding extends ViewDataBinding {

    public Integer colorValue;
    public ColorChangeHandler colorListener;

    public ColorBaseBinding(View view) {
        super(0, view, null);
    }

    public abstract void setColorValue(Integer color);
    public abstract void setColorListener(ColorChangeHandler colorListener);
}
