package app.feedback.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RatingStepFiveListener implements View.OnClickListener {

   public final RatingDialog owner;

   public final View root;

   public RatingStepFiveListener(RatingDialog owner, View root) {
      this.owner = owner;
      this.root = root;
   }

   /**
    * Clears prior selection before marking step 5; no button is enabled here.
    */
   public final void onClick(View view) {
      int i = RatingDialog.TOTAL_STEPS;
      RatingDialog this$0 = this.owner;
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      if (this$0.clickable) {
         View it = this.root;
         Intrinsics.checkNotNullExpressionValue(it, "root");

         RatingDialog.clearSelection(it);
         this$0.setStepState(5, it);
         this$0.selectStep(5);
      }

   }

}
