package app.ui.editor;

/**
 * Receives the values of the two spacing seek bars: line spacing on the left, letter spacing on the
 * right.
 */
public interface SpacingListener {

    void onLineSpacingChanged(int spacing);

    void onLetterSpacingChanged(int spacing);

}
