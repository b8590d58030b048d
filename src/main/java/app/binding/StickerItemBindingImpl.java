/*
 * Shows one sticker's file in an image view and reports taps to a listener. setSticker marks bit
 * 0x1 and reloads the image on the next pass. setListener marks 0x2 but changes no view, because
 * onClick reads the listener at tap time. The click handler is attached on a full invalidate
 * (0x4), which the constructor sets.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.drabevik.photoframe.model.pojo.Sticker;
import com.ixratia.flower.photo.frame.app.BR;
import com.ixratia.flower.photo.frame.app.R;

import clicks.ClickHandler;
import com.drabevik.photoframe.glide.GlideApp;
import com.drabevik.photoframe.glide.GlideRequests;
import imaging.SvgRequestListener;
import stickers.StickerListener;

public final class StickerItemBindingImpl extends StickerItemBinding implements ClickHandler.ClickCallback {

    /**
     * Bits: 0x1 sticker, 0x2 listener, 0x4 full invalidate; the -1 start value is replaced in the
     * constructor.
     */
    public long dirtyFlags = -1L;
    public final ClickHandler listenerClickListener;

    public StickerItemBindingImpl(final View root) {
        // The layout has a single binding slot, and slot 0 is the root, so imageView is the root
        // view itself.
        super(root, (ImageView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        listenerClickListener = new ClickHandler(this, 1);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setListener(final StickerListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stickerListener);
        requestRebind();
    }

    @Override
    public final void setSticker(final Sticker sticker) {
        this.sticker = sticker;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sticker);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Sticker sticker = this.sticker;
        // Reloads on a sticker change or a full invalidate; a listener-only change (0x2) skips the
        // load.
        if ((dirtyFlags & 0x5L) != 0) {
            final ImageView imageView = this.imageView;
            final String fullFilePath = sticker.getFullFilePath();
            final Context context = imageView.getContext();
            // The suffix test ignores case: a path ending in .SVG or .svg takes the vector branch.
            final boolean isSvg = fullFilePath.toLowerCase().endsWith(".svg");
            // SVG paths are loaded through Uri.parse with an SvgRequestListener attached; other
            // paths go to Glide as plain strings, and both are requested at 256 by 256 pixels.
            final GlideRequests requests = GlideApp.with(context);
            // SVG files are decoded as PictureDrawable, everything else loads directly
            (isSvg ? requests.as(PictureDrawable.class).addListener(new SvgRequestListener()).load(Uri.parse(fullFilePath))
                    : requests.load(fullFilePath)).override(256, 256).into(imageView);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(listenerClickListener);
        }
    }

    @Override
    public final void onClick(final int sourceId) {
        // The source id is ignored because only one handler exists; the sticker in place at tap
        // time, possibly null, is passed on.
        final Sticker sticker = this.sticker;
        final StickerListener listener = this.listener;
        if (listener != null) {
            listener.onStickerClicked(sticker);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Returns true only for the two variable ids this layout defines.
        if (variableId == BR.stickerListener) {
            setListener((StickerListener) variable);
        } else if (variableId == BR.sticker) {
            setSticker((Sticker) variable);
        } else {
            return false;
        }
        return true;
    }
}
