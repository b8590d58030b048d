package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.handlers.SliderViewModel;

import com.smarteist.autoimageslider.SliderLayout;

/**
 * Exposes the four home cards and the image slider; the view model supplies slider contents and
 * card actions.
 */
public abstract class HomeScreenBinding extends ViewDataBinding {
    public final CardView cardFirst;
    public final CardView cardFourth;
    public final CardView cardSecond;
    public final CardView cardThird;
    public final SliderLayout slider;
    public SliderViewModel viewModel;

    public HomeScreenBinding(View view, CardView cardView, CardView cardView2, CardView cardView3, CardView cardView4, SliderLayout sliderLayout) {
        super(null, view, 2);
        this.cardFirst = cardView;
        this.cardSecond = cardView2;
        this.cardThird = cardView3;
        this.cardFourth = cardView4;
        this.slider = sliderLayout;
    }

    public abstract void setViewModel(SliderViewModel homeHandler);
}
