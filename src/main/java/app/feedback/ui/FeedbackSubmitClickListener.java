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
  public final Object target;

  public FeedbackSubmitClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Kind 0 expects target to be a FeedbackDialogFragment; any other kind expects an
    // ImageShareActivity, and a mismatched target throws ClassCastException.
    switch (kind) {
      case 0:
        FeedbackDialogFragment this$0 = (FeedbackDialogFragment)target;
        int i = FeedbackDialogFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Dialog dialog = this$0.getDialog();
        Window window;
        View decorView;
        // A missing dialog or window leaves the animator with a null target, so the animation
        // affects no view.
        if (dialog != null && (window = dialog.getWindow()) != null) {
          decorView = window.getDecorView();
        }
        else {
          decorView = null;
        }
        ObjectAnimator anyOfPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0F, 0.0F}), PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0F, 0.0F}), PropertyValuesHolder.ofFloat("alpha", new float[]{1.0F, 0.0F}));
        Intrinsics.checkNotNullExpressionValue(anyOfPropertyValuesHolder, "ofPropertyValuesHolder(d…oat(\"alpha\", 1.0f, 0.0f))");
        
        // Reporting the feedback and dismissing happen only when this 650 ms shrink-and-fade ends.
        anyOfPropertyValuesHolder.addListener(new FeedbackSubmitAnimatorListener(this$0));
        
        anyOfPropertyValuesHolder.setDuration(650L);
        anyOfPropertyValuesHolder.start();
        break;
      default:
        ImageShareActivity this$1 = (ImageShareActivity)target;
        // The prior dialog is dismissed before a new one replaces it, so at most one stays on
        // screen.
        this$1.imageLocation = this$1.imageLocation;
        DeleteImageDialog sharePresenter = this$1.deleteImageDialog;
        if (sharePresenter != null) {
          sharePresenter.dismiss();
        }
        this$1.deleteImageDialog = (sharePresenter = new DeleteImageDialog(this$1, this$1));
        sharePresenter.showDialog();
        break;
    }
  }

}
