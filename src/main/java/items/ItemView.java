package items;

/**
 * One cell of the works list.
 */
public interface ItemView {
    /**
     * Told the path of the cell the user tapped.
     */
    interface SelectionListener {
        /**
         * Called once per tap with the path of the tapped cell.
         */
        void notifyItemSelected(String path);
    }
}
