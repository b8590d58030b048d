package presenter;

/**
 * A dialog a screen shows and must close with it.
 */
public interface DialogPresenter {
    void dismiss();

    /**
     * Lets the dialog release what it holds when its screen ends.
     */
    void onDestroy();
}
