/*
 * Subclass with two ways to build; the one-argument form uses hash-code file names and no
 * fallback, so resolveFile stays in cacheDir even when it can't be created.
 */
package app.diskcache;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

import java.io.File;

public final class DefaultDiskCache extends BaseDiskCache {
	public DefaultDiskCache(File cacheDir) {
		super(cacheDir, null, new HashCodeFileNameGenerator());
	}
	public DefaultDiskCache(File cacheDir, File fallbackDir, FileNameGenerator fileNameGenerator) {
		super(cacheDir, fallbackDir, fileNameGenerator);
	}
}
