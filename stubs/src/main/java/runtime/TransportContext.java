// Stand-in for datatransport's TransportContext: a backend name and a priority.
package runtime;

import com.google.android.datatransport.Priority;

/**
 * Compared by identity here; datatransport's AutoValue class compares by value.
 */
public final class TransportContext {
    private final String backendName;
    private final Priority priority;

    public TransportContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }

    public Priority getPriority() {
        return priority;
    }
}
