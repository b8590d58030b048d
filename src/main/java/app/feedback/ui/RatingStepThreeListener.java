/*
 * Click handler for rating step 3. While the dialog's clickable flag is set, it clears the current
 * selection, marks step 3 on the root view and records 3 as selected; otherwise the click does
 * nothing. It leaves every button unchanged.
 */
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

    public final void onClick(View view) {
        RatingDialog ratingDialog = this.owner;
        Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
        if (ratingDialog.clickable) {
            View rootView = this.root;
            // The root is null-checked only once clicks are allowed.
            Intrinsics.checkNotNullExpressionValue(rootView, "root");

            RatingDialog.clearSelection(rootView);
            ratingDialog.setStepState(3, rootView);
            ratingDialog.selectStep(3);
        }

    }

}
