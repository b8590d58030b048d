// Stand-in for datatransport's AutoValue_EventInternal: a stored event (transport name, times, encoded
// payload, optional code) and its metadata.
package runtime;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the AutoValue class, whose builder rejects null required values, this constructor and
 * build() accept nulls; the builder copies the metadata, so the source event stays unchanged.
 */
public final class TransportEventValue extends TransportEvent {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final String encoding;
    public final byte[] payload;
    public final Integer code;
    public final Map<String, String> metadata;

    public TransportEventValue(String transportName, long eventMillis, long uptimeMillis, String encoding, byte[] payload, Integer code, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.encoding = encoding;
        this.payload = payload;
        this.code = code;
        this.metadata = metadata;
    }

    @Override
    public Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private final TransportEventValue event;
        private final Map<String, String> metadata;

        Builder(TransportEventValue event) {
            this.event = event;
            this.metadata = new HashMap<>(event.metadata);
        }

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public TransportEventValue build() {
            return new TransportEventValue(event.transportName, event.eventMillis, event.uptimeMillis, event.encoding, event.payload, event.code, metadata);
        }
    }
}
