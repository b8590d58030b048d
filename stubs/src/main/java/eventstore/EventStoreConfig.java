// Stand-in for datatransport's EventStoreConfig: the limits of the event store.
package eventstore;

public abstract class EventStoreConfig {
    public abstract int getCriticalSectionEnterTimeoutMs();

    public abstract long getEventCleanUpAge();

    public abstract int getLoadBatchSize();

    public abstract int getMaxBlobByteSizePerRow();

    public abstract long getMaxStorageSizeInBytes();
}
