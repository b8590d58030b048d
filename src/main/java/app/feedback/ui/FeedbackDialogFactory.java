/*
 * Zero-argument function that FeedbackHost passes to LazyKt.lazy, so the FeedbackDialogFragment is
 * created on the first read of the lazy value.
 */
package app.feedback.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackDialogFactory extends Lambda implements Function0 {
    public static final FeedbackDialogFactory INSTANCE = new FeedbackDialogFactory();

    public FeedbackDialogFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new FeedbackDialogFragment();
    }
}
