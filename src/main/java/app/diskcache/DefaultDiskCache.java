package app.diskcache;

import com.google.android.gms.internal.ads.yj;

import app.hash.StringHasher;

import java.io.File;

public final class DefaultDiskCache extends BaseDiskCache {
	public DefaultDiskCache(File cacheDir) {
		super(cacheDir, null, new yj());
	}
	public DefaultDiskCache(File cacheDir, File fallbackDir, StringHasher fileNameGenerator) {
		super(cacheDir, fallbackDir, fileNameGenerator);
	}
}
