package app.dialog;

/**
 * What a button of a {@link MessageDialog} does when it is pressed.
 */
public interface DialogCallback {
    /**
     * Runs on the main thread, from the dialog's button click.
     */
    void onAction();
}
