/*
 * The abstract binding for the home screen: four clickable cards, an image slider, and the
 * SliderViewModel that supplies the slider content and the card actions.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.SliderViewModel;

import com.smarteist.autoimageslider.SliderLayout;

public abstract class HomeScreenBinding extends ViewDataBinding {
    public final CardView cardFirst;
    public final CardView cardFourth;
    public final CardView cardSecond;
    public final CardView cardThird;
    public final SliderLayout slider;
    public SliderViewModel viewModel;

    public HomeScreenBinding(View view, CardView cardFirst, CardView cardSecond, CardView cardThird, CardView cardFourth, SliderLayout slider) {
        // Two observable local slots, which the implementation uses for the view model's
        // slider-images and errors live data.
        super(null, view, 2);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.slider = slider;
    }

    public abstract void setViewModel(SliderViewModel homeHandler);
}
