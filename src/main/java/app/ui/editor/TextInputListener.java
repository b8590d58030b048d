package app.ui.editor;

/**
 * Receives the outcome of the text input dialog: the typed text, or its dismissal.
 */
public interface TextInputListener {

    void onTextChanged(String text);

    void onInputDismissed();

}
