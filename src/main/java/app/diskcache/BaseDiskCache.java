/*
 * Stores image files on disk for a Universal Image Loader DiskCache, turning each URI into a file
 * name through the generator. The file goes into the cache directory, or into the fallback
 * directory when the cache directory can't be created. get, both save methods and remove all find
 * their path through resolveFile, so they agree on the file for a URI. Each save writes a ".tmp"
 * sibling first and renames it onto the target only after a full write, so the target never holds
 * a partial image.
 */
package app.diskcache;

import android.graphics.Bitmap;

import app.image.util.StreamCopyUtil;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class BaseDiskCache implements DiskCache {
	/**
	 * PNG is lossless, so the quality of 100 passed in save(String, Bitmap) does not change the
	 * output.
	 */
	public static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
	public final File cacheDir;
	/**
	 * 32 * 1024 = 32768 bytes, used both as the output stream buffer and as the copy buffer.
	 */
	public final int bufferSize = 32 * 1024;
	public final File fallbackDir;
	public final FileNameGenerator fileNameGenerator;

	public BaseDiskCache(File cacheDir, File fallbackDir, FileNameGenerator fileNameGenerator) {
		if (cacheDir == null) {
			throw new IllegalArgumentException("cacheDir argument must be not null");
		}
		if (fileNameGenerator == null) {
			throw new IllegalArgumentException("fileNameGenerator argument must be not null");
		}
		this.cacheDir = cacheDir;
		this.fallbackDir = fallbackDir;
		this.fileNameGenerator = fileNameGenerator;
	}

	/**
	 * If cacheDir is missing and mkdirs fails, the fallback is chosen only when it is non-null and
	 * exists or can be made; otherwise cacheDir is kept and a later write there fails.
	 */
	public final File resolveFile(String imageUri) {
		String fileName = fileNameGenerator.generate(imageUri);
		File dir = cacheDir;
		if (!cacheDir.exists() && !cacheDir.mkdirs()) {
			if (fallbackDir != null && (fallbackDir.exists() || fallbackDir.mkdirs())) {
				dir = fallbackDir;
			}
		}

		File file = new File(dir, fileName);

		return file;
	}

	/**
	 * Returns the path even when nothing was saved for the URI; callers must check exists().
	 */
	@Override
	public final File get(String imageUri) {
		return resolveFile(imageUri);
	}

	/**
	 * Saves image stream in disk cache.
	 *
	 * @param imageUri    Original image URI
	 * @param imageStream Input stream of image
	 * @param cancelToken Passed on to the stream copy
	 * @return <b>true</b> - if stream is saved successfully; <b>false</b> - if stream is failed to save
	 * @throws IOException if writing the cache file fails
	 */
	@Override
	public final boolean save(String imageUri, InputStream imageStream, IoUtils.CopyListener cancelToken)
			throws IOException {

		int bufferSize = this.bufferSize;
		boolean loaded = false;

		File target = resolveFile(imageUri);
		// For a target of /cache/123 the temporary file is /cache/123.tmp.
		File tempFile = new File(target.getAbsolutePath() + ".tmp");

		try {
			BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(tempFile), bufferSize);
			try {
				loaded = StreamCopyUtil.copyStream(imageStream, os, cancelToken, bufferSize);
			} finally {
				StreamCopyUtil.closeQuietly(os);
			}
		} finally {
			// Runs even when opening or copying throws: a copy whose rename fails counts as a
			// failure, and a failed temp file is deleted before the exception propagates.
			if (loaded && !tempFile.renameTo(target)) {
				loaded = false;
			}
			if (!loaded) {
				tempFile.delete();
			}
		}

		return loaded;
	}

	@Override
	public final File getDirectory() {
		return cacheDir;
	}

	@Override
	public final boolean save(String imageUri, Bitmap bitmap) throws IOException {
		File target = resolveFile(imageUri);
		File tempFile = new File(target.getAbsolutePath() + ".tmp");
		// Opened before the try, so if this throws, the cleanup in finally does not run.
		BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(tempFile), bufferSize);
		boolean saved = false;
		try {
			saved = bitmap.compress(compressFormat, 100, os);
		} finally {
			StreamCopyUtil.closeQuietly(os);
			if (saved && !tempFile.renameTo(target)) {
				saved = false;
			}
			if (!saved) {
				tempFile.delete();
			}
		}
		return saved;
	}

	@Override
	public final boolean remove(String imageUri) {
		return resolveFile(imageUri).delete();
	}

	@Override
	public final void close() {
	}

	@Override
	public final void clear() {
		// listFiles is null when cacheDir is missing or unreadable; only its direct children are
		// deleted, a non-empty subdirectory stays, and fallbackDir is not touched.
		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}
