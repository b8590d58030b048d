package app.feedback.ui;

import functions.Producer;

import runtime.FunctionBase;

public final class RatingDialogFactory extends FunctionBase implements Producer {
    public static final RatingDialogFactory INSTANCE = new RatingDialogFactory();

    public RatingDialogFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RatingDialog();
    }
}
