package app.mvp;

/**
 * The editor's sticker tool.
 */
public interface EditorToolListener {
    void onPickStickerClicked();
}
