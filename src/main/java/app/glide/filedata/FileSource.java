/*
 * Pairs an open input stream with the key used both for caching and for storing frame sizes.
 */
package app.glide.filedata;

import java.io.FileInputStream;

public final class FileSource {
	public final FileInputStream stream;
	public final String key;

	public FileSource(String key, FileInputStream stream) {
		this.key = key;
		this.stream = stream;

	}
}
