/*
 * Two-way binding between a SliderState and a seek bar with a text label; the state is observed
 * under local field 0. State field changes become dirty bits in onFieldChange. executeBindings
 * sets the label from AppHelpers.percentLabel and the bar from the state's progress. When the user
 * drags, SliderProgressListener stores the progress, calls the state's OpacityListener and raises
 * a label change. Bits: 1 is a new state, 2 and 4 are state fields, 8 is a full rebind.
 */
package app.binding;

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

import app.ui.editor.OpacityListener;
import observable.SliderState;

public final class SliderTextBindingImpl extends SliderTextBinding {

    public final SliderProgressListener progressListener;
    public long dirtyFlags;

    public SliderTextBindingImpl(View view) {
        // Three slots found by layout tag: the root LinearLayout at 0, the seek bar at 1 and the
        // label at 2.
        this(view, mapBindings(null, view, 3, null, null));
    }

    private SliderTextBindingImpl(View view, Object[] arrobj) {
        super(view, (TextView) arrobj[2], (SeekBar) arrobj[1]);
        this.progressListener = new SliderProgressListener();
        this.dirtyFlags = -1L;
        this.label.setTag(null);
        ((LinearLayout) arrobj[0]).setTag(null);
        this.seekBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        String labelText;
        int progress;
        SliderState sliderState;
        SeekBar seekbar;
        labelText = null;
        progress = 0;

        synchronized(this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        sliderState = this.sliderState;

        // Mask 15 covers every bit. Within it, mask 13 (bits 8, 4 and 1) governs the label and
        // mask 11 (bits 8, 2 and 1) governs the progress. A null state leaves the label null and
        // progress at 0.
        if( (localDirtyFlags & 15L) != 0L ) {
            if ( (localDirtyFlags & 13L) != 0L && sliderState != null)
                labelText = com.google.android.gms.internal.ads.AppHelpers.percentLabel(sliderState.progress, sliderState.max);

            if ( (localDirtyFlags & 11L) != 0L)
                if(sliderState != null)
                    progress = sliderState.progress;
        }

        // With only bit 4 set, the label is rebuilt and the bar is left alone.
        if ( (localDirtyFlags & 13L) != 0L)
            TextViewBindingAdapter.setText(this.label, labelText);

        if ( (localDirtyFlags & 11L) != 0L) {
            seekbar = this.seekBar;
            // Equal values are skipped, so progress from the user's own drag is not written back.
            // Example: with state progress 30 and the bar at 30, nothing is set.
            if ( progress != seekbar.getProgress())
                seekbar.setProgress(progress);
        }

        // The inverse listener is installed only on a full rebind; the null arguments leave the
        // other seek bar callbacks unset.
        if((localDirtyFlags & 8L) != 0L)
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, null, this.progressListener);

    }



    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            SliderState localSliderState = (SliderState) object;
            boolean localBoolean = true;
            // Field id 0 is a whole-object change and acts like a new state. Id 15 feeds the bar
            // and id 16 the label; any other id returns false, so nothing is rebound.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
            } else if (fieldId == 15) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
            } else if (fieldId == 16) {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
            } else {
                localBoolean = false;
            }
            return localBoolean;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.sliderState) {
            setSliderState((SliderState) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setSliderState(SliderState sliderState) {
        // Moves observation to the new state, so its notifications reach onFieldChange under local
        // field 0.
        updateRegistration(0, sliderState);
        this.sliderState = sliderState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.sliderState);
        requestRebind();
    }

    /**
     * Invoked by SeekBarBindingAdapter after the bar's progress changes; while no state is bound,
     * the change is ignored.
     */
    private final class SliderProgressListener implements InverseBindingListener {

        @Override
        public final void onChange() {
            SliderState sliderState;

            int localSeekBarProgress = SliderTextBindingImpl.this.seekBar.getProgress();

            sliderState = SliderTextBindingImpl.this.sliderState;

            if (sliderState != null) {
                sliderState.progress = localSeekBarProgress;

                OpacityListener localOpacityListener = sliderState.listener;

                // The state already holds the new progress when the OpacityListener and the label
                // observers run.
                if (localOpacityListener != null)
                    localOpacityListener.onOpacityChanged(localSeekBarProgress);

                sliderState.notifyPropertyChanged(BR.label);
            }
        }
    }
}
