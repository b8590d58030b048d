/*
 * Base binding for a search bar: two icons, a text field and an extended floating action button,
 * plus the three variables the concrete binding pushes into them or hands to the presenter on
 * clicks.
 */
package app.binding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.ui.editor.TextInputListener;

public abstract class SearchBarBinding extends ViewDataBinding {

    public final ImageView leftIcon;

    public TextInputListener presenter;

    /**
     * Two-way value of the text field: setting it writes the field, and typing writes it back.
     */
    public String query;

    public final ImageView rightIcon;

    public final EditText searchInput;

    public final ExtendedFloatingActionButton actionButton;

    /**
     * Applied to the text field only.
     */
    public Typeface typeface;

    public SearchBarBinding(final View view, final ImageView leftIcon,
                            final ImageView rightIcon, final EditText searchInput, final ExtendedFloatingActionButton actionButton) {
        super(null, view, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.searchInput = searchInput;
        this.actionButton = actionButton;
    }

    public abstract void setPresenter(TextInputListener e);

    public abstract void setQuery(String query);

    public abstract void setTypeface(Typeface typeface);
}
