package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Heartbeats kept in shared preferences: the day of the last global heartbeat, and for each user
 * agent the days a heartbeat was stored for it (at most one per day).
 */
public final class HeartbeatStorage {
    private static final String GLOBAL = "fire-global";

    private final SharedPreferences preferences;

    public HeartbeatStorage(Context context, String persistenceKey) {
        // The persistence key gives each instance its own preferences file.
        this.preferences = context.getSharedPreferences("FirebaseHeartBeat" + persistenceKey, Context.MODE_PRIVATE);
    }

    private static String day(long millis) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        // Days are in UTC. For example, 23:30 on the 1st at UTC−2 is 01:30 UTC on the 2nd, so it
        // counts as the 2nd.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * True when no global heartbeat was sent on the day of millis.
     */
    public synchronized boolean shouldRecordHeartbeat(long millis) {
        return !day(millis).equals(preferences.getString(GLOBAL, null));
    }

    public synchronized void recordHeartbeatSent() {
        // Uses the current time, not the millis given to shouldRecordHeartbeat.
        preferences.edit().putString(GLOBAL, day(System.currentTimeMillis())).apply();
    }

    public synchronized void storeHeartbeat(String agent, long time) {
        String today = day(time);
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // One heartbeat per day across all agents: if any agent already holds today, nothing
            // is stored. Every entry other than the global one must be a string set.
            if (!GLOBAL.equals(entry.getKey()) && ((Set<?>) entry.getValue()).contains(today)) {
                return;
            }
        }
        // Copied because the set that getStringSet returns must not be changed in place.
        Set<String> dates = new HashSet<>(preferences.getStringSet(agent, new HashSet<String>()));
        dates.add(today);
        preferences.edit().putStringSet(agent, dates).apply();
    }

    public synchronized List<HeartbeatEntry> getStoredHeartbeats() {
        List<HeartbeatEntry> heartbeats = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (!GLOBAL.equals(entry.getKey())) {
                // The dates are copied so the returned list shares nothing with the preferences.
                heartbeats.add(new StoredHeartbeat(entry.getKey(), new ArrayList<>((Set<String>) entry.getValue())));
            }
        }
        return heartbeats;
    }

    public synchronized void clearStoredHeartbeats() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (!GLOBAL.equals(key)) {
                // The global day is kept, so after a clear shouldRecordHeartbeat still returns
                // false for today.
                editor.remove(key);
            }
        }
        editor.apply();
    }

    static final class StoredHeartbeat extends HeartbeatEntry {
        private final String agent;
        private final List<String> dates;

        StoredHeartbeat(String agent, List<String> dates) {
            this.agent = agent;
            this.dates = dates;
        }

        @Override
        public String getAgent() {
            return agent;
        }

        @Override
        public List<String> getDates() {
            return dates;
        }
    }
}
