package app.feedback.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RatingStepThreeListener implements View.OnClickListener {

    public final RatingDialog owner;

    public final View root;

    public RatingStepThreeListener(RatingDialog owner, View root) {
        this.owner = owner;
        this.root = root;
    }

    /**
     * Clears prior selection before marking step 3; ignored while not clickable.
     */
    public final void onClick(View view) {
        int i = RatingDialog.TOTAL_STEPS;
        RatingDialog this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.clickable) {
            View it = this.root;
            Intrinsics.checkNotNullExpressionValue(it, "root");

            RatingDialog.clearSelection(it);
            this$0.setStepState(3, it);
            this$0.selectStep(3);
        }

    }

}
