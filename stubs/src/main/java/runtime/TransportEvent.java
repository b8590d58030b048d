// Stand-in for datatransport's EventInternal: an event that can be rebuilt through its builder.
package runtime;

public abstract class TransportEvent {
    public abstract TransportEventValue.Builder toBuilder();
}
