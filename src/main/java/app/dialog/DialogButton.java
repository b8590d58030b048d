package app.dialog;

/**
 * One button of a {@link MessageDialog}: its text, what it does (null: it only closes the dialog)
 * and its style (2 for the positive button, 6 for the discarding one).
 */
public final class DialogButton {
    public final String text;
    public final DialogCallback callback;
    /**
     * The style is only stored here. MessageDialog.onCreateDialog never reads it.
     */
    public final int style;

    public DialogButton(String text, DialogCallback callback, int style) {
        this.text = text;
        this.callback = callback;
        this.style = style;
    }
}
