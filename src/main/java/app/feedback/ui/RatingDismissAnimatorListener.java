package app.feedback.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Once the rating dialog has shrunk away, hands the chosen rating to the host and closes the
 * dialog.
 */
public final class RatingDismissAnimatorListener extends AnimatorListenerAdapter {
    public final RatingDialog owner;

    public RatingDismissAnimatorListener(RatingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        FeedbackHost.StepChangeListener listener = owner.listener;
        // The listener is null once the dialog is detached. The rating is then dropped, but the
        // dialog still closes.
        if (listener != null) {
            listener.onStepChanged(owner.selectedRating);
        }
        owner.dismiss();
    }
}
