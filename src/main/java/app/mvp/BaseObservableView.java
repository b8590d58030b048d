package app.mvp;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the app's screen and cell views: a root view and the listeners it notifies.
 */
public abstract class BaseObservableView<ListenerType> {
    private final Set<ListenerType> listeners = Collections.newSetFromMap(new ConcurrentHashMap<ListenerType, Boolean>(1));
    public View rootView;

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public Context getContext() {
        return rootView.getContext();
    }

    public Set<ListenerType> getListeners() {
        return Collections.unmodifiableSet(listeners);
    }

    public void registerListener(ListenerType listener) {
        listeners.add(listener);
    }
}
