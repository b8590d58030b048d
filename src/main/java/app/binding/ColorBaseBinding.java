/*
 * Abstract data binding for one color swatch view, holding a color value and a ColorChangeHandler
 * that subclasses apply; it passes 0 observable fields, so nothing here is watched.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import colorpicker.ColorChangeHandler;

public abstract class ColorBaseBinding extends ViewDataBinding {

    public Integer colorValue;
    public ColorChangeHandler colorListener;

    public ColorBaseBinding(View view) {
        super(null, view, 0);
    }

    public abstract void setColorValue(Integer color);
    public abstract void setColorListener(ColorChangeHandler colorListener);
}
