/*
 * Binding for a LinearLayout holding a RecyclerView, with no variables and no observables. It only
 * maps the views and hands the list to the RecyclerBinding constructor, so rebinding has nothing
 * to update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixratia.flower.photo.frame.app.R;

public final class RecyclerListBinding extends RecyclerBinding{

    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        // The list is found by its id into slot 1; the root LinearLayout takes slot 0 through its
        // layout tag.
        viewIdIndex.put(R.id.list, 1);
    }

    public long dirtyFlags = -1L;

    public RecyclerListBinding(View view) {
        this(view, mapBindings(null, view, 2, null, viewIdIndex));
    }

    private RecyclerListBinding(View view, Object[] arrobj) {
        super(view, (RecyclerView) arrobj[1]);
        ((LinearLayout) arrobj[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Only clears the pending bit, because no view here depends on data.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
