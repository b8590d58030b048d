/*
 * Groups metadata rows from a cursor into a map from event id to the set of name/value entries for
 * that event, which EventBatchLoader merges into loaded events. The same map can instead hold
 * AtomicReferences keyed by name, created on first request.
 */
package eventstore;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class EventMetadataReader implements SQLiteEventStore.DatabaseFunction {

    public final Map map;

    public EventMetadataReader() {
        this.map = new HashMap();
    }

    /**
     * Creating and fetching under one lock means concurrent callers asking for the same name get
     * the same reference.
     */
    public final AtomicReference getReference(String name) {
        synchronized (this) {
            if (!this.map.containsKey(name)) {
                AtomicReference atomicReference = new AtomicReference();
                this.map.put(name, atomicReference);
            }
            return (AtomicReference) this.map.get(name);
        }
    }

    @Override
    public final Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Long boxedId = Long.valueOf(eventId);
            Map map = this.map;
            Set set = (Set) map.get(boxedId);
            // A set is created on an id's first row, and later rows for that id add to it.
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(eventId), set);
            }
            set.add(new SQLiteEventStore.EventMetadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    public EventMetadataReader(HashMap map) {
        this.map = map;
    }
}
