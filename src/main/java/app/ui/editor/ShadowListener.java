package app.ui.editor;

/**
 * Receives the shadow radius set on the shadow seek bar.
 */
public interface ShadowListener {

    void onShadowChanged(int shadow);

}
