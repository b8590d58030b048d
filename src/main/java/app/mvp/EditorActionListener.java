package app.mvp;

/**
 * The editor's text action.
 */
public interface EditorActionListener {
    void onAddTextClicked();
}
