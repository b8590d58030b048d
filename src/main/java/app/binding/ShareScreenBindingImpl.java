/*
 * Drives a share screen from a ShareViewModel and a label array. The model supplies two flags that
 * show or hide pairs of views, and a mediaUri LiveData whose string is loaded into selectedIcon
 * with Glide; the labels are read only when a share button is tapped. Setters and LiveData changes
 * mark bits, and executeBindings applies only what those bits cover. onClick maps each button's
 * source id either to shareToApp with a label or to one of two action events carrying the current
 * media URI.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.ixratia.flower.photo.frame.app.BR;
import com.ixratia.flower.photo.frame.app.R;

import clicks.ClickHandler;
import app.share.ShareViewModel;
import events.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ShareScreenBindingImpl extends ShareScreenBinding implements ClickHandler.ClickCallback {

    /**
     * Views found by id, mapped to slots 10 and 11; no field keeps them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x1 mediaUri changed, 0x2 labels replaced, 0x4 model replaced, 0x8 full invalidate.
     */
    public long dirtyFlags = -1L;

    public final ClickHandler toolClickListener1;

    public final ClickHandler toolClickListener2;

    public final ClickHandler toolClickListener3;

    public final ClickHandler toolClickListener4;

    public final ClickHandler toolClickListener5;

    public final ClickHandler toolClickListener6;

    static {
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.adFrameLayout, 11);
    }

    public ShareScreenBindingImpl(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private ShareScreenBindingImpl(final View root, final Object[] bindings) {
        // Slot order differs from field order: button1 is slot 8, button2 slot 6, button3 slot 2,
        // button4 slot 3, button5 slot 5, button6 slot 4, selectedIcon 1, selectedImg 7 and
        // toolbarSelectedBottom 9, and slot 0 is the root LinearLayout.
        super(root, (ImageButton) bindings[8], (ImageButton) bindings[6], (ImageButton) bindings[2],
                (ImageButton) bindings[3], (ImageButton) bindings[5], (ImageButton) bindings[4],
                (ImageView) bindings[1], (View) bindings[7], (View) bindings[9]);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        final LinearLayout linearLayout2 = (LinearLayout) bindings[0];
        linearLayout2.setTag(null);
        selectedIcon.setTag(null);
        this.toolbarSelectedBottom.setTag(null);
        this.selectedImg.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids: 1 to 4 share with labels[0] to labels[3], 5 fires secondAction and 6 fires
        // firstAction; which button gets which handler is set in executeBindings.
        toolClickListener1 = new ClickHandler(this, 6);
        toolClickListener2 = new ClickHandler(this, 4);
        toolClickListener3 = new ClickHandler(this, 2);
        toolClickListener4 = new ClickHandler(this, 3);
        toolClickListener5 = new ClickHandler(this, 5);
        toolClickListener6 = new ClickHandler(this, 1);
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setModel(final ShareViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void setLabels(final String[] labels) {
        this.labels = labels;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.labels);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the mediaUri LiveData, is observed; fieldId 0 marks 0x1, and returning true
        // lets the base class schedule a rebind.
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

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ShareViewModel editorViewModel = this.model;
        int firstVisibility = 0;
        String image = null;
        int secondVisibility;
        // 0xd covers mediaUri, model and full invalidate; a labels change alone (0x2) updates no
        // view.
        if ((dirtyFlags & 0xdL) != 0L) {
            // The flags are plain fields, not LiveData, so they are re-read only when the model is
            // replaced or everything is invalidated.
            final long visibilityDirty = dirtyFlags & 0xcL;
            if (visibilityDirty != 0L) {
                boolean firstVisible;
                boolean secondVisible;
                // With no model, both flags are false, so every view they drive becomes GONE (8).
                if (editorViewModel != null) {
                    firstVisible = editorViewModel.firstVisible;
                    secondVisible = editorViewModel.secondVisible;
                } else {
                    firstVisible = false;
                    secondVisible = false;
                }
                if (visibilityDirty != 0L) {
                    // The 0x10 to 0x80 bits stay in this local copy; no later mask in this method
                    // tests them.
                    dirtyFlags |= firstVisible ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    dirtyFlags |= secondVisible ? 0x20L : 0x10L;
                }
                // Example: firstVisible true and secondVisible false make button1 and
                // toolbarSelectedBottom VISIBLE (0), and button2 and selectedImg GONE (8).
                secondVisibility = 8;
                firstVisibility = firstVisible ? 0 : 8;
                if (secondVisible) {
                    secondVisibility = 0;
                }
            } else {
                secondVisibility = 0;
                firstVisibility = 0;
            }
            final MutableLiveData<String> mediaUri;
            if (editorViewModel != null) {
                mediaUri = editorViewModel.mediaUri;
            } else {
                mediaUri = null;
            }
            // Observes the current model's mediaUri in slot 0 and drops the previous model's, so
            // later URI changes arrive as bit 0x1.
            updateLiveDataRegistration(0, mediaUri);
            if (mediaUri != null) {
                image = mediaUri.getValue();
            }
        } else {
            secondVisibility = 0;
        }
        // When only 0x1 is set, the zero defaults above are never applied, because this mask needs
        // 0x4 or 0x8.
        if ((0xcL & dirtyFlags) != 0L) {
            this.button1.setVisibility(firstVisibility);
            this.button2.setVisibility(secondVisibility);
            this.selectedImg.setVisibility(secondVisibility);
            this.toolbarSelectedBottom.setVisibility(firstVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Mapping: button1 to id 6 (firstAction), button2 to id 5 (secondAction), button3 to
            // id 1 (labels[0]), button4 to id 2 (labels[1]), button5 to id 3 (labels[2]) and
            // button6 to id 4 (labels[3]).
            this.button1.setOnClickListener(toolClickListener1);
            this.button2.setOnClickListener(toolClickListener5);
            this.button3.setOnClickListener(toolClickListener6);
            this.button4.setOnClickListener(toolClickListener3);
            this.button5.setOnClickListener(toolClickListener4);
            this.button6.setOnClickListener(toolClickListener2);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            final ImageView imageView = this.selectedIcon;
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            Intrinsics.checkNotNullParameter(image, "image");
            // The image is the string read from mediaUri above, so this load is redone whenever
            // 0x1, 0x4 or 0x8 is set.
            Glide.with(imageView.getContext()).load(image).into(imageView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
        if (variableId == BR.labels) {
            setLabels((String[]) variable);
        } else if (variableId == BR.viewModel) {
            setModel((ShareViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(final int sourceId) {
        String[] array;
        ShareViewModel editorViewModel;
        // Example: a tap on button4 arrives as id 2 and shares to labels[1].
        switch (sourceId) {
            case 1: {
                array = this.labels;
                editorViewModel = model;
                // Both the model and the labels must be set, or the tap is ignored.
                if (editorViewModel != null && array != null) {
                    // getFromArray reads the array at the given position through the binding helper.
                    editorViewModel.shareToApp(ViewDataBinding.getFromArray(array, 0));
                }
                return;
            }
            case 2: {
                array = this.labels;
                editorViewModel = model;
                if (editorViewModel != null && array != null) {
                    editorViewModel.shareToApp(ViewDataBinding.getFromArray(array, 1));
                }
                return;
            }
            case 3: {
                array = this.labels;
                editorViewModel = model;
                if (editorViewModel != null && array != null) {
                    editorViewModel.shareToApp(ViewDataBinding.getFromArray(array, 2));
                }
                return;
            }
            case 4: {
                array = this.labels;
                editorViewModel = model;
                if (editorViewModel != null && array != null) {
                    editorViewModel.shareToApp(ViewDataBinding.getFromArray(array, 3));
                }
                return;
            }
            case 5: {
                editorViewModel = model;
                if (editorViewModel != null) {
                    // Reads the URI at tap time rather than the value last bound, then posts it to
                    // secondAction.
                    final Object value = editorViewModel.mediaUri.getValue();
                    ((SingleLiveEvent) editorViewModel.secondAction).setValue(value);
                }
                return;
            }
            case 6: {
                editorViewModel = model;
                if (editorViewModel != null) {
                    // Same as id 5 but through firstAction; a null URI is passed on unchanged.
                    final Object value = editorViewModel.mediaUri.getValue();
                    ((SingleLiveEvent) editorViewModel.firstAction).setValue(value);
                }
                return;
            }
            default: {
                return;
            }
        }
    }
}
