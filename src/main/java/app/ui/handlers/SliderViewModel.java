/*
 * Holds a slider image repository and the state its UI observes: the image array, an error id and
 * four one-shot string events. The nested factory carries the source and error id into each
 * SliderViewModel it creates. The constructor takes arguments that a no-argument factory cannot
 * supply.
 */
package app.ui.handlers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.List;

import slides.AssetSlideSource;
import repository.SliderImageRepository;
import events.SingleLiveEvent;

public final class SliderViewModel extends ViewModel {

    public final SliderImageRepository sliderImageRepository;

    public final int errorMessageId;

    public final MutableLiveData<String[]> sliderImages = new MutableLiveData<>();

    public final MutableLiveData<Integer> errors = new MutableLiveData<>();

    /**
     * Arrays.asList gives a fixed-size list of four. Entries can be replaced, but add or remove
     * throws UnsupportedOperationException.
     */
    public final List<SingleLiveEvent<String>> valueSetters = Arrays.asList(new SingleLiveEvent<String>(), new SingleLiveEvent<String>(), new SingleLiveEvent<String>(), new SingleLiveEvent<String>());

    public static final class SliderViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        public final SliderImageRepository repository;

        public final int errorMessageId;

        public SliderViewModelFactory(AssetSlideSource slideSource, int errorMessageId) {
            this.repository = slideSource;
            this.errorMessageId = errorMessageId;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored. Every call returns a new SliderViewModel with the same
            // repository and error id.
            return (T) new SliderViewModel(this.repository, this.errorMessageId);
        }
    }

    public SliderViewModel(SliderImageRepository sliderImageRepository, int errorMessageId) {
        this.sliderImageRepository = sliderImageRepository;
        this.errorMessageId = errorMessageId;
    }
}
