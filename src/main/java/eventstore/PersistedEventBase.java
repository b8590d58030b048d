/*
 * Abstract view of a stored event: its id, transport context and event.
 */
package eventstore;

public abstract class PersistedEventBase {
    public abstract runtime.TransportEvent getEvent();

    public abstract long getId();

    public abstract runtime.TransportContext getTransportContext();
}
