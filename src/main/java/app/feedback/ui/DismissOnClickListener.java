/*
 * Closes the rating dialog with a 350 ms shrink-and-fade of its window once a rating is chosen;
 * RatingDismissAnimatorListener takes over when the animation finishes.
 */
package app.feedback.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class DismissOnClickListener implements View.OnClickListener {

  public final RatingDialog owner;

  public DismissOnClickListener(RatingDialog owner) {
    this.owner = owner;
  }

  public final void onClick(View view) {
    RatingDialog ratingDialog = this.owner;
    Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
    // While selectedRating is still 0 the click does nothing, so the dialog can't be closed this
    // way before a rating is picked.
    if (ratingDialog.selectedRating != 0) {
      Window window;
      View decorView;
      ObjectAnimator animator;
      Dialog dialog = ratingDialog.getDialog();
      // The decor view is null when the dialog or its window is gone, and the animator is then
      // built without a target.
      if (dialog != null && (window = dialog.getWindow()) != null) {
        decorView = window.getDecorView();
      }
      else {
        decorView = null;
      }
      animator = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0F, 0.0F}), PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0F, 0.0F}), PropertyValuesHolder.ofFloat("alpha", new float[]{1.0F, 0.0F}));
      Intrinsics.checkNotNullExpressionValue(animator, "ofPropertyValuesHolder(d…oat(\"alpha\", 1.0f, 0.0f))");
      
      animator.addListener(new RatingDismissAnimatorListener(ratingDialog));
      
      animator.setDuration(350L);
      animator.start();
    }
  }

}
