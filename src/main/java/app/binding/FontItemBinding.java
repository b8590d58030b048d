/*
 * The abstract data binding for one font row: it holds the bound font, the selection listener, and
 * the text view that shows the font's name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.fonts.FontSelectionListener;

import com.drabevik.photoframe.model.pojo.FontItem;

public abstract class FontItemBinding extends ViewDataBinding {
    public FontItem font;
    public FontSelectionListener listener;
    public final TextView fontNameView;
    
    public FontItemBinding(View view, TextView fontNameView) {
        // Zero observable local fields, because neither variable is watched for changes.
        super(null, view, 0);
        this.fontNameView = fontNameView;
    }

    public abstract void setFont(FontItem fonto);

    public abstract void setListener(FontSelectionListener fontSelectionListener);
}
