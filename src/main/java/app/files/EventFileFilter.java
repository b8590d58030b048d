/*
 * Shared, stateless name filter that accepts entries whose name starts with "event"; the directory
 * argument is ignored.
 */
package app.files;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    public static final EventFileFilter INSTANCE = new EventFileFilter();

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith("event");
    }
}
