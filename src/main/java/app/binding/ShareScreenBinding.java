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
     * Tool buttons 1 to 4 send labels 0 to 3 from this array to the model.
     */
    public String[] labels;

    public ShareViewModel model;

    public final ImageView selectedIcon;

    public final View selectedImg;

    public final View toolbarSelectedBottom;


    public ShareScreenBinding(final View view, final ImageButton imageButton,
                                final ImageButton imageButton2, final ImageButton imageButton3,
                                final ImageButton imageButton4, final ImageButton imageButton5,
                                final ImageButton imageButton6, final ImageView imageView, final View view2,
                                final View view3) {
        // One observable slot, used for the model's mediaUri.
        super(null, view, 1);
        this.button1 = imageButton;
        this.button2 = imageButton2;
        this.button3 = imageButton3;
        this.button4 = imageButton4;
        this.button5 = imageButton5;
        this.button6 = imageButton6;
        this.selectedIcon = imageView;
        this.selectedImg = view2;
        this.toolbarSelectedBottom = view3;
    }

    public abstract void setLabels(String[] strs);

    public abstract void setModel(ShareViewModel model);
}
