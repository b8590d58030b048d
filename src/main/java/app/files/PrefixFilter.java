/*
 * Name filter that accepts entries whose name starts with the prefix given at construction; an
 * empty prefix accepts every name.
 */
package app.files;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {
    public final String prefix;

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith(prefix);
    }

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }
}
