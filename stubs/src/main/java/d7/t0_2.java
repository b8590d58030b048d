// Stand-in for Crashlytics' filter of its crash marker files (names starting ".ae").
package d7;

import java.io.FilenameFilter;

public final class t0_2 {
    public static final FilenameFilter a = (dir, name) -> name.startsWith(".ae");
}
