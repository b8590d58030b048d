package app.ui.editor;

import android.text.Layout;

/**
 * Receives the text alignment picked from the alignment icons.
 */
public interface AlignmentListener {

    void onAlignmentChanged(Layout.Alignment alignment);

}
