/*
 * Abstract binding for a seek bar and label driven by a SliderState; subclasses implement the
 * setter that installs a new state.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import observable.SliderState;

public abstract class SliderTextBinding extends ViewDataBinding {
    public final TextView label;
    public final SeekBar seekBar;
    public SliderState sliderState;

    public SliderTextBinding(View view, TextView label, SeekBar seekBar) {
        super(null, view, 1);
        this.label = label;
        this.seekBar = seekBar;
    }
    public abstract void setSliderState(SliderState sliderState);
}
