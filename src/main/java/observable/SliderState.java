package observable;

import androidx.databinding.BaseObservable;

import app.ui.editor.OpacityListener;

/**
 * Opacity slider capped at 255, the 8-bit alpha maximum. progress itself is not clamped.
 */
public final class SliderState extends BaseObservable {
    public int progress;
    public final int max;
    public final OpacityListener listener;

    public SliderState(int progress, OpacityListener listener) {
        this.progress = progress;
        max = 255;
        this.listener = listener;
    }
}
