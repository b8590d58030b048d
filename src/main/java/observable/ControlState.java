package observable;

import androidx.databinding.a_2;

import app.ui.editor.ShadowListener;

/**
 * Shadow control that starts at 0 with an upper bound of 60. value is not clamped here.
 */
public final class ControlState extends a_2 {
    public ControlState(ShadowListener listener) {
        maxValue = 60;
        this.listener = listener;
    }

    public int value = 0;
    public final int maxValue;
    public final ShadowListener listener;
}
