/*
 * Ends a fade-out started by FrameEditorPresenter.animateVisibility: the view is set GONE with its
 * alpha put back to 1, so it is hidden by visibility rather than transparency, and then the
 * callback runs if it is not null.
 */
package app.frame.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FadeOutEndListener extends AnimatorListenerAdapter {

    public final View view;
    public final FrameEditorPresenter.AnimationCallback callback;

    public FadeOutEndListener(RecyclerView view, FrameEditorPresenter.AnimationCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.view.setAlpha(1.0F);
        this.view.setVisibility(View.GONE);
        if (this.callback != null) {
            this.callback.onDone();
        }
    }
}
