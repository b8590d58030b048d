/*
 * Checks that EventMetadataReader looks up its map while holding the reader's own monitor, and
 * that two calls with one key return the same AtomicReference.
 */
package eventstore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class EventMetadataReaderTest {

    private EventMetadataReader reader;

    @Test
    public void readsTheReferenceUnderTheLockThatGuardsItsInsert() {
        boolean[] readOutsideLock = {false};
        reader = new EventMetadataReader(new HashMap() {
            @Override
            public Object get(Object key) {
                // Records any lookup made while the thread does not hold the reader's monitor. The
                // |= keeps a single such lookup from being lost.
                readOutsideLock[0] |= !Thread.holdsLock(reader);
                return super.get(key);
            }
        });

        AtomicReference first = reader.getReference("a");

        assertSame(first, reader.getReference("a"));
        assertFalse(readOutsideLock[0]);
    }
}
