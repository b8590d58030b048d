/*
 * Binds the home screen to a SliderViewModel: it fills the slider from live data and sends card
 * clicks to the view model's value setters. The live values are registered in local slots 0 and 1.
 * Their changes reach onFieldChange, which sets flag bit 1 or bit 2, and the next executeBindings
 * rebuilds the slider. Setting the view model sets bit 4, which re-registers both live values.
 * Each card gets a ClickHandler with a source id from 1 to 4, and onClick maps that id to one
 * setter.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.ui.handlers.SliderViewModel;

import clicks.ClickHandler;

import com.ixratia.flower.photo.frame.app.BR;
import com.ixratia.flower.photo.frame.app.R;
import com.smarteist.autoimageslider.SliderLayout;

import kotlin.jvm.internal.Intrinsics;

import slideclick.ResourceSlideClickListener;
import slideclick.UrlSlideClickListener;

import slider.SliderItemView;

public final class HomeScreenBindingImpl extends HomeScreenBinding implements ClickHandler.ClickCallback {
    public static final SparseIntArray viewIdMap;
    public final ClickHandler fourthCardCallback;
    public final ClickHandler secondCardCallback;
    public final ClickHandler thirdCardCallback;
    public final ClickHandler firstCardCallback;
    public long dirtyFlags;

    static {
        // Views that have no binding expressions are placed at indexes 6 to 9, so mapBindings
        // fills a 10-slot array that includes them.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 6);
        viewIdMap.put(R.id.menuContent, 7);
        viewIdMap.put(R.id.adsLayout, 8);
        viewIdMap.put(R.id.adHolder, 9);
    }

    public HomeScreenBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewIdMap));
    }

    // the bound views are looked up once and passed on to the base binding
    private HomeScreenBindingImpl(View view, Object[] bindings) {
        // Index order differs from card order: cardSecond comes from index 4 and cardThird from
        // index 3, while index 0 is the root layout.
        super(view, (CardView) bindings[2], (CardView) bindings[4], (CardView) bindings[3], (CardView) bindings[5], (SliderLayout) bindings[1]);
        dirtyFlags = -1;
        cardFirst.setTag(null);
        cardSecond.setTag((Object) null);
        cardThird.setTag((Object) null);
        cardFourth.setTag((Object) null);
        slider.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        fourthCardCallback = new ClickHandler(this, 4);
        secondCardCallback = new ClickHandler(this, 2);
        thirdCardCallback = new ClickHandler(this, 3);
        firstCardCallback = new ClickHandler(this, 1);
        synchronized (this) {
            // Bit 8 falls inside masks 13 and 14, so the first pass registers both live values and
            // runs both slider passes.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        String[] sliderImages = null;
        int defaultImageRes = 0;
        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0L;
        }
        SliderViewModel model = viewModel;
        // bit 1: slider images, bit 2: default slider image, bit 4: view model, bit 8: initial binding
        if ((dirtyFlag & 15L) != 0) {
            // Mask 13 covers bits 1, 4 and 8: a change in the images, a new view model, or a full
            // binding.
            if ((dirtyFlag & 13L) != 0) {
                MutableLiveData<String[]> sliderImagesData = null;
                if (model != null) {
                    sliderImagesData = model.sliderImages;
                }
                // Registers the live value so its later changes set flag bit 1 through onFieldChange.
                updateLiveDataRegistration(0, sliderImagesData);
                if (sliderImagesData != null) {
                    sliderImages = sliderImagesData.getValue();
                }
            }
            // Mask 14 covers bits 2, 4 and 8, and registers the errors live value in slot 1 so
            // that its changes set bit 2.
            if ((dirtyFlag & 14L) != 0) {
                MutableLiveData<Integer> errorsData = null;
                if (model != null) {
                    errorsData = model.errors;
                }
                updateLiveDataRegistration(1, errorsData);
                Integer errorValue = null;
                if (errorsData != null) {
                    errorValue = errorsData.getValue();
                }
                // A missing or null value leaves the resource id at 0.
                if (errorValue != null) {
                    defaultImageRes = errorValue;
                }
            }
        }
        if ((dirtyFlag & 8L) != 0) {
            // The callbacks are crossed: cardSecond sends id 3 and cardThird sends id 2. Through
            // onClick this gives cardFirst setter 0, cardSecond setter 3, cardThird setter 1 and
            // cardFourth setter 2.
            cardFirst.setOnClickListener(this.firstCardCallback);
            cardSecond.setOnClickListener(thirdCardCallback);
            cardThird.setOnClickListener(secondCardCallback);
            cardFourth.setOnClickListener(fourthCardCallback);
        }
        // Replaces all slides with one slide built from the errors resource id, centered to fit,
        // using a resource click listener.
        if ((dirtyFlag & 14L) != 0) {
            SliderLayout layout = slider;
            int imageRes = defaultImageRes;
            Intrinsics.checkNotNullParameter(layout, "sliderLayout");
            layout.clearSliderViews();
            SliderItemView view = new SliderItemView(layout.getContext());
            // A slide holds either a text path or a resource id, so a new view that already has
            // text is rejected.
            if (!TextUtils.isEmpty(view.text)) {
                throw new IllegalStateException("Can't set multiple images");
            }
            view.imageResId = imageRes;
            view.scaleType = ImageView.ScaleType.FIT_CENTER;
            view.clickListener = new ResourceSlideClickListener();
            layout.addSliderView(view);
        }
        // When both passes run, as with bit 4 or bit 8, this pass runs second and clears the
        // single resource slide. The slider then shows only the image list, or nothing when that
        // list is null or empty.
        if ((dirtyFlag & 13L) != 0) {
            SliderLayout layout = slider;
            Intrinsics.checkNotNullParameter(layout, "sliderLayout");
            // A null array is treated as empty, which gives zero slides.
            int length = sliderImages != null ? sliderImages.length : 0;
            layout.clearSliderViews();
            // Adds one center-cropped slide per path, each with a URL click listener, in array
            // order.
            for (int i = 0; i < length; i++) {
                SliderItemView itemView = new SliderItemView(layout.getContext());
                String imagePath = sliderImages != null ? sliderImages[i] : null;
                if (itemView.imageResId != 0) {
                    throw new IllegalStateException("Can't set multiple images");
                }
                itemView.text = imagePath;
                itemView.scaleType = ImageView.ScaleType.CENTER_CROP;
                itemView.clickListener = new UrlSlideClickListener();
                layout.addSliderView(itemView);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 repeats everything: both registrations, both slider passes and the click
            // listeners.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((SliderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SliderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next pass drop the old model's live values and register the new
            // model's live values.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the images live value. Field id 0 marks bit 1; any other id is ignored.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        return true;
                    }
                }
                return false;
            case 1: {
                return onDefaultImageChange(fieldId);
            }
        }
        return false;
    }

    /**
     * Handles slot 1, the errors live value: field id 0 sets bit 2, so only the single default
     * slide is rebuilt.
     */
    public final boolean onDefaultImageChange(int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // Without a view model a click does nothing; otherwise it writes an empty string to the
        // chosen setter. For example, id 3, from cardSecond, writes to valueSetters index 3.
        SliderViewModel handler = viewModel;
        boolean hasViewModel = handler != null;
        // click ids map to the card actions of the view model
        switch (sourceId) {
            case 1:
                if(!hasViewModel) return;
                handler.valueSetters.get(0).setValue("");
                break;
            case 2:
                if(!hasViewModel) return;
                handler.valueSetters.get(1).setValue("");
                break;
            case 3:
                if(!hasViewModel) return;
                handler.valueSetters.get(3).setValue("");
                break;
            case 4:
                if(!hasViewModel) return;
                handler.valueSetters.get(2).setValue("");
        }
    }
}
