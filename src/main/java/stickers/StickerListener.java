package stickers;

import com.drabevik.photoframe.model.pojo.Sticker;

/**
 * Receives the sticker tapped in the sticker picker.
 */
public interface StickerListener {

    /**
     * Called with the sticker tapped on whichever folder page is showing.
     */
    void onStickerClicked(Sticker sticker);

}
