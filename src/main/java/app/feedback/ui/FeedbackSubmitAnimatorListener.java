/*
 * Completes feedback submission after the dialog's exit animation. If a host listener is attached,
 * it receives result code 2 and the feedback text; the fragment is then dismissed either way.
 */
package app.feedback.ui;

import android.animation.Animator;
import android.text.Editable;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSubmitAnimatorListener implements Animator.AnimatorListener {
  public final FeedbackDialogFragment fragment;

  public FeedbackSubmitAnimatorListener(FeedbackDialogFragment fragment) {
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
      if(listener != null ) {
        EditText etFeedback = feedbackFragment.feedbackInput;
        // The text stays null when the input field was never set or holds no Editable, so the
        // listener must accept null.
        String text = null;
        if(etFeedback != null ) {
          Editable content = etFeedback.getText();
          if(content != null ) {
            text = content.toString();
          }
        }
        listener.onFeedbackSubmitted(2, text);
      }

        // Dismissal doesn't depend on the listener, so the dialog still closes for a detached
        // host.
        feedbackFragment.dismiss();

   }
}
