/*
 * Reads every remaining row of an events-query cursor into PersistedEvent objects of one transport
 * context and appends them to the caller's list; apply returns null, so the list is the only
 * result. Inline payloads come from the row itself, others are rebuilt from their stored chunks.
 */
package loaders;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

import eventstore.PersistedEvent;
import eventstore.SQLiteEventStore;
import runtime.TransportContext;
import runtime.TransportEventValue;

/**
 * Turns rows of the events query (_id, transport_name, timestamp_ms, uptime_ms, payload_encoding,
 * payload, code, inline) into persisted events of one context. A payload not stored inline is read
 * from event_payloads in sequence order.
 */
public final class EventRowsLoader implements SQLiteEventStore.DatabaseFunction {
    public final SQLiteEventStore store;
    public final List events;
    public final TransportContext transportContext;

    public EventRowsLoader(SQLiteEventStore store, List events, TransportContext transportContext) {
        this.store = store;
        this.events = events;
        this.transportContext = transportContext;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // Column 7 is the inline flag: non-zero takes the blob in column 5, zero rebuilds the
            // payload from event_payloads by this row's id.
            byte[] payload = cursor.getInt(7) != 0 ? cursor.getBlob(5) : readPayload(store.db, id);
            // A NULL code stays null rather than becoming 0.
            Integer code = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
            TransportEventValue event = new TransportEventValue(cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getString(4), payload, code, new HashMap<String, String>());
            events.add(new PersistedEvent(id, transportContext, event));
        }
        return null;
    }

    private static byte[] readPayload(SQLiteDatabase db, long id) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Chunks are joined in sequence_num order; chunks of 3 and 2 bytes give a 5-byte payload,
        // and no chunks give an empty array.
        Cursor cursor = db.query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num");
        try {
            while (cursor.moveToNext()) {
                byte[] chunk = cursor.getBlob(0);
                bytes.write(chunk, 0, chunk.length);
            }
        } finally {
            cursor.close();
        }
        return bytes.toByteArray();
    }
}
