package observable;

import androidx.databinding.a_2;

import app.ui.editor.OpacityListener;

/**
 * Opacity slider capped at 255, the 8-bit alpha maximum. value itself is not clamped.
 */
public final class SliderState extends a_2 {
    public int value;
    public final int maxValue;
    public final OpacityListener listener;

    public SliderState(int value, OpacityListener listener) {
        this.value = value;
        maxValue = 255;
        this.listener = listener;
    }
}
