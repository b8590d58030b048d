// Stand-in for datatransport's AutoValue_EventInternal: an event and its metadata.
package runtime;

import java.util.HashMap;
import java.util.Map;

public final class TransportEventValue extends TransportEvent {
    public final Map<String, String> metadata;

    public TransportEventValue(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    @Override
    public Builder toBuilder() {
        return new Builder(new HashMap<>(metadata));
    }

    public static final class Builder {
        private final Map<String, String> metadata;

        Builder(Map<String, String> metadata) {
            this.metadata = metadata;
        }

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public TransportEventValue build() {
            return new TransportEventValue(metadata);
        }
    }
}
