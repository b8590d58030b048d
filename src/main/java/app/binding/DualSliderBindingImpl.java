/*
 * Two-way binding between a DualSliderState and two seek bars inside a container. The state is
 * observed under local field 0, and its field changes set dirty bits in onFieldChange.
 * executeBindings copies leftProgress and rightProgress onto the bars. Each bar has its own
 * inverse listener, which writes the user's progress back into the state and forwards it to the
 * state's listener. The container is shown only on API 21 and above. Bits: 1 is a new state, 2 the
 * left bar, 4 the right bar, 8 a full rebind.
 */
package app.binding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.ixratia.flower.photo.frame.app.BR;
import com.ixratia.flower.photo.frame.app.R;

import observable.DualSliderState;

public final class DualSliderBindingImpl extends DualSliderBinding {
    public final LinearLayout container;
    public final LeftSliderListener leftListener;
    public final RightSliderListener rightListener;
    public long dirtyFlags;

    public DualSliderBindingImpl(final View root) {
        // Four slots found by layout tag: the ScrollView at 0, the container at 1, the left bar at
        // 2 and the right bar at 3.
        this(root, mapBindings(null, root, 4, null, (SparseIntArray) null));
    }

    private DualSliderBindingImpl(final View root, final Object[] bindings) {
        super(root, (SeekBar)bindings[2], (SeekBar)bindings[3]);
        this.leftListener = new LeftSliderListener();
        this.rightListener = new RightSliderListener();
        this.dirtyFlags = -1L;
        ((ScrollView)bindings[0]).setTag((Object)null);
        (this.container = (LinearLayout)bindings[1]).setTag((Object)null);
        this.leftSeekBar.setTag((Object)null);
        this.rightSeekBar.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        synchronized(this) {
            // Bit 8 is in every mask, so the first pass sets both bars, the visibility and both
            // listeners.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean result = false;
        if (localFieldId == 0) {
            final DualSliderState dualSliderState = (DualSliderState)object;
            // Field id 0 is a whole-object change and refreshes both bars, as a new state does. Id
            // 4 sets bit 2 for the left bar and id 21 sets bit 4 for the right bar; any other id
            // returns false.
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                result = true;
            }
            else if (fieldId == 4) {
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                result = true;
            }
            else if (fieldId == 21) {
                synchronized(this) {
                    this.dirtyFlags |= 0x4L;
                }
                result = true;
            }
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        int rightProgress;
        int leftProgress;
        synchronized(this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Mask 15 covers every bit; when none is set, both progress values stay 0 and nothing
        // below changes a view.
        if (( localDirtyFlags & 15L) != 0L) {
            final DualSliderState dualSliderState = this.dualSliderState;
            // Mask 13 is bits 8, 4 and 1, which affect the right bar; mask 11 (bits 8, 2 and 1)
            // plays the same role for the left bar. A null state yields 0.
            rightProgress = ((localDirtyFlags & 13L) != 0L && dualSliderState != null)
                    ? dualSliderState.rightProgress
                    : 0;

            leftProgress = ((localDirtyFlags & 11L) != 0L && dualSliderState != null)
                    ? dualSliderState.leftProgress
                    : 0;
        }
        else {
            rightProgress = 0;
            leftProgress = 0;
        }

        // records which SDK branch the visibility takes; these bits are not read afterwards
        if ( (localDirtyFlags & 8L) != 0L) {
            localDirtyFlags |= Build.VERSION.SDK_INT >= 21 ? 32L : 16L;
        }

        if (( localDirtyFlags & 8L) != 0L) {

            // The values 8 and 0 are View.GONE and View.VISIBLE, so below API 21 the sliders are
            // hidden.
            this.container.setVisibility(Build.VERSION.SDK_INT < 21 ? 8 : 0 );
            // The listeners are attached only on a full rebind; the null arguments leave the other
            // seek bar callbacks unset.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.leftSeekBar, null, null, null, this.leftListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.rightSeekBar, null, null, null, this.rightListener);
        }

        // Only differing values are pushed, so progress from a drag is not written back onto its
        // own bar. Example: with bit 2 set, leftProgress 40 and the bar at 40, nothing is set.
        if ((localDirtyFlags & 11L) != 0L && leftProgress != this.leftSeekBar.getProgress())
            this.leftSeekBar.setProgress(leftProgress);


        if ((localDirtyFlags & 13L) != 0L && rightProgress != this.rightSeekBar.getProgress())
            this.rightSeekBar.setProgress(rightProgress);

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (variableId == BR.dualSliderState) {
            setDualSliderState((DualSliderState) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setDualSliderState(final DualSliderState dualSliderState) {
        // Moves observation to the new state under local field 0, so onFieldChange receives its
        // notifications.
        this.updateRegistration(0, dualSliderState);
        this.dualSliderState = dualSliderState;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.dualSliderState);
        this.requestRebind();
    }

    /**
     * Fires after the left bar's progress changes. When a state is bound, it stores the value as
     * leftProgress, calls onLineSpacingChanged and raises a leftProgress change.
     */
    private final class LeftSliderListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            final DualSliderBinding binding = DualSliderBindingImpl.this;
            final int mProgress = binding.leftSeekBar.getProgress();
            final DualSliderState dualSliderState = binding.dualSliderState;
            final boolean b = dualSliderState != null;
            if (b) {
                dualSliderState.leftProgress = mProgress;
                if(dualSliderState.listener != null)
                    dualSliderState.listener.onLineSpacingChanged(mProgress);

                dualSliderState.notifyPropertyChanged(BR.leftProgress);
            }
        }
    }

    /**
     * Does the same as the left listener for the right bar, using rightProgress and
     * onLetterSpacingChanged.
     */
    private final class RightSliderListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            final DualSliderBinding binding = DualSliderBindingImpl.this;
            final int mProgress = binding.rightSeekBar.getProgress();
            final DualSliderState dualSliderState = binding.dualSliderState;
            final boolean b = dualSliderState != null;
            if (b) {
                dualSliderState.rightProgress = mProgress;
                if(dualSliderState.listener != null)
                    dualSliderState.listener.onLetterSpacingChanged(mProgress);

                dualSliderState.notifyPropertyChanged(BR.rightProgress);
            }
        }
    }
}
