package app.util;

/**
 * Joins a base address and a path with one slash between them.
 */
public final class UrlUtil {
    public static String joinUrl(String base, String path) {
        return base.endsWith("/") ? base + path : base + "/" + path;
    }
}
