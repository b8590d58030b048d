/*
 * Base for tasks that notify a changing set of listeners and reach the app-wide PrefsManager and
 * Gson through GlobalApplication.instance, which must be set before those getters are called.
 */
package com.drabevik.photoframe.model;

import com.google.gson.Gson;
import com.drabevik.photoframe.application.GlobalApplication;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import prefs.PrefsManager;

public abstract class ObservableTask<ListenerType> {
    private Set<ListenerType> mListeners;

    public ObservableTask() {
        // Backed by a ConcurrentHashMap, so worker threads can iterate while listeners are added
        // or removed; a listener added twice is held once, and a null listener is rejected.
        mListeners = Collections.newSetFromMap(new ConcurrentHashMap<ListenerType, Boolean>(1));
    }

    public void registerListener(ListenerType listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(ListenerType listener) {
        mListeners.remove(listener);
    }

    public Set<ListenerType> getListeners() {
        // A read-only live view of the set, not a copy.
        return Collections.unmodifiableSet(mListeners);
    }


    public PrefsManager getPrefsManager() {
        return PrefsManager.getInstance(GlobalApplication.instance);
    }

    public Gson getGson() {
        return GlobalApplication.instance.getGson();
    }

}
