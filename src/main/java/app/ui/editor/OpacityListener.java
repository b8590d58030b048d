package app.ui.editor;

/**
 * Receives the opacity set on the opacity seek bar, from 0 to 255.
 */
public interface OpacityListener {

    void onOpacityChanged(int opacity);

}
