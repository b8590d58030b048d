// Stand-in for datatransport's PriorityMapping: the integer code a priority is stored under.
package util;

import com.google.android.datatransport.Priority;

public final class PriorityCodes {
    public static int toInt(Priority priority) {
        switch (priority) {
            case VERY_LOW:
                return 1;
            case HIGHEST:
                return 2;
            default:
                return 0;
        }
    }
}
