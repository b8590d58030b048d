package app.files;

import java.io.File;
import java.io.FileFilter;
import java.nio.charset.Charset;

/**
 * Accepts only directories, and skips any directory whose name equals the excluded name exactly.
 */
public final class DirectoryFilter implements FileFilter {
    public final String excludedName;

    @Override
    public final boolean accept(File file) {
        Charset charset = FileStore.CHARSET;
        return file.isDirectory() && !file.getName().equals(this.excludedName);
    }

    public DirectoryFilter(String str) {
        this.excludedName = str;
    }
}
