/*
 * Declares storage for transport events: persisting, loading, deleting and marking them pending
 * per transport context, tracking each context's next call time, and cleaning up, with close from
 * Closeable to release the store.
 */
package eventstore;

import java.io.Closeable;

public interface EventStore extends Closeable {
    int cleanUp();

    void deleteEvents(Iterable<PersistedEventBase> events);

    Iterable<runtime.TransportContext> getAllTransportContexts();

    long getNextCallTime(runtime.TransportContext transportContext);

    boolean hasPendingEventsFor(runtime.TransportContext transportContext);

    Iterable<PersistedEventBase> loadEventsFor(runtime.TransportContext transportContext);

    void markEventsAsPending(Iterable<PersistedEventBase> events);

    PersistedEvent persist(runtime.TransportContext transportContext, runtime.TransportEvent event);

    void setNextCallTime(long nextCallTimeMs, runtime.TransportContext transportContext);
}
