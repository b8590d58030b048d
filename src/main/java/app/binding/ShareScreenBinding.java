/*
 * Base binding for a share screen. It holds the tool buttons, the selected-image views and the two
 * variables the concrete binding reads: labels for share targets, and the ShareViewModel for
 * visibility flags, the image URI and actions.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.share.ShareViewModel;

/**
 * Share screen with six tool buttons, a selected-tool icon and two indicator views driven by the
 * model.
 */
public abstract class ShareScreenBinding extends ViewDataBinding {

    public final ImageButton button1;

    public final ImageButton button2;

    public final ImageButton button3;

    public final ImageButton button4;

    public final ImageButton button5;

    public final ImageButton button6;

    /**
     * Share target names; the concrete binding passes entries 0 to 3 to shareToApp on taps of
     * button3 to button6.
     */
    public String[] labels;

    public ShareViewModel model;

    /**
     * Shows the image loaded from the model's mediaUri.
     */
    public final ImageView selectedIcon;

    public final View selectedImg;

    public final View toolbarSelectedBottom;


    public ShareScreenBinding(final View view, final ImageButton button1,
                                final ImageButton button2, final ImageButton button3,
                                final ImageButton button4, final ImageButton button5,
                                final ImageButton button6, final ImageView selectedIcon, final View selectedImg,
                                final View toolbarSelectedBottom) {
        // One local field slot, used for the model's mediaUri LiveData.
        super(null, view, 1);
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.selectedIcon = selectedIcon;
        this.selectedImg = selectedImg;
        this.toolbarSelectedBottom = toolbarSelectedBottom;
    }

    public abstract void setLabels(String[] labels);

    public abstract void setModel(ShareViewModel model);
}
