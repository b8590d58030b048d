/*
 * Runs one of two unrelated click actions, chosen by kind. For kind 0, it shrinks and fades the
 * feedback dialog's window to nothing over 650 ms, and FeedbackSubmitAnimatorListener reports and
 * dismisses when the animation ends. For any other kind, it closes any delete-image dialog the
 * share activity has open, then creates, stores and shows a new one.
 */
package app.feedback.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;

import app.dialog.DeleteImageDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the feedback dialog's submit button (kind 0) and for the
 * image share screen (any other kind).
 */
public final class FeedbackSubmitClickListener implements View.OnClickListener {

  public final int kind;
  /**
   * Must be a FeedbackDialogFragment for kind 0 and an ImageShareActivity otherwise, or the cast
   * in onClick throws ClassCastException.
   */
  public final Object target;

  public FeedbackSubmitClickListener(Object target, int kind) {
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
        // The decor view is null when the dialog or its window is gone.
        if (dialog != null && (window = dialog.getWindow()) != null) {
          decorView = window.getDecorView();
        }
        else {
          decorView = null;
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0F, 0.0F}), PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0F, 0.0F}), PropertyValuesHolder.ofFloat("alpha", new float[]{1.0F, 0.0F}));
        Intrinsics.checkNotNullExpressionValue(animator, "ofPropertyValuesHolder(d…oat(\"alpha\", 1.0f, 0.0f))");
        
        animator.addListener(new FeedbackSubmitAnimatorListener(fragment));
        
        animator.setDuration(650L);
        animator.start();
        break;
      default:
        ImageShareActivity activity = (ImageShareActivity)target;
        activity.imageLocation = activity.imageLocation;
        DeleteImageDialog deleteDialog = activity.deleteImageDialog;
        // Dismissing the old instance first means a repeated click doesn't leave an earlier dialog
        // on screen beneath the new one.
        if (deleteDialog != null) {
          deleteDialog.dismiss();
        }
        activity.deleteImageDialog = (deleteDialog = new DeleteImageDialog(activity, activity));
        deleteDialog.showDialog();
        break;
    }
  }

}
