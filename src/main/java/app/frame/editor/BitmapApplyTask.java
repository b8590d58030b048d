/*
 * Installs a decoded frame bitmap and rebuilds the editor's photo zones.
 * FrameEditorPresenter.postBitmap posts it to the main looper, so run() works on views on the main
 * thread. The bitmap goes to the foreground, and native code lists its zones into
 * EditorState.zones. The sticker layer and the last frame's zone views are cleared, then each zone
 * becomes a rectangle in EditorState.zoneRects plus an inflated touch frame. Listeners get
 * onBitmapReady only after all of that.
 */
package app.frame.editor;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drabevik.photoframe.model.pojo.Image;
import com.ixratia.flower.photo.frame.app.R;

import java.util.ArrayList;
import java.util.List;

import org.java.jniwrapper.NativeLib;
import org.java.jniwrapper.pojo.Zone;

import app.state.EditorState;
import sticker.Sticker;
import app.touch.GestureTouchListener;

public final class BitmapApplyTask implements Runnable {

    /**
     * Editor.
     */
    public final FrameEditorPresenter editor;

    /**
     * Bitmap to be applied.
     */
    public final Bitmap bitmap;

    public BitmapApplyTask(FrameEditorPresenter editor, Bitmap bitmap) {
        this.editor = editor;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        this.editor.foreground.setImageBitmap(this.bitmap);
        // The native wrapper is made on first use and then shared through its static instance.
        if (NativeLib.instance == null) {
            NativeLib.instance = new NativeLib();
        }
        EditorState.zones = NativeLib.instance.transparentZonesFromJNI(this.bitmap);
        this.editor.stickerView.stickers.clear();
        Sticker handlingSticker = this.editor.stickerView.handlingSticker;
        if (handlingSticker != null) {
            handlingSticker.release();
            this.editor.stickerView.handlingSticker = null;
        }
        this.editor.stickerView.invalidate();
        if (EditorState.zoneRects != null && EditorState.zoneRects.size() != 0) {
            // Removes views with the ids a previous run gave out, zone frames at i and their
            // images at i * 10; a failed removal is printed and the loop goes on.
            for (int i = 0; i <= EditorState.zoneRects.size(); ++i) {
                try {
                    this.editor.stickerView.removeView(this.editor.stickerView.findViewById(i));
                    this.editor.stickerView.removeView(this.editor.stickerView.findViewById(i * 10));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (EditorState.zoneRects != null) {
            EditorState.zoneRects.clear();
        } else {
            EditorState.zoneRects = new ArrayList<>();
        }
        // Bitmap pixels per view pixel: a 1000-pixel-wide bitmap in a 500-wide sticker view gives
        // 2.0.
        double scale = (double) this.bitmap.getWidth() / (double) this.editor.stickerView.getLayoutParams().width;
        if (EditorState.zones != null) {
            // Map each transparent zone from bitmap pixels to view coordinates.
            for (Zone zone : EditorState.zones) {
                int width = this.bitmap.getWidth();
                // A zone index is a row-major pixel index, so x is index % width and y is index /
                // width. Each edge is divided by scale, rounded outward and widened by one. With
                // width 1000 and scale 2.0, upper-left 40100 gives left 49 and top 19, and
                // bottom-right 300700 gives right 351 and bottom 151.
                int left = (int) Math.floor((double) (zone.getUpperLeftIndex() % width) / scale) - 1;
                int top = (int) Math.floor((double) (zone.getUpperLeftIndex() / width) / scale) - 1;
                int right = (int) Math.ceil((double) (zone.getBottomRightIndex() % width) / scale) + 1;
                int bottom = (int) Math.ceil((double) (zone.getBottomRightIndex() / width) / scale) + 1;
                Rect r = new Rect();
                r.left = left;
                r.top = top;
                r.right = right;
                r.bottom = bottom;

                EditorState.zoneRects.add(r);
            }

            int index = 0;
            for (Rect r : EditorState.zoneRects) {
                @SuppressLint("InflateParams")
                FrameLayout touchImageFrame =
                        (FrameLayout) LayoutInflater.from(this.editor.getContext())
                                .inflate(R.layout.touch_image_view, null);
                // Ids run from 1: the frame gets the zone number and its image the number times
                // 10, which ZoneTouchListener divides back by 10 and uses as the imageMap key.
                touchImageFrame.setId(++index);

                ImageView touchImage = (ImageView) touchImageFrame.getChildAt(0);

                touchImage.setId(index * 10);

                touchImage.setImageResource(R.drawable.ic_image_plus_black_24dp);

                touchImage.setOnTouchListener(
                        new GestureTouchListener(
                                this.editor.getContext(),
                                new ZoneTouchListener(this.editor),
                                touchImage));
                Image image = new Image(index);

                this.editor.imageMap.put(index, image);

                this.editor.stickerView.addView(touchImageFrame);
                // The frame takes the zone rectangle's size, and its margins are set straight from
                // the rectangle's four coordinates.
                touchImageFrame.getLayoutParams().height = r.height();
                touchImageFrame.getLayoutParams().width = r.width();
                FrameLayout.LayoutParams lp = ((FrameLayout.LayoutParams) touchImageFrame.getLayoutParams());
                lp.setMargins(r.left, r.top, r.right, r.bottom);
                touchImageFrame.invalidate();
                this.editor.stickerView.invalidate();
            }
            // This runs after the zone frames are added, so the foreground is drawn over them
            // within its parent.
            this.editor.foreground.bringToFront();
        }
        this.editor.stickerView.invalidate();
        for (FrameEditorListener listener : this.editor.getListeners()) {
            listener.onBitmapReady();
        }
    }
}
