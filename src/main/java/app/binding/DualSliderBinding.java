/*
 * Abstract binding for a pair of seek bars, left and right, both driven by one DualSliderState;
 * subclasses implement the setter that installs a new state.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import observable.DualSliderState;

public abstract class DualSliderBinding extends ViewDataBinding {
    public final SeekBar leftSeekBar;
    public final SeekBar rightSeekBar;

    public DualSliderState dualSliderState;

    public DualSliderBinding(View root, SeekBar leftSeekBar, SeekBar rightSeekBar) {
        super(null, root, 1);
        this.leftSeekBar = leftSeekBar;
        this.rightSeekBar = rightSeekBar;
    }

    public abstract void setDualSliderState(DualSliderState dualSliderState);
}
