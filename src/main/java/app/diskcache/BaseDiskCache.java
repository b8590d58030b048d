package app.diskcache;

import android.graphics.Bitmap;

import app.image.util.StreamCopyUtil;
import app.hash.StringHasher;
import app.storage.StreamSaver;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class BaseDiskCache implements StreamSaver {
	public static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
	public final File cacheDir;
	public final int bufferSize = 32 * 1024;
	public final File fallbackDir;
	public final StringHasher fileNameGenerator;

	public BaseDiskCache(File cacheDir, File fallbackDir, StringHasher fileNameGenerator) {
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

	public final File resolveFile2(String imageUri) {
		String fileName = fileNameGenerator.hash(imageUri);
		File dir = cacheDir;
		if (!cacheDir.exists() && !cacheDir.mkdirs()) {
			if (fallbackDir != null && (fallbackDir.exists() || fallbackDir.mkdirs())) {
				dir = fallbackDir;
			}
		}

		File file = new File(dir, fileName);

		return file;
	}

	@Override
	public final File resolveFile(String imageUri) {
		return resolveFile2(imageUri);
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
	public final boolean saveStream(String imageUri, InputStream imageStream, StreamCopyUtil.CancelToken cancelToken)
			throws IOException {

		int bufferSize = this.bufferSize;
		boolean loaded = false;

		File target = resolveFile2(imageUri);
		File tempFile = new File(target.getAbsolutePath() + ".tmp");

		try {
			OutputStream os = new BufferedOutputStream(new FileOutputStream(tempFile), bufferSize);
			try {
				loaded = StreamCopyUtil.copyStream(imageStream, os, cancelToken, bufferSize);
			} finally {
				StreamCopyUtil.closeQuietly(os);
			}
		} finally {
			if (loaded && !tempFile.renameTo(target)) {
				loaded = false;
			}
			if (!loaded) {
				tempFile.delete();
			}
		}

		return loaded;
	}
}
