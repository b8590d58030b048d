/*
 * Ends the feedback dialog's not-now path once its exit animation finishes: it reports result code
 * 4 with no text to the host listener, then dismisses the fragment.
 */
package app.feedback.ui;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackCancelAnimatorListener implements Animator.AnimatorListener {
    public final FeedbackDialogFragment fragment;

    public FeedbackCancelAnimatorListener(FeedbackDialogFragment fragment) {
        this.fragment = fragment;
    }

    
    public final void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    
    public final void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    
    public final void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        FeedbackDialogFragment feedbackFragment = fragment;
        FeedbackHost.FeedbackDialogListener listener = feedbackFragment.listener;

        // The listener is null after onDetach; the dismissal below happens either way.
        if (listener != null) {
            // Code 4 carries no text, unlike code 2, which FeedbackSubmitAnimatorListener sends
            // with the typed feedback.
            listener.onFeedbackSubmitted(4, (String)null);
        }

        feedbackFragment.dismiss();
    }

}
