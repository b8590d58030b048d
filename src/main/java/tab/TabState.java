package tab;

/**
 * Receives the tab pager's buttons: page 0 for the previous (cancel) button, 1 for the next (done)
 * button.
 */
public interface TabState {

    /**
     * Called once per button tap, with that button's page number.
     */
    void selectPage(int page);

}
