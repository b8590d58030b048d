/*
 * Orders File objects by only the first FileStore.PREFIX_LENGTH characters of their names, so
 * files sharing that prefix compare equal.
 */
package app.files;

import java.io.File;
import java.util.Comparator;

public final class PrefixComparator implements Comparator {
    public static final PrefixComparator INSTANCE = new PrefixComparator();

    @Override
    public final int compare(Object first, Object second) {
        File file = (File) first;
        File other = (File) second;
        String name = file.getName();
        int length = FileStore.PREFIX_LENGTH;
        // Both names must be at least PREFIX_LENGTH characters long, or substring throws
        // StringIndexOutOfBoundsException.
        return name.substring(0, length).compareTo(other.getName().substring(0, length));
    }
}
