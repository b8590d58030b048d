/*
 * Chooses by kind between closing the feedback dialog without submitting and saving the share
 * screen's image. Kind 0 runs a 350 ms shrink-and-fade of the dialog window, after which
 * FeedbackCancelAnimatorListener reports result 4 and dismisses. Any other kind starts an
 * ImageSaveTask for the activity's current imageLocation.
 */
package app.feedback.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;

import kotlin.jvm.internal.Intrinsics;

import tasks.ImageSaveTask;

/**
 * Click listener for the feedback dialog's "not now" button (kind 0) and for saving
 * the image on the image share screen (any other kind).
 */
public final class NotNowOrSaveClickListener implements View.OnClickListener {

  public final int kind;
  /**
   * Cast in onClick to FeedbackDialogFragment for kind 0 and to ImageShareActivity otherwise; a
   * mismatched type throws ClassCastException.
   */
  public final Object target;

  public NotNowOrSaveClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        FeedbackDialogFragment fragment = (FeedbackDialogFragment)target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Dialog dialog = fragment.getDialog();
        Window window;
        View decorView;
        if (dialog != null && (window = dialog.getWindow()) != null) {
          decorView = window.getDecorView();
        }
        else {
          decorView = null;
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0F, 0.0F}), PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0F, 0.0F}), PropertyValuesHolder.ofFloat("alpha", new float[]{1.0F, 0.0F}));
        Intrinsics.checkNotNullExpressionValue(animator, "ofPropertyValuesHolder(d…oat(\"alpha\", 1.0f, 0.0f))");
        
        animator.addListener(new FeedbackCancelAnimatorListener(fragment));
        
        // Shorter than the 650 ms exit animation used on submit in FeedbackSubmitClickListener.
        animator.setDuration(350L);
        animator.start();
        break;
      default:
        ImageShareActivity activity = (ImageShareActivity)target;
        // Each click creates a new task, which saves whatever location the activity holds at that
        // moment.
        new ImageSaveTask(activity, activity.imageLocation).execute(new Void[0]);

        break;
    }
  }

}
