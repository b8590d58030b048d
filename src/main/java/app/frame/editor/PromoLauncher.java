package app.frame.editor;

import android.view.View;

/**
 * Bound to btnFrame: shows the frame list, or hides it when it is showing.
 */
public final class PromoLauncher implements View.OnClickListener {
    public final FrameEditorPresenter presenter;

    public PromoLauncher(FrameEditorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        FrameEditorPresenter.animateVisibility(this.presenter.frameList,
                this.presenter.frameList.getVisibility() != View.VISIBLE, null);
    }
}
