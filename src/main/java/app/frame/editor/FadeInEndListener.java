/*
 * Ends a fade-in started by FrameEditorPresenter.animateVisibility: when the animation ends, the
 * view's alpha is set fully opaque and the callback runs if it is not null.
 */
package app.frame.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FadeInEndListener extends AnimatorListenerAdapter {

    public final View view;
    public final FrameEditorPresenter.AnimationCallback callback;

    public FadeInEndListener(RecyclerView view, FrameEditorPresenter.AnimationCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.view.setAlpha(1.0F);
        if (this.callback != null) {
            this.callback.onDone();
        }
    }
}
