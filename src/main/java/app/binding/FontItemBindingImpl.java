package app.binding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.fonts.FontSelectionListener;

import callback.ClickHandler;

import com.drabevik.photoframe.model.pojo.Fonto;
import com.ixratia.flower.photo.frame.app.R;

import typeface.AssetFontFace;
import typeface.FontFace;

/**
 * Flag bits: 1 font set, 2 listener set, 4 initial pass, which also attaches the click handler.
 */
public final class FontItemBindingImpl extends FontItemBinding implements ClickHandler.ClickCallback {
    public final ClickHandler clickCallback;
    public long dirtyFlags;

    public FontItemBindingImpl(View root) {
        super(root, (TextView) ViewDataBinding.i(root, 1, null)[0]);
        // All bits start set, then are narrowed to the initial-pass bit below.
        dirtyFlags = -1L;
        fontNameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickCallback = new ClickHandler(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        l();
    }

    @Override
    public final void e() {
        long l;
        String fontName = null;
        FontFace iTypeface = null;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        Fonto fonto = font;
        // bit 1: font changed, bit 4: initial binding
        if ((5L & l) != 0 && fonto != null) {
            fontName = fonto.getFontName();
            iTypeface = fonto.getITypeface();
        }
        if ((l & 5L) != 0) {
            TextViewBindingAdapter.setText(this.fontNameView, fontName);
            TextView textView = this.fontNameView;
            Context context = textView.getContext();
            // Throws NullPointerException when the font is null on a font or initial pass, and the
            // cast requires an asset-backed typeface.
            iTypeface.getClass();
            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), ((AssetFontFace) iTypeface).assetPath));
        }
        if ((l & 4L) != 0) {
            // The click handler is attached only once, on the initial pass, and reused afterward.
            this.fontNameView.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void setFont(Fonto fonto) {
        this.font = fonto;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        d(3);
        l();
    }

    @Override
    public final void setListener(FontSelectionListener fontSelectionListener) {
        this.listener = fontSelectionListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        d(7);
        l();
    }

    @Override
    public final void onClick(int i) {
        FontSelectionListener fontSelectionListener = this.listener;
        Fonto fonto = this.font;
        // Clicks before both listener and font are set are ignored.
        if ((fontSelectionListener != null) && (fonto != null)) {
            fontSelectionListener.onFontSelected(fonto.getITypeface());
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean j(Object obj, int i, int i2) {
        return false;
    }
}
