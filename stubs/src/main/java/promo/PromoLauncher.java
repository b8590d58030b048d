// Stand-in for an ads-internal registry of launch entries; only its list is read.
package promo;

import java.util.ArrayList;
import java.util.List;

public final class PromoLauncher {
    public static final List<Entry> entries = new ArrayList<>();

    public static final class Entry {
    }
}
