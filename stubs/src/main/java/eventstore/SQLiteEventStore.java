// Stand-in for the parts of datatransport's SQLiteEventStore that its copied lambdas call.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import logging.StoreLogger;
import runtime.TransportContext;
import util.PriorityCodes;

public class SQLiteEventStore {
    public static final StoreLogger logger = new StoreLogger();

    public final SQLiteDatabase db;
    public final EventStoreConfig config;

    public SQLiteEventStore(SQLiteDatabase db, EventStoreConfig config) {
        this.db = db;
        this.config = config;
    }

    public interface DatabaseFunction {
        Object apply(Object input);
    }

    public static final class EventMetadata {
        public final String name;
        public final String value;

        public EventMetadata(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * The row id of the context in transport_contexts, or null when it has none.
     */
    public static Long findContextId(SQLiteDatabase db, TransportContext transportContext) {
        String[] args = {transportContext.getBackendName(), String.valueOf(PriorityCodes.toInt(transportContext.getPriority()))};
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ?", args, null, null, null);
        return (Long) processCursor(cursor, new DatabaseFunction() {
            @Override
            public Object apply(Object input) {
                Cursor rows = (Cursor) input;
                return rows.moveToNext() ? Long.valueOf(rows.getLong(0)) : null;
            }
        });
    }

    /**
     * Runs the function over the cursor and closes the cursor.
     */
    public static Object processCursor(Cursor cursor, DatabaseFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
