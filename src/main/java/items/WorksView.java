package items;

/**
 * Told which saved work the user picked on the works screen.
 */
public interface WorksView {
    /**
     * Receives the path of the work that was picked.
     */
    void onItemSelected(String path);
}
