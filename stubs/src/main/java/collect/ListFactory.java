// Stand-in for an ads-internal list factory: an empty list sized for n items.
package collect;

import java.util.ArrayList;
import java.util.List;

public final class ListFactory {
    public static List presized(int n) {
        return new ArrayList(n);
    }
}
