/*
 * Two-way binding between a ControlState and a seek bar with a text label. The state is registered
 * as an observable, so its property changes return through onFieldChange as dirty bits.
 * executeBindings then pushes progress to the bar and a label from AppHelpers.percentLabel to the
 * text. When the user moves the bar, ControlProgressListener writes the progress back into the
 * state, calls its listener and raises a label change. Bits: 1 is a new state, 2 and 4 are state
 * fields, 8 is a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixratia.flower.photo.frame.app.BR;
import com.ixratia.flower.photo.frame.app.R;

import observable.ControlState;

public final class ControlTextBindingImpl extends ControlTextBinding{

    public final ControlProgressListener progressListener;
    public long dirtyFlags;

    public ControlTextBindingImpl(final View root) {
        // Three slots, each found by layout tag: the root LinearLayout at 0, the seek bar at 1 and
        // the label at 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, (SparseIntArray) null));
    }

    private ControlTextBindingImpl(final View root, final Object[] bindings) {
        super(root, (TextView)bindings[2], (SeekBar)bindings[1]);
        this.progressListener = new ControlProgressListener();
        this.dirtyFlags = -1L;
        this.label.setTag((Object)null);
        ((LinearLayout)bindings[0]).setTag((Object)null);
        this.seekBar.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        synchronized(this) {
            // Bit 8 alone is enough for the first pass, because every mask in executeBindings
            // includes it.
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
        // Local field 0 is the ControlState registered in setControlState. Field id 0 is a
        // whole-object change and sets the same bit as a new state, refreshing both the bar and
        // the label. Ids 15 and 16 set bits 2 and 4, which feed the bar and the label
        // respectively; any other id returns false.
        if (localFieldId == 0) {
            final ControlState controlState = (ControlState)object;
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                result = true;
            }
            else if (fieldId == 15) {
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                result = true;
            }
            else if (fieldId == 16) {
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
        String labelString = null;
        int progress = 0;
        long localState;
        ControlState controlState;

        synchronized(this) {
            localState = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        controlState = this.controlState;

        // Mask 11 is bits 8, 2 and 1. A null state leaves progress at 0, so the bar is reset to 0.
        if ((localState & 11L) != 0L && controlState != null)
            progress = controlState.progress;

        // Mask 13 is bits 8, 4 and 1; with no state, the label is set to null.
        if ((localState & 13L) != 0L) {
             if(controlState != null)
                 labelString = com.google.android.gms.internal.ads.AppHelpers.percentLabel(controlState.progress, controlState.max);

            TextViewBindingAdapter.setText(this.label, labelString);
        }
        // Equal values are skipped, so progress that came from the user's own drag is not written
        // back onto the bar.
        if ( (localState & 11L) != 0L && progress != this.seekBar.getProgress())
            this.seekBar.setProgress(progress);



        // The change listener is installed only on a full rebind; the null arguments leave the
        // start, stop and progress callbacks unset.
        if ( (localState & 8L) != 0L)
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, null, this.progressListener);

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
        if (variableId == BR.controlState) {
            setControlState((ControlState) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setControlState(final ControlState controlState) {
        // Moves observation to the new state under local field 0, so its notifications reach
        // onFieldChange.
        this.updateRegistration(0, controlState);
        this.controlState = controlState;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.controlState);
        this.requestRebind();
    }

    /**
     * Invoked by SeekBarBindingAdapter after the bar's progress changes; while no state is bound,
     * the change is ignored.
     */
    private final class ControlProgressListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            final ControlTextBinding binding = ControlTextBindingImpl.this;
            final int progress = binding.seekBar.getProgress();
            final ControlState controlState = binding.controlState;
            final boolean b = controlState != null;
            if (b) {
                controlState.progress = progress;
                if(controlState.listener != null)
                    controlState.listener.onShadowChanged(progress);

                // Raises a label change on the state so its observers can recompute the text; the
                // bar already shows the new value.
                controlState.notifyPropertyChanged(BR.label);
            }
        }
    }
}
