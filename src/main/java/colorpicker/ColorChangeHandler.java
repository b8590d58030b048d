/*
 * Callback for a picked color, passed as an int.
 */
package colorpicker;

public interface ColorChangeHandler {

    void onColorSelected(int color);

}
