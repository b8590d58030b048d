/*
 * Shows or hides a row's progress bar from the Boolean visible LiveData of the bound
 * ProgressViewModel. setItem marks bit 0x2, a change to the observed LiveData marks 0x1 through
 * onFieldChange, and invalidateAll marks 0x4. executeBindings re-reads the value whenever any of
 * these bits is set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ixratia.flower.photo.frame.app.BR;
import com.ixratia.flower.photo.frame.app.R;

import progress.ProgressViewModel;

public final class ProgressItemBindingImpl extends ProgressItemBinding {

    /**
     * Bits: 0x1 visible changed, 0x2 item replaced, 0x4 full invalidate; the -1 start value is
     * replaced in the constructor.
     */
    public long dirtyFlags = -1L;

    public ProgressItemBindingImpl(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private ProgressItemBindingImpl(final View root, final Object[] bindings) {
        // Slot 1 is the progress bar and slot 0 the root LinearLayout.
        super(root, (ProgressBar) bindings[1]);
        this.progressBar.setTag(null);
        final LinearLayout rootElement = (LinearLayout) bindings[0];
        rootElement.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setItem(final ProgressViewModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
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
        if (variableId == BR.viewModel) {
            setItem((ProgressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ProgressViewModel item = this.item;
        final long itemDirty = dirtyFlags & 7L;
        int item_visibleGONEVISIBLE = 0;
        if (itemDirty != 0L) {
            Boolean value = null;
            final MutableLiveData<Boolean> liveData;
            if (item != null) {
                liveData = item.visible;
            } else {
                liveData = null;
            }
            // Observes the current item's LiveData in slot 0 and drops the previous one, so a
            // replaced item no longer triggers updates.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                value = liveData.getValue();
            }
            final boolean flag;
            // A null item, LiveData or value counts as false; true gives VISIBLE (0), and anything
            // else gives GONE (8).
            if (value == null) {
                flag = false;
            } else {
                flag = value;
            }
            if (itemDirty != 0L) {
                // The 8 and 16 bits go only into the local copy; the mask below tests just the low
                // three bits.
                dirtyFlags |= flag ? 16L : 8L;
            }
            if (!flag) {
                item_visibleGONEVISIBLE = 8;
            }
        }
        // Example: visible posts true, so only 0x1 is set; 7 matches and the bar turns VISIBLE.
        if ((dirtyFlags & 7L) != 0L) {
            this.progressBar.setVisibility(item_visibleGONEVISIBLE);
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
        boolean changed = false;
        // Only slot 0 exists here, and only fieldId 0 from it marks the bit and returns true,
        // which lets the base class schedule a rebind.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
}
