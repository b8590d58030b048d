package app.feedback.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.ixratia.flower.photo.frame.app.R;

/**
 * Asks the user to rate the app with five Lottie stars. The stars first light up one after the
 * other; then picking a star enables the rate button, and rate closes the dialog and hands the
 * chosen rating to the host's StepChangeListener.
 */
public final class RatingDialog extends DialogFragment {
    public static final int TOTAL_STEPS = 5;

    public static final int[] STAR_IDS = {R.id.rate1, R.id.rate2, R.id.rate3, R.id.rate4, R.id.rate5};

    /**
     * The picked star, 1 to 5; 0 while none is picked.
     */
    public int selectedRating;

    /**
     * Whether the stars take picks; false while they light up.
     */
    public boolean clickable;

    public boolean buttonEnabled;

    public FeedbackHost.StepChangeListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement StepChangeListener, or attaching throws ClassCastException.
        this.listener = (FeedbackHost.StepChangeListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach. RatingDismissAnimatorListener checks for null before it reports a
        // rating.
        this.listener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_rating, null);
        root.findViewById(R.id.rate1).setOnClickListener(new RatingStepOneListener(this, root));
        root.findViewById(R.id.rate2).setOnClickListener(new RatingStepTwoListener(this, root));
        root.findViewById(R.id.rate3).setOnClickListener(new RatingStepThreeListener(this, root));
        root.findViewById(R.id.rate4).setOnClickListener(new RatingStepFourListener(this, root));
        root.findViewById(R.id.rate5).setOnClickListener(new RatingStepFiveListener(this, root));
        View rate = root.findViewById(R.id.btnRate);
        // The button takes buttonEnabled as it is at the moment the dialog is built.
        rate.setEnabled(this.buttonEnabled);
        rate.setOnClickListener(new DismissOnClickListener(this));
        // Starts the light-up at star 1. The step runs later, from a main-thread post.
        runStepAnimation(this, 1);
        return new AlertDialog.Builder(new ContextThemeWrapper(requireContext(), R.style.Theme_RatingAgentTheme)).setView(root).create();
    }

    /**
     * Lights up the star at this step (1 to 5) once the dialog shows.
     */
    public static void runStepAnimation(RatingDialog dialog, int step) {
        // Posted so the step runs after onCreateDialog has returned.
        new Handler(Looper.getMainLooper()).post(new StartAnimationRunnable(dialog, step));
    }

    /**
     * Ends the lighting up: the stars go dark and take picks.
     */
    public void playFinalAnimation() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The stars are found under R.id.dialog inside the shown dialog.
            clearSelection(dialog.findViewById(R.id.dialog));
        }
        this.clickable = true;
    }

    public static void clearSelection(View root) {
        // Progress 0 shows an empty star and 1 a filled one.
        for (int id : STAR_IDS) {
            ((LottieAnimationView) root.findViewById(id)).setProgress(0f);
        }
    }

    /**
     * Lights the stars up to this step.
     */
    public void setStepState(int step, View root) {
        // Step 3 fills stars 1 to 3 (indexes 0 to 2). A step above 5 throws.
        for (int i = 0; i < step; i++) {
            ((LottieAnimationView) root.findViewById(STAR_IDS[i])).setProgress(1f);
        }
    }

    public void selectStep(int step) {
        this.selectedRating = step;
    }

    /**
     * The star at this step (1 to 5), or null when the dialog is not showing.
     */
    public LottieAnimationView starAt(int step) {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return null;
        }
        // The step is 1-based, so step 1 reads STAR_IDS[0]. Step 0 or 6 throws.
        return (LottieAnimationView) dialog.findViewById(STAR_IDS[step - 1]);
    }
}
