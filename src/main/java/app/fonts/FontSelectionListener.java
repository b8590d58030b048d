/*
 * A callback that receives the font face chosen in the font list.
 */
package app.fonts;

import typeface.FontFace;

public interface FontSelectionListener {
    void onFontSelected(FontFace fontFace);
}
