/*
 * Connects a search bar's text field, icons and typeface to three bound variables. Setters mark
 * one bit each (query 0x1, presenter 0x2, typeface 0x4). executeBindings pushes query and typeface
 * into the field and, on a full invalidate (0x8), attaches the click handlers and a text watcher.
 * Typing flows back through the watcher into setQuery, so query stays in step with the field, and
 * clicks read presenter and query at the moment of the tap.
 */
package app.binding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixratia.flower.photo.frame.app.BR;
import com.ixratia.flower.photo.frame.app.R;

import clicks.ClickHandler;
import app.ui.editor.TextInputListener;

public final class SearchBarBindingImpl extends SearchBarBinding implements ClickHandler.ClickCallback {

    /**
     * Views found by id rather than by tag, mapped to slots 4 and 5; slot 4 becomes actionButton,
     * and no field keeps slot 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Two-way binding: copies the edited text back into query
    public final InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            SearchBarBindingImpl.this.searchInputAfterTextChanged();
        }
    };

    /**
     * Bits: 0x1 query, 0x2 presenter, 0x4 typeface, 0x8 full invalidate.
     */
    public long dirtyFlags = -1L;

    public final ClickHandler presenterClearInputClickListener;

    public final ClickHandler presenterOnTextChangedClickListener;

    static {
        sViewsWithIds.put(R.id.fab, 4);
        sViewsWithIds.put(R.id.btnClear, 5);
    }

    public SearchBarBindingImpl(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private SearchBarBindingImpl(final View root, final Object[] bindings) {
        // Slot 0 is the root layout; slots 1 to 4 are the left icon, right icon, text field and
        // action button. Only the tagged views get their tags cleared below.
        super(root, (ImageView) bindings[1], (ImageView) bindings[2], (EditText) bindings[3], (ExtendedFloatingActionButton) bindings[4]);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.searchInput.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 2 goes on the right icon and id 1 on the left icon; onClick switches on these
        // numbers.
        presenterClearInputClickListener = new ClickHandler(this, 2);
        presenterOnTextChangedClickListener = new ClickHandler(this, 1);
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setQuery(final String query) {
        this.query = query;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.query);
        requestRebind();
    }

    @Override
    public final void setPresenter(final TextInputListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        requestRebind();
    }

    @Override
    public final void setTypeface(final Typeface typeface) {
        this.typeface = typeface;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.typeface);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = dirtyFlags;
            dirtyFlags = 0;
        }
        final String query = this.query;
        final Typeface typeface = this.typeface;
        // Query is rewritten on 0x1 or 0x8 and the typeface on 0x4 or 0x8; a presenter change
        // alone (0x2) touches no view.
        final long queryDirty = dirtyFlags2 & 0x9L;
        final long typefaceDirty = dirtyFlags2 & 0xcL;
        if ((dirtyFlags2 & 0x8L) != 0L) {
            this.leftIcon.setOnClickListener(presenterOnTextChangedClickListener);
            this.rightIcon.setOnClickListener(presenterClearInputClickListener);
            // Only the after-change slot is filled, so the watcher reports each edit through the
            // inverse listener and nothing else.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputandroidTextAttrChanged);
        }
        if (queryDirty != 0) {
            // The binding adapter skips the write when the field already holds the same text, so
            // the round trip from typing does not reset the field.
            TextViewBindingAdapter.setText(this.searchInput, query);
        }
        if (typefaceDirty != 0) {
            this.searchInput.setTypeface(typeface);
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (variableId == BR.presenter) {
            setPresenter((TextInputListener) variable);
        } else if (variableId == BR.query) {
            setQuery((String) variable);
        } else if (variableId == BR.typeface) {
            setTypeface((Typeface) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(final int sourceId) {
        // The left icon (id 1) calls onInputDismissed; the right icon (id 2) calls onTextChanged
        // with the current query, which is null if none was ever set or typed.
        if (sourceId != 1) {
            if (sourceId == 2) {
                final String query = this.query;
                final TextInputListener textInputListener = presenter;
                if (textInputListener != null) {
                    textInputListener.onTextChanged(query);
                }
            }
        } else {
            final TextInputListener textInputListener = presenter;
            if (textInputListener != null) {
                textInputListener.onInputDismissed();
            }
        }
    }

    /**
     * Copies the field's text into query; setQuery marks 0x1 and requests a rebind that writes the
     * same text back.
     */
    private void searchInputAfterTextChanged() {
        final String searchInputText = searchInput.getText().toString();
        this.setQuery(searchInputText);
    }
}
