// The sticker library's own class as the app carried it (package kept); it sits beside the
// com.xiaopo.flying.sticker.StickerView stand-in, which it names.
package sticker;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Runnable that, when run, passes the sticker to the view with mode 2, which the only constructor
 * fixes.
 */
public final class DelayedStickerRefresh implements Runnable {

    public final StickerView stickerView;
    public final Sticker sticker;
    public final int mode;

    @Override
    public final void run() {
        stickerView.addStickerImmediately(sticker, mode);
    }

    public DelayedStickerRefresh(StickerView stickerView, Sticker sticker) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.mode = 2;
    }
}
