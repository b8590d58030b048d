package observable;

import androidx.databinding.BaseObservable;

import app.ui.editor.SpacingListener;

/**
 * Spacing state with left and right progress both starting at 0 and no upper bound.
 */
public final class DualSliderState extends BaseObservable {
    public DualSliderState(SpacingListener listener) {
        this.listener = listener;
    }

    public final SpacingListener listener;
    public int rightProgress = 0;
    public int leftProgress = 0;
}
