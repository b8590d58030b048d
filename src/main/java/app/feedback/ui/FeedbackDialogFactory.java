package app.feedback.ui;

import functions.Producer;

import runtime.FunctionBase;

public final class FeedbackDialogFactory extends FunctionBase implements Producer {
    public static final FeedbackDialogFactory INSTANCE = new FeedbackDialogFactory();

    public FeedbackDialogFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new FeedbackDialogFragment();
    }
}
