/*
 * Binds a font row by showing the font's name in that font's own typeface and reporting clicks to
 * the selection listener. dirtyFlags records what changed: bit 1 is the font, bit 2 is the
 * listener, bit 4 is a full or first binding. Setters set their bit and request a rebind, and
 * executeBindings applies the pending bits later as a batch. Clicks reach onClick through a
 * ClickHandler with source id 1.
 */
package app.binding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.fonts.FontSelectionListener;

import clicks.ClickHandler;

import com.drabevik.photoframe.model.pojo.FontItem;
import com.ixratia.flower.photo.frame.app.BR;
import com.ixratia.flower.photo.frame.app.R;

import typeface.AssetFontFace;
import typeface.FontFace;

public final class FontItemBindingImpl extends FontItemBinding implements ClickHandler.ClickCallback {
    public final ClickHandler clickCallback;
    public long dirtyFlags;

    public FontItemBindingImpl(View root) {
        super(root, (TextView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        dirtyFlags = -1L;
        fontNameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickCallback = new ClickHandler(this, 1);
        synchronized (this) {
            // Only bit 4 is kept, so the first pass sets the name and typeface and attaches the
            // click listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        String fontName = null;
        FontFace iTypeface = null;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a setter called during binding
            // marks its change for the next pass instead of losing it.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        FontItem fonto = font;
        // bit 1: font changed, bit 4: initial binding
        if ((5L & l) != 0 && fonto != null) {
            fontName = fonto.getFontName();
            iTypeface = fonto.getFontFace();
        }
        // Mask 5 runs this part when the font changes or on a full binding; invalidateAll sets
        // only bit 4 and still reaches it.
        if ((l & 5L) != 0) {
            TextViewBindingAdapter.setText(this.fontNameView, fontName);
            TextView textView = this.fontNameView;
            Context context = textView.getContext();
            // A font must be set before this runs, because getClass throws NullPointerException
            // when the face is null.
            iTypeface.getClass();
            // Only asset-backed faces are handled by the cast, and a new Typeface is created from
            // the asset path on every pass.
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), ((AssetFontFace) iTypeface).assetPath));
        }
        if ((l & 4L) != 0) {
            this.fontNameView.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void setFont(FontItem fonto) {
        this.font = fonto;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.font);
        requestRebind();
    }

    @Override
    public final void setListener(FontSelectionListener fontSelectionListener) {
        this.listener = fontSelectionListener;
        synchronized (this) {
            // executeBindings never reads bit 2, because onClick reads the listener field when the
            // click happens.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.fontListener);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        FontSelectionListener fontSelectionListener = this.listener;
        FontItem fonto = this.font;
        // Both fields are read at click time, and nothing happens if either one is null.
        if ((fontSelectionListener != null) && (fonto != null)) {
            fontSelectionListener.onFontSelected(fonto.getFontFace());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.font) {
            setFont((FontItem) variable);
        } else if (variableId == BR.fontListener) {
            setListener((FontSelectionListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
