package app.feedback.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.drabevik.photoframe.presentation.imageshare.ImageShareActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the hosting activity and the lazily created rating and feedback dialogs.
 */
public final class FeedbackHost {
    /**
     * The hosting activity.
     */
    public final AppCompatActivity activity;

    /**
     * Lazily creates the {@link RatingDialog}.
     */
    public final Lazy ratingDialog;

    /**
     * Lazily creates the {@link FeedbackDialogFragment}.
     */
    public final Lazy feedbackDialog;

    /**
     * Both dialogs are created lazily, each only on first access to its LazyValue.
     */
    public FeedbackHost(ImageShareActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        RatingDialogFactory ratingFactory = RatingDialogFactory.INSTANCE;
        this.ratingDialog = LazyKt.lazy(ratingFactory);
        FeedbackDialogFactory feedbackFactory = FeedbackDialogFactory.INSTANCE;
        this.feedbackDialog = LazyKt.lazy(feedbackFactory);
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
