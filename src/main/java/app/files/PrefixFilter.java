package app.files;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

/**
 * Accepts a file name when it begins with the stored prefix; the comparison is case-sensitive.
 */
public final class PrefixFilter implements FilenameFilter {
    public final String prefix;

    @Override
    public final boolean accept(File file, String s) {
        Charset charset = FileStore.CHARSET;
        return s.startsWith(prefix);
    }

    public PrefixFilter(String str) {
        this.prefix = str;
    }
}
