/*
 * Chains the star animations of the rating dialog. Each listener watches one star, and when that
 * star's animation ends it asks RatingDialog to run the next step. Past the last step, it plays
 * the final animation instead and posts a follow-up task on the main thread 125 ms later.
 */
package app.feedback.ui;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

  /**
   * When a star animation ends, starts the next star's animation up to the fifth; after the
   * last one it finishes the rating animation and posts a delayed follow-up task.
   */
 public final class AnimationRepeatListener implements Animator.AnimatorListener {
  /**
   * Index of the watched star; it decides whether another step follows.
   */
  public final int step;
  public final RatingDialog owner;
  /**
   * Not used here except to be handed to the delayed task.
   */
  public final LottieAnimationView animationView;

  public AnimationRepeatListener(int step, RatingDialog owner, LottieAnimationView animationView) {
    this.step = step;
    this.owner = owner;
    this.animationView = animationView;
  }

  @Override
  public void onAnimationStart(Animator animation, boolean isReverse) {
    Intrinsics.checkNotNullParameter(animation, "animation");
  }

  @Override
  public void onAnimationEnd(Animator animation, boolean isReverse) {
    Intrinsics.checkNotNullParameter(animation, "animation");
    RatingDialog ratingDialog = owner;
    int finishedStep = step;
    // Steps up to 4 advance by one: step 3 ending starts step 4, while step 5 ending takes the
    // else branch.
    if (finishedStep <= 4) {
      int nextStep = finishedStep + 1;
      RatingDialog.runStepAnimation(ratingDialog, nextStep);
    } else {
      ratingDialog.playFinalAnimation();
      // A main-looper Handler runs the task on the UI thread 125 ms after the final animation is
      // started.
      Handler handler = new Handler(Looper.getMainLooper());

      handler.postDelayed(new RatingDialogTask(0,this.owner, this.animationView), 125L);
    }
  }

  @Override
  public void onAnimationStart(Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "p0");
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "p0");
    RatingDialog ratingDialog = owner;
    int finishedStep = step;
    if (finishedStep <= 4) {
      int nextStep = finishedStep + 1;
      RatingDialog.runStepAnimation(ratingDialog, nextStep);
    } else {
      ratingDialog.playFinalAnimation();
      Handler handler = new Handler(Looper.getMainLooper());

      handler.postDelayed(new RatingButtonTask(this.owner, this.animationView), 125L);
    }
  }
  @Override
  public void onAnimationCancel(Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "p0");
  }
  @Override
  public void onAnimationRepeat(Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "p0");
  }

}
