/*
 * Abstract binding for a labelled seek bar driven by a ControlState; it keeps the label and bar
 * views and declares the setter that subclasses implement to install a state.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import observable.ControlState;

public abstract class ControlTextBinding extends ViewDataBinding {

    public final TextView label;
    public final SeekBar seekBar;
    public ControlState controlState;

    public ControlTextBinding(final View root, final TextView label, final SeekBar seekBar) {
        super(null, root, 1);
        this.label = label;
        this.seekBar = seekBar;
    }

    public abstract void setControlState(ControlState controlState);
}
