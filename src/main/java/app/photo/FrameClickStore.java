/*
 * Keeps a click counter and per-frame size strings in preferences through a lazily created shared
 * instance. That instance holds the PrefsManager for the context passed on the first call, and
 * sizes are stored as the Gson JSON of a Pair.
 */
package app.photo;

import android.content.Context;
import android.util.Pair;

import com.drabevik.photoframe.application.GlobalApplication;
import com.drabevik.photoframe.model.pojo.Frame;

import prefs.PrefsManager;

public final class FrameClickStore {
    public final PrefsManager prefs;

    public FrameClickStore(Context context) {
        this.prefs = PrefsManager.getInstance(context);
    }

    public static FrameClickStore getInstance(Context context) {
        if (FrameClickStore.instance == null) {
            FrameClickStore.instance = new FrameClickStore(context);
        }
        return FrameClickStore.instance;
    }

    public final int getClickCount() {
        // A missing count reads as 0, and the key goes through formatKey before the underlying
        // preferences are read.
        return this.prefs.prefs.getInt(PrefsManager.formatKey("_click_event_count_"), 0);
    }

    public final String getSavedFrameSize(Frame frame) {
        // saveFrameSize must be given this same identifier-plus-"_frame" key for the saved size to
        // be found here.
        String key = frame.getIdentifier() + "_frame";
        return this.prefs.getString(key);
    }

    public final void incrementClickCount() {
        int clickCount = this.getClickCount();
        int clickCountIncremented = clickCount + 1;
        prefs.putInt(clickCountIncremented, "_click_event_count_");
    }

    public final void saveFrameSize(String key, Pair<Integer, Integer> size) {
        String sizeString = GlobalApplication.instance.getGson().toJson(size);
        prefs.putString(key, sizeString);
    }

    public static FrameClickStore instance = null;
}
