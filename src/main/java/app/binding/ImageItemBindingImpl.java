/*
 * Binds a row that shows a local image file loaded with Glide, and reports clicks on the card to
 * the selection listener together with the row's path. dirtyFlags bit 1 marks a new path, bit 2 a
 * new listener, and bit 4 a full or first binding. Setters set their bit and request a rebind, and
 * executeBindings applies the pending bits later.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.photo.ImageViewTarget;

import clicks.ClickHandler;

import com.ixratia.flower.photo.frame.app.BR;
import com.ixratia.flower.photo.frame.app.R;

import com.drabevik.photoframe.glide.GlideApp;

import kotlin.jvm.internal.Intrinsics;

import items.ItemView;

import java.io.File;

public final class ImageItemBindingImpl extends ImageItemBinding implements ClickHandler.ClickCallback {
    public final ClickHandler clickCallback;
    public long dirtyFlags;

    public ImageItemBindingImpl(View v) {
        // Two bound views: index 0 is the card and index 1 is the image view.
        this(v, ViewDataBinding.mapBindings(null, v, 2, null, null));
    }

    // the bound views are looked up once and passed on to the base binding
    private ImageItemBindingImpl(View v, Object[] bindings) {
        super(v, (CardView) bindings[0], (ImageView) bindings[1]);
        dirtyFlags = -1;
        card.setTag(null);
        imageView.setTag((Object) null);
        v.setTag(R.id.dataBinding, this);
        clickCallback = new ClickHandler(this, 1);
        synchronized (this) {
            // Bit 4 alone makes the first pass attach the click listener and load the image.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        String imagePath = null;
        synchronized (this) {
            mDirtyFlags = dirtyFlags;
            // Clearing under the lock means a setter called during binding is applied on the next
            // pass.
            dirtyFlags = 0L;
        }
        imagePath = this.imagePath;
        if ((mDirtyFlags & 4L) != 0) {
            this.card.setOnClickListener(this.clickCallback);
        }
        // Mask 5 reloads the image when the path changes or on a full binding, but not when only
        // the listener changes.
        if ((5L & mDirtyFlags) != 0) {
            File imageFile;
            ImageView imageV = imageView;
            Intrinsics.checkNotNullParameter(imageV, "imageView");
            // Throws if the path is still null, so a path must be set before the pending binding
            // runs.
            Intrinsics.checkNotNullParameter(imagePath, "image");
            imageFile = new File(imagePath);
            // Decodes the file as a bitmap into an ImageViewTarget around the view, and shows the
            // same grey icon while loading and on error.
            GlideApp.with(imageV.getContext()).asBitmap().load(imageFile).placeholder(R.drawable.ic_image_grey600_48dp).error(R.drawable.ic_image_grey600_48dp).into(new ImageViewTarget(imageV));
        }
    }

    @Override
    public final void setImagePath(String path) {
        this.imagePath = path;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.imagePath);
        requestRebind();
    }

    @Override
    public final void setListener(ItemView.SelectionListener listener) {
        this.listener = listener;
        synchronized (this) {
            // executeBindings never reads bit 2, because onClick reads the listener when the click
            // happens.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.workListener);
        requestRebind();
    }

    @Override
    public final void onClick(int v) {
        final ItemView.SelectionListener listener = this.listener;
        String imagePath = this.imagePath;
        // Only the listener is checked, so the path is passed on as it is, even when it is null.
        if ((listener != null)) {
            listener.notifyItemSelected(imagePath);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // There are no observable fields, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.workListener) {
            setListener((ItemView.SelectionListener) variable);
        } else if (variableId == BR.imagePath) {
            setImagePath((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
