/*
 * Immutable stored event made of a row id, a transport context and an event, with value equality
 * against any PersistedEventBase. The constructor rejects a null context or event, so the getters
 * never return null.
 */
package eventstore;

public final class PersistedEvent extends PersistedEventBase {

    public final long id;

    public final runtime.TransportContext transportContext;

    public final runtime.TransportEvent event;

    public PersistedEvent(long id, runtime.TransportContext transportContext, runtime.TransportEvent event) {
        this.id = id;
        // The id is not checked; any long, including zero or a negative value, is accepted.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public final runtime.TransportEvent getEvent() {
        return this.event;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final runtime.TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PersistedEventBase) {
            PersistedEventBase other = (PersistedEventBase) obj;
            return this.id == other.getId() && this.transportContext.equals(other.getTransportContext()) && this.event.equals(other.getEvent());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // Same 1000003 mixing as the config value: the folded id, then the context hash, then the
        // event hash.
        return ((((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
