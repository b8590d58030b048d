package app.feedback.ui;

import com.drabevik.photoframe.presentation.share.ShareActivity;

import compat.CompatActivity;

import core.LazyValue;

import runtime.NullChecks;

/**
 * Holds the hosting activity and the lazily created rating and feedback dialogs.
 */
public final class FeedbackHost {
    /**
     * The hosting activity.
     */
    public final CompatActivity activity;

    /**
     * Lazily creates the {@link RatingDialog}.
     */
    public final LazyValue primaryLazy;

    /**
     * Lazily creates the {@link FeedbackDialogFragment}.
     */
    public final LazyValue secondaryLazy;

    /**
     * Both dialogs are created lazily, each only on first access to its LazyValue.
     */
    public FeedbackHost(ShareActivity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        RatingDialogFactory ratingFactory = RatingDialogFactory.INSTANCE;
        this.primaryLazy = new LazyValue<>(ratingFactory);
        FeedbackDialogFactory feedbackFactory = FeedbackDialogFactory.INSTANCE;
        this.secondaryLazy = new LazyValue<>(feedbackFactory);
    }

    /**
     * Callback receiving a step number.
     */
    public interface StepChangeListener {
        void onStepChanged(int step);
    }

    /**
     * Receives the feedback dialog's result code and, when submitted, the entered text.
     */
    public interface FeedbackDialogListener {
        void onFeedbackSubmitted(int resultCode, String feedbackText);
    }

}
