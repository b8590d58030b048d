/*
 * Callbacks the frame editor sends to its observers, on top of the tool and action callbacks it
 * extends; the presenter and its click, touch and load helpers call them.
 */
package app.frame.editor;

import android.net.Uri;

import com.drabevik.photoframe.model.pojo.Frame;

import app.mvp.EditorActionListener;
import app.mvp.EditorToolListener;
import sticker.Sticker;

public interface FrameEditorListener extends EditorToolListener, EditorActionListener {
    void onFilterClicked();

    void onFrameClicked();

    void onPickImageClicked();

    void onSaveClicked();

    void onFrameSelected(Frame frame);

    void onImageLoaded(boolean isEmpty, Uri imageUri);

    void onBitmapReady();

    /**
     * A sticker on the frame was double tapped.
     */
    void onItemDoubleTapped(Sticker sticker);
}
