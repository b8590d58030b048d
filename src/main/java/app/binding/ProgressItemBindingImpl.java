package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.ixratia.flower.photo.frame.app.R;

import progress.ProgressViewModel;

public final class ProgressItemBindingImpl extends ProgressItemBinding {

    /**
     * Bit 0x1 marks a visible change, 0x2 a new item and 0x4 the first bind.
     */
    public long dirtyFlags = -1L;

    public ProgressItemBindingImpl(final View root) {
        this(root, ViewDataBinding.i(root, 2, null));
    }

    private ProgressItemBindingImpl(final View root, final Object[] bindings) {
        super(root, (ProgressBar) bindings[1]);
        this.progressBar.setTag(null);
        final LinearLayout rootElement = (LinearLayout) bindings[0];
        rootElement.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        l();
    }

    @Override
    public final void setItem(final ProgressViewModel object) {
        this.item = object;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        d(22);
        l();
    }

    @Override
    public final void e() {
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
            final androidx.lifecycle.t_2<Boolean> liveData;
            if (item != null) {
                liveData = item.visible;
            } else {
                liveData = null;
            }
            // Watches the new live data so its later changes set bit 0x1.
            n(0, liveData);
            if (liveData != null) {
                value = liveData.d();
            }
            final boolean flag;
            // A null item, null live data or null value counts as hidden.
            if (value == null) {
                flag = false;
            } else {
                flag = value;
            }
            if (itemDirty != 0L) {
                dirtyFlags |= flag ? 16L : 8L;
            }
            // Hidden maps to 8 and shown to 0.
            if (!flag) {
                item_visibleGONEVISIBLE = 8;
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.progressBar.setVisibility(item_visibleGONEVISIBLE);
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean j(Object object, int localFieldId, int fieldId) {
        boolean changed = false;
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
