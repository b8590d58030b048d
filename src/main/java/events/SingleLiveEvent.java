package events;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Live data for one-off events such as a click: a value set once reaches the event observer once,
 * and is not delivered again when the observer comes back, for example after a rotation.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * A single flag is shared by all observers, so the first wrapped observer to run clears it and
     * only that one receives the value.
     */
    private boolean pending;

    @Override
    public void setValue(T value) {
        // The flag is set before super, because setValue calls the active observers immediately.
        pending = true;
        super.setValue(value);
    }

    public void observeEvent(LifecycleOwner owner, final Observer<? super T> observer) {
        observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                if (pending) {
                    pending = false;
                    observer.onChanged(value);
                }
            }
        });
    }
}
