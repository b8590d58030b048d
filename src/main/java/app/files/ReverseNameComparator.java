/*
 * Orders File objects by name in descending order by swapping the operands of String.compareTo.
 */
package app.files;

import java.io.File;
import java.util.Comparator;

public final class ReverseNameComparator implements Comparator {
    public static final ReverseNameComparator INSTANCE = new ReverseNameComparator();

    @Override
    public final int compare(Object first, Object second) {
        File file = (File) first;
        File other = (File) second;
        // Comparing other to file inverts the natural order, so "event2" sorts before "event1";
        // the comparison is case-sensitive.
        return other.getName().compareTo(file.getName());
    }
}
