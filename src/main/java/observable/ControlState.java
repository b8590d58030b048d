package observable;

import androidx.databinding.BaseObservable;

import app.ui.editor.ShadowListener;

/**
 * Shadow control that starts at 0 with an upper bound of 60. progress is not clamped here.
 */
public final class ControlState extends BaseObservable {
    public ControlState(ShadowListener listener) {
        max = 60;
        this.listener = listener;
    }

    public int progress = 0;
    public final int max;
    public final ShadowListener listener;
}
