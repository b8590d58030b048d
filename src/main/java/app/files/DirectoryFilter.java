/*
 * Accepts only subdirectories whose name differs from the single excluded name given at
 * construction; the comparison is exact and case-sensitive.
 */
package app.files;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {
    public final String excludedName;

    @Override
    public final boolean accept(File file) {
        return file.isDirectory() && !file.getName().equals(this.excludedName);
    }

    public DirectoryFilter(String excludedName) {
        this.excludedName = excludedName;
    }
}
