package observable;

import androidx.databinding.a_2;

import app.ui.editor.SpacingListener;

/**
 * Spacing state with width and height both starting at 0 and no upper bound.
 */
public final class DualSliderState extends a_2 {
    public DualSliderState(SpacingListener listener) {
        this.listener = listener;
    }

    public final SpacingListener listener;
    public int width = 0;
    public int height = 0;
}
