/*
 * Binds a screen's progress bar and container to two Boolean LiveData on WorksViewModel: loading
 * shows the progress bar, and hasItems hides the container. setState marks bit 0x4, while changes
 * to the observed LiveData come back through onFieldChange: slot 0, for loading, sets 0x1 and slot
 * 1, for hasItems, sets 0x2. executeBindings re-reads only the values whose bits are set and
 * applies each visibility only when its own mask matched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ixratia.flower.photo.frame.app.BR;
import com.ixratia.flower.photo.frame.app.R;

import works.WorksViewModel;

public final class MyWorksBinding extends ProgressBinding {

    /**
     * Extra views the layout names by id rather than by tag, mapped to binding slots 3 to 5; no
     * field here keeps them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 loading changed, 0x2 hasItems changed, 0x4 state replaced, 0x8 full invalidate.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.listMyWorks, 3);
        sViewsWithIds.put(R.id.bg_image, 4);
        sViewsWithIds.put(R.id.adHolder, 5);
    }

    public MyWorksBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private MyWorksBinding(final View root, final Object[] bindings) {
        // Slot 2 is the progress bar, slot 1 the container and slot 0 the root LinearLayout.
        super(root, (ProgressBar) bindings[2], (RelativeLayout) bindings[1]);
        this.progressBar.setTag(null);
        this.container.setTag(null);
        final LinearLayout rootElement = (LinearLayout) bindings[0];
        rootElement.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setState(final WorksViewModel state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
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
        if (variableId == BR.viewModel) {
            setState((WorksViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WorksViewModel state = this.state;
        int containerVisibility = 0;
        int progressVisibility;
        // 0xf covers every input bit; with none set, the pass touches no view.
        if ((dirtyFlags & 0xfL) != 0L) {
            // Loading must be re-read when it, the state or everything changed (0x1, 0x4 or 0x8).
            long loadingDirty = dirtyFlags & 0xdL;
            Boolean hasItemsValue = null;
            if (loadingDirty != 0L) {
                MutableLiveData<Boolean> loading;
                if (state != null) {
                    loading = state.loading;
                } else {
                    loading = null;
                }
                // Re-registers the observer on slot 0 so later loading changes set bit 0x1 through
                // onFieldChange.
                updateLiveDataRegistration(0, loading);
                Boolean loadingValue;
                if (loading != null) {
                    loadingValue = loading.getValue();
                } else {
                    loadingValue = null;
                }
                boolean flag;
                if (loadingValue == null) {
                    flag = false;
                } else {
                    flag = loadingValue;
                }
                if (loadingDirty != 0L) {
                    // The 0x40 and 0x80 bits go only into this local copy; no later mask in this
                    // method tests them.
                    dirtyFlags |= flag ? 0x80L : 0x40L;
                }
                // A null state, a null LiveData or a null value all count as not loading, which
                // gives GONE (8).
                if (!flag) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            // hasItems depends on 0x2, 0x4 and 0x8, so a loading-only change (0x1) skips this
            // block and leaves the container as it is.
            long hasItemsDirty = dirtyFlags & 0xeL;
            if (hasItemsDirty != 0L) {
                MutableLiveData<Boolean> hasItems;
                if (state != null) {
                    hasItems = state.hasItems;
                } else {
                    hasItems = null;
                }
                updateLiveDataRegistration(1, hasItems);
                if (hasItems != null) {
                    hasItemsValue = hasItems.getValue();
                }
                boolean flag;
                if (hasItemsValue == null) {
                    flag = false;
                } else {
                    flag = hasItemsValue;
                }
                if (hasItemsDirty != 0L) {
                    dirtyFlags |= flag ? 0x20L : 0x10L;
                }
                // True hides the container (GONE); false or null keeps it VISIBLE (0).
                if (flag) {
                    containerVisibility = 8;
                }
            }
        } else {
            progressVisibility = 0;
        }
        // Example: loading turns false after a state is set, so onFieldChange sets 0x1. Only this
        // mask matches, and the progress bar becomes GONE while the container is untouched.
        if ((dirtyFlags & 0xdL) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.container.setVisibility(containerVisibility);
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
        // Slot 1 changes go to markHasItemsDirty; slots other than 0 and 1 do not belong to this
        // binding and return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return markHasItemsDirty(fieldId);
        }
        // Only fieldId 0 marks the loading bit; returning true lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    public final boolean markHasItemsDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
