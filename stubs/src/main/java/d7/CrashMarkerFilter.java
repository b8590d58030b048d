// Stand-in for Crashlytics' filter of its crash marker files (names starting ".ae").
package d7;

import java.io.FilenameFilter;

public final class CrashMarkerFilter {
    public static final FilenameFilter INSTANCE = (dir, name) -> name.startsWith(".ae");
}
