package works;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of activity_my_work: the progress bar shows while loading holds true, and the empty-list
 * container hides once hasItems holds true.
 */
public class WorksViewModel extends ViewModel {

    /**
     * Both values start unset, so the first binding pass sees no value.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final MutableLiveData<Boolean> hasItems = new MutableLiveData<>();

}
