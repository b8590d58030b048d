package progress;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The progress bar of activity_splash shows while visible holds true.
 */
public class ProgressViewModel extends ViewModel {

    /**
     * Holds no value until first set; getValue() returns null meanwhile.
     */
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>();

}
