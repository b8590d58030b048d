/*
 * Bundles several unrelated helpers into one class whose final kind field decides what the untyped
 * first and second fields hold and which methods make sense. The roles shown here are: loading a
 * batch of stored events for a transport context from SQLite and merging in their metadata,
 * parsing a JSON-encoded HTTP response into an AdResponse, storing an offline ping row and
 * scheduling its sender, collecting Base64 output that toString drains, looking up string
 * resources by name, handling a marker file, and holding two lists for a snapshot. Each instance
 * keeps one role for its whole life.
 */
package eventstore;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.util.Base64OutputStream;
import android.util.JsonReader;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdResponse;
import com.google.android.gms.internal.ads.CrashlyticsFileStore;
import com.google.android.gms.internal.ads.da2;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.HttpResponse;
import com.google.android.gms.internal.ads.TargetConsumer;
import com.google.android.gms.internal.ads.q62;
import com.google.android.gms.internal.ads.OfflinePingBuffer;
import com.google.android.gms.internal.ads.OfflinePing;
import com.google.android.gms.internal.ads.s62;
import com.google.android.gms.internal.ads.AdConfiguration;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.AdFutureCallback;
import com.google.android.gms.internal.ads.ResponseStep;
import com.google.android.gms.internal.ads.ResponseStepException;
import com.ixratia.flower.photo.frame.app.R;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import adsinternal.AdsSingletons;
import app.tasks2.AdLogger;
import adsutil.AdUtil;
import adsutil.JsonUtil;
import adsutil.OfflinePingScheduler;

/**
 * Nothing checks kind before a method runs, so calling a method meant for another role fails with
 * ClassCastException or NullPointerException when first or second is cast or used.
 */
public final class EventBatchLoader implements SQLiteEventStore.DatabaseFunction, TargetConsumer, ResponseStep, AdFutureCallback {

    // selects which role this instance plays and how first and second are used
    public final int kind;

    /**
     * Role-dependent: for example the event store, a byte buffer, resources, a JSON object, a ping
     * buffer, a marker file name or a list.
     */
    public Object first;

    /**
     * Role-dependent partner of first: for example the transport context, a wrapping stream, a
     * package name, a map, a ping, a file store or a second list.
     */
    public Object second;

    public EventBatchLoader(int kind) {
        this.kind = kind;
        // Kinds 3, 4 and 8 get special setup; every other kind gets a 512-byte buffer wrapped in a
        // DataOutputStream, so writes to second land in first.
        if (kind != 3) {
            if (kind != 4) {
                if (kind != 8) {
                    this.first = new ByteArrayOutputStream(512);
                    this.second = new DataOutputStream((ByteArrayOutputStream) this.first);
                    return;
                }
                return;
            }
            // Kind 4 starts second as the string "0", which getValue returns.
            this.first = BigInteger.ONE;
            this.second = "0";
            return;
        }
        this.first = new ByteArrayOutputStream(4096);
        // Flag value 10 is Base64.NO_WRAP (2) plus Base64.URL_SAFE (8), so the output is one
        // unbroken URL-safe line written into the 4096-byte buffer in first.
        this.second = new Base64OutputStream((ByteArrayOutputStream) this.first, 10);
    }

    public EventBatchLoader(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public final void addItem(s62 item) {
        ((List) this.second).add(item);
    }

    /**
     * Kind 5: f later hands this fixed name and map to an AdWebView.
     */
    public EventBatchLoader(Map map) {
        this.kind = 5;
        this.first = "sendMessageToNativeJs";
        this.second = map;
    }

    /**
     * Reads up to the configured batch size of events for the transport context in second, then
     * attaches each event's metadata using the same db handle; the returned list keeps the row
     * order of the first query.
     */
    @Override
    public final Object apply(Object input) {
        SQLiteEventStore store = (SQLiteEventStore) this.first;
        runtime.TransportContext requestedContext = (runtime.TransportContext) this.second;
        SQLiteDatabase db = (SQLiteDatabase) input;
        // getClass() throws NullPointerException here if first is null, before any query runs.
        store.getClass();
        ArrayList events = new ArrayList();
        // A null id means the context has no row, so events stays empty and no event query is
        // made.
        Long contextId = SQLiteEventStore.findContextId(db, requestedContext);
        if (contextId != null) {
            // The limit string caps rows at getLoadBatchSize(); with no ORDER BY the database
            // picks which rows come back.
            Cursor cursor = db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(store.config.getLoadBatchSize()));
            SQLiteEventStore.processCursor(cursor, new loaders.EventRowsLoader(store, events, requestedContext));
        }
        HashMap metadata = new HashMap();
        // Builds a literal id list, e.g. ids 4, 7 and 9 give event_id IN (4,7,9); a comma follows
        // every id but the last.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((PersistedEventBase) events.get(i)).getId());
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // The column order event_id, name, value matches the positions EventMetadataReader reads
        // when it groups rows by event id.
        SQLiteEventStore.processCursor(db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new EventMetadataReader(metadata));
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEventBase persistedEventBase = (PersistedEventBase) listIterator.next();
            // Events without metadata rows are left as loaded.
            if (metadata.containsKey(persistedEventBase.getId())) {
                runtime.TransportEventValue.Builder builder = persistedEventBase.getEvent().toBuilder();
                for (SQLiteEventStore.EventMetadata eventMetadata : (Set<SQLiteEventStore.EventMetadata>) metadata.get(persistedEventBase.getId())) {
                    builder.addMetadata(eventMetadata.name, eventMetadata.value);
                }
                long id = persistedEventBase.getId();
                runtime.TransportContext transportContext = persistedEventBase.getTransportContext();
                runtime.TransportEventValue rebuilt = builder.build();
                // A new PersistedEvent with the same id and context but the rebuilt event replaces
                // the old entry in place, keeping list order.
                listIterator.set(new PersistedEvent(id, transportContext, rebuilt));
            }
        }
        return events;
    }

    public final void addToBuffer(s62 item) {
        ((List) this.first).add(item);
    }

    public final q62 buildSnapshot() {
        return new q62((List) this.first, (List) this.second);
    }

    /**
     * createNewFile returns false without error when the marker already exists; only an
     * IOException is logged, with the marker name from first.
     */
    public final void createMarkerFile() {
        try {
            getMarkerFile().createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.first), e);
        }
    }

    /**
     * Kind 5: forwards the name in first and the map in second to the given AdWebView's K method.
     */
    @Override
    public final void f(Object message) {
        ((AdWebView) message).K((String) this.first, (Map) this.second);
    }

    public final synchronized String getValue() {
        return (String) this.second;
    }

    /**
     * Kind 6 turns an input stream of JSON into an AdResponse; every other kind treats the input
     * as a database and stores the ping from second.
     */
    @Override
    public final Object g_4(Object obj) throws ResponseStepException {
        HttpResponse response;
        switch (this.kind) {
            case 6:
                JSONObject json = (JSONObject) this.first;
                AdConfiguration adConfig = (AdConfiguration) this.second;
                InputStream inputStream = (InputStream) obj;
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                // The inner try wraps parse failures in ResponseStepException, and the outer
                // finally closes the reader whether parsing succeeded or not.
                try {
                    try {
                        JsonReader jsonReader = new JsonReader(inputStreamReader);
                        // Defaults used when a key is absent: status 0, empty body, latency -1 and
                        // no headers.
                        HashMap responseHeaders = new HashMap();
                        String body = "";
                        long latency = -1;
                        jsonReader.beginObject();
                        int code = 0;
                        while (jsonReader.hasNext()) {
                            String nextName = jsonReader.nextName();
                            if ("response".equals(nextName)) {
                                code = jsonReader.nextInt();
                            } else if ("body".equals(nextName)) {
                                body = jsonReader.nextString();
                            } else if ("latency".equals(nextName)) {
                                latency = jsonReader.nextLong();
                            } else if ("headers".equals(nextName)) {
                                HashMap headers = new HashMap();
                                jsonReader.beginObject();
                                while (jsonReader.hasNext()) {
                                    headers.put(jsonReader.nextName(), JsonUtil.readValue(jsonReader));
                                }
                                jsonReader.endObject();
                                responseHeaders = headers;
                            } else {
                                // Unknown keys are skipped, nested values included, so extra
                                // fields do not break parsing.
                                jsonReader.skipValue();
                            }
                        }
                        jsonReader.endObject();
                        response = new HttpResponse();
                        response.statusCode = code;
                        if (body != null) {
                            response.body = body;
                        }
                        response.latency = latency;
                        response.headers = responseHeaders;
                    } catch (IOException | IllegalStateException | NumberFormatException | AssertionError e) {
                        throw new ResponseStepException("Unable to parse Response", e);
                    }
                } finally {
                    IOUtils.closeQuietly(inputStreamReader);
                }
                return new AdResponse(response, json, adConfig);
            default:
                OfflinePingBuffer pingBuffer = (OfflinePingBuffer) this.first;
                OfflinePing ping = (OfflinePing) this.second;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                pingBuffer.getClass();
                ContentValues contentValues = new ContentValues();
                contentValues.put("timestamp", Long.valueOf(ping.timestamp));
                contentValues.put("gws_query_id", ping.gwsQueryId);
                contentValues.put("url", ping.url);
                // event_state stores eventState minus one, e.g. eventState of 1 is stored as 0.
                contentValues.put("event_state", Integer.valueOf(ping.eventState - 1));
                database.insert("offline_buffered_pings", null, contentValues);
                AdUtil adUtil = AdsSingletons.instance.adUtil;
                Context context = pingBuffer.context;
                OfflinePingScheduler scheduler = AdUtil.getOfflinePingScheduler(context);
                // With no scheduler the ping stays buffered; a RemoteException is logged and not
                // rethrown, and null is returned either way.
                if (scheduler != null) {
                    try {
                        scheduler.schedule(ObjectWrapper.wrap(context));
                    } catch (RemoteException e) {
                        AdLogger.log("Failed to schedule offline ping sender.", e);
                    }
                }
                return null;
        }
    }

    /**
     * The result is only cast, so a value that is not a da2 raises ClassCastException; nothing
     * else happens.
     */
    @Override
    public final void g(Object result) {
        da2 value = (da2) result;
    }

    /**
     * The file is named by the string in first, inside the common files directory of the store in
     * second.
     */
    public final File getMarkerFile() {
        return new File(((CrashlyticsFileStore) this.second).getCommonFilesDir(), (String) this.first);
    }

    public final String getStringByName(String name) {
        int identifier = ((Resources) this.first).getIdentifier(name, "string", (String) this.second);
        // getIdentifier returns 0 when no such resource exists in the package in second, so null
        // means not found.
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.first).getString(identifier);
    }

    @Override
    public final void p(Throwable error) {
    }

    @Override
    public final String toString() {
        // Only kind 3 overrides toString: it finishes the Base64 stream and returns the encoded
        // text.
        switch (this.kind) {
            case 3:
                Base64OutputStream base64OutputStream = (Base64OutputStream) this.second;
                try {
                    // Closing the Base64 stream flushes the last partial group and its padding
                    // into the buffer; without it the final characters would be missing.
                    base64OutputStream.close();
                } catch (IOException e) {
                    AdLog.e("HashManager: Unable to convert to Base64.", e);
                }
                // Runs even if the first close failed, so whatever was encoded is still returned.
                try {
                    ((ByteArrayOutputStream) this.first).close();
                    return ((ByteArrayOutputStream) this.first).toString();
                } catch (IOException e2) {
                    AdLog.e("HashManager: Unable to convert to Base64.", e2);
                    return "";
                } finally {
                    // Dropping both streams makes this a one-shot call: a second toString on kind
                    // 3 hits a null stream.
                    this.first = null;
                    this.second = null;
                }
            default:
                return super.toString();
        }
    }

    /**
     * Kind 1: throws if context is null; second is the package that owns a bundled string, and
     * getStringByName searches that package.
     */
    public EventBatchLoader(Context context) {
        this.kind = 1;
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.first = resources;
        this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Kind 9: first is the buffer list and second the item list, presized to bufferSize and itemSize.
     */
    public EventBatchLoader(int bufferSize, int itemSize) {
        this.kind = 9;
        this.first = collect.ListFactory.presized(bufferSize);
        this.second = collect.ListFactory.presized(itemSize);
    }
}
