/*
 * Click handler for rating step 2 that also enables a button. While the dialog's clickable flag is
 * set, it clears the selection, marks step 2 on the root view, records 2 as selected and enables
 * the button if it is disabled. When the flag is false, the click is ignored.
 */
package app.feedback.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

public final class RatingStepTwoEnableListener implements View.OnClickListener {

  public final RatingDialog owner;

  public final View root;

  public final Button button;

  public RatingStepTwoEnableListener(RatingDialog owner, ViewGroup root, Button button) {
    this.owner = owner;
    this.root = root;
    this.button = button;
  }

  public final void onClick(View view) {
    RatingDialog ratingDialog = this.owner;
    Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
    View rootView = this.root;
    // Fails on a null root before the clickable check, so this happens even while clicks are
    // disabled.
    Intrinsics.checkNotNullParameter(rootView, "$root");
    if (ratingDialog.clickable) {
      RatingDialog.clearSelection(rootView);
      ratingDialog.setStepState(2, rootView);
      ratingDialog.selectStep(2);
      Button button = this.button;
      if (!button.isEnabled()) {
        button.setEnabled(true);
      }

    }
  }

}
