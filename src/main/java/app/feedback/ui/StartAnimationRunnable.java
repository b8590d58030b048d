package app.feedback.ui;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

  /**
   * Plays the star animation at the given index, with a listener that continues with the
   * following stars.
   */
public final class StartAnimationRunnable implements Runnable {

  public final RatingDialog owner;
  public final int step;

  public StartAnimationRunnable(RatingDialog owner, int step) {
    this.owner = owner;
    this.step = step;
  }

  public final void run() {
    RatingDialog ratingDialog = this.owner;
    Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
    int index = step;
    LottieAnimationView animationView = ratingDialog.starAt(index);
    // The listener is added before playback starts so the end of this star's animation is not
    // missed; a null view stops the chain.
    if (animationView != null) {
      AnimationRepeatListener repeatListener = new AnimationRepeatListener(index, ratingDialog, animationView);
      // listens on the view's underlying animator
      animationView.addAnimatorListener(repeatListener);

    }
    if (animationView != null) {
      animationView.playAnimation();
    }

  }

}
