// Stand-in for a settings holder that R8 left as class-initialisation reads; its lists are empty.
package settings;

import java.util.ArrayList;
import java.util.List;

public final class DefaultSettings {
    public static final List<Object> ALL = new ArrayList<>();
    public static final List<Object> entries = ALL;
}
