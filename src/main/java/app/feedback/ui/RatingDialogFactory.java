/*
 * Zero-argument function that FeedbackHost hands to LazyKt.lazy, so the RatingDialog is created
 * only when the lazy value is first read.
 */
package app.feedback.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RatingDialogFactory extends Lambda implements Function0 {
    public static final RatingDialogFactory INSTANCE = new RatingDialogFactory();

    public RatingDialogFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RatingDialog();
    }
}
