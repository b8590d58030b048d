package app.frame.editor;

import android.view.View;

/**
 * Bound to btnFilter; the click is reported to listeners as a filter click.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final FrameEditorPresenter presenter;

    public FilterClickListener(FrameEditorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        for (FrameEditorListener listener : this.presenter.getListeners()) {
            listener.onFilterClicked();
        }
    }
}
