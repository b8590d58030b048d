/*
 * Immutable holder of five event store limits, read back through the EventStoreConfig getters.
 * equals accepts any EventStoreConfig with the same five values, and hashCode and toString cover
 * the same fields.
 */
package eventstore;

import com.google.android.gms.internal.ads.gk1;

public final class EventStoreConfigValue extends EventStoreConfig {

    public final long maxStorageSizeInBytes;

    public final int loadBatchSize;

    public final int criticalSectionEnterTimeoutMs;

    public final long eventCleanUpAge;

    public final int maxBlobByteSizePerRow;

    public EventStoreConfigValue(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final int getCriticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    @Override
    public final long getEventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    @Override
    public final int getLoadBatchSize() {
        return this.loadBatchSize;
    }

    @Override
    public final int getMaxBlobByteSizePerRow() {
        return this.maxBlobByteSizePerRow;
    }

    @Override
    public final long getMaxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparing through getters lets another EventStoreConfig implementation with the same
        // values count as equal.
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig other = (EventStoreConfig) obj;
            return this.maxStorageSizeInBytes == other.getMaxStorageSizeInBytes() && this.loadBatchSize == other.getLoadBatchSize() && this.criticalSectionEnterTimeoutMs == other.getCriticalSectionEnterTimeoutMs() && this.eventCleanUpAge == other.getEventCleanUpAge() && this.maxBlobByteSizePerRow == other.getMaxBlobByteSizePerRow();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long maxStorageSize = this.maxStorageSizeInBytes;
        int batchSize = this.loadBatchSize;
        int timeoutMs = this.criticalSectionEnterTimeoutMs;
        long cleanUpAge = this.eventCleanUpAge;
        // Each long is folded to an int by XOR of its high and low 32 bits, then the fields are
        // mixed in declaration order by XOR and multiplication by 1000003, so configs with equal
        // fields hash equally.
        return ((((((((((int) (maxStorageSize ^ (maxStorageSize >>> 32))) ^ 1000003) * 1000003) ^ batchSize) * 1000003) ^ timeoutMs) * 1000003) ^ ((int) (cleanUpAge ^ (cleanUpAge >>> 32)))) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        return gk1.b(sb, this.maxBlobByteSizePerRow, "}");
    }
}
