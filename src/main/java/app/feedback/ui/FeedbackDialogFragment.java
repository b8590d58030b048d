/*
 * Non-cancelable feedback dialog. onCreateDialog inflates the feedback layout into a themed
 * AlertDialog and keeps a reference to its text field. onStart plays a 650 ms grow-and-fade-in of
 * the window and attaches the submit and not-now click listeners. Those listeners animate the
 * window out, and their animator listeners report a result code through the host's
 * FeedbackDialogListener before dismissing. The listener is stored in onAttach and cleared in
 * onDetach.
 */
package app.feedback.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.os.Bundle;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixratia.flower.photo.frame.app.R;

import java.util.LinkedHashMap;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDialogFragment extends DialogFragment {

  /**
   * Set in onCreateDialog and read by FeedbackSubmitAnimatorListener to pick up the entered text.
   */
  public EditText feedbackInput;

  public static final int INITIAL_STATE = 0;

  /**
   * Holds the host context itself, cast in onAttach; it is null once detached, so its users check
   * it first.
   */
  public FeedbackHost.FeedbackDialogListener listener;

  public final LinkedHashMap viewCache = new LinkedHashMap();

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.viewCache.clear();
  }

  @Override
  public void onAttach(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    super.onAttach(context);

    try {
      // Any failure of this cast, such as a ClassCastException from a host lacking the interface,
      // is rethrown as a TypeCastException that names the host class.
      this.listener = (FeedbackHost.FeedbackDialogListener)context;
    } catch (Exception e) {
      throw new TypeCastException(context.getClass().getSimpleName() + " must be implemented FeedbackDialogListener interface");
    }
  }

  public void onDetach() {
    super.onDetach();
    this.listener = null;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = this.getDialog();
    // The cast comes before the null check; a null dialog stays null and both button lookups below
    // are skipped.
    AlertDialog d = (AlertDialog) dialog;
    Button negative;
    Window window;
    View decorView;
    if (dialog != null && (window = dialog.getWindow()) != null) {
      decorView = window.getDecorView();
    } else {
      decorView = null;
    }

    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(decorView, PropertyValuesHolder
            .ofFloat("scaleX", new float[]{0.0F, 1.0F}), PropertyValuesHolder.ofFloat("scaleY", new float[]{0.0F, 1.0F}), PropertyValuesHolder.ofFloat("alpha", new float[]{0.0F, 1.0F}));
    Intrinsics.checkNotNullExpressionValue(animator, "ofPropertyValuesHolder(d…oat(\"alpha\", 0.0f, 1.0f))");

    animator.setDuration(650L);
    animator.start();
    // The buttons are looked up after super.onStart, which shows the dialog, so its content view
    // is in place; kind 0 selects each listener's feedback-dialog branch.
    View v = d != null ? (Button) d.findViewById(R.id.btnSubmit) : null;
    if (v != null) {
      v.setOnClickListener(new FeedbackSubmitClickListener(this, 0));
    }

    negative = d != null ? (Button) d.findViewById(R.id.btnNotNow) : null;

    if (negative != null) {
      negative.setOnClickListener(new NotNowOrSaveClickListener(this, 0));
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this.requireContext(), R.style.Theme_RatingAgentTheme));
    Context context = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    // The parent is null because the AlertDialog hosts the view itself through setView.
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_send_feedback,null);

    this.feedbackInput = dialogView.findViewById(R.id.etFeedback);


    // custom content view; the dialog is not cancelable
    builder.setView(dialogView);
    builder.setCancelable(false);

    return builder.create();
  }

}
