package app.feedback.ui;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

  /**
   * Plays the star animation at the given index, with a listener that continues with the
   * following stars.
   */
public final class StartAnimationRunnable implements Runnable {

  public final RatingDialog owner;
  public final int repeatIndex;

  public StartAnimationRunnable(RatingDialog owner, int repeatIndex) {
    this.owner = owner;
    this.repeatIndex = repeatIndex;
  }

  public final void run() {
    int i = RatingDialog.TOTAL_STEPS;
    RatingDialog this$0 = this.owner;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    int index = repeatIndex;
    LottieAnimationView animationView = this$0.starAt(index);
    // The listener is added before playback starts so the end of this star's animation is not
    // missed; a null view stops the chain.
    if (animationView != null) {
      AnimationRepeatListener repeatListener = new AnimationRepeatListener(index, this$0, animationView);
      // listens on the view's underlying animator
      animationView.addAnimatorListener(repeatListener);

    }
    if (animationView != null) {
      animationView.playAnimation();
    }

  }

}
