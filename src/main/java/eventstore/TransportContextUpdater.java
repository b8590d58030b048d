/*
 * Sets next_request_ms on the transport_contexts row matching a context's backend name and
 * priority, and inserts the row when none matched. It runs as a database function against the
 * SQLiteDatabase passed to apply.
 */
package eventstore;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class TransportContextUpdater implements SQLiteEventStore.DatabaseFunction {

    public final long nextCallTimeMs;

    public final runtime.TransportContext transportContext;

    public TransportContextUpdater(long nextCallTimeMs, runtime.TransportContext transportContext) {
        this.nextCallTimeMs = nextCallTimeMs;
        this.transportContext = transportContext;
    }

    @Override
    public final Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", Long.valueOf(this.nextCallTimeMs));
        String[] whereArgs = new String[2];
        runtime.TransportContext context = this.transportContext;
        whereArgs[0] = context.getBackendName();
        // Priority is stored as its integer code, so the where argument is that code as text, e.g.
        // code 2 becomes "2".
        whereArgs[1] = String.valueOf(util.PriorityCodes.toInt(context.getPriority()));
        // insert the context row when no existing row was updated
        if (db.update("transport_contexts", values, "backend_name = ? and priority = ?", whereArgs) < 1) {
            // The key columns are added only here, so an update changes next_request_ms alone
            // while an insert creates a complete row.
            values.put("backend_name", context.getBackendName());
            values.put("priority", Integer.valueOf(util.PriorityCodes.toInt(context.getPriority())));
            db.insert("transport_contexts", null, values);
            return null;
        }
        return null;
    }
}
