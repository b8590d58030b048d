/*
 * Glide fetcher that decrypts a FileSource's stream through AesUtils.decryptStream and reads the
 * whole plaintext into memory. It then records the image's pixel size in the frame store under the
 * source key and hands the bytes to Glide as a ByteBuffer. The streams opened in loadData are kept
 * in fields so that cleanup can close them once Glide is done.
 */
package app.glide.filedata;

import android.util.Pair;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.drabevik.photoframe.application.GlobalApplication;

import app.ads.StringXor;
import encoding.TextDecoder;
import app.io.StreamBytes;
import app.photo.AesUtils;
import app.photo.BitmapUtils;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.crypto.CipherInputStream;

public final class FileByteBufferFetcher implements DataFetcher<ByteBuffer> {
	public static String keyMaterial;
	public static String ivMaterial;

	static {
		keyMaterial = "";
		ivMaterial = "";
		try {
			keyMaterial = StringXor.xorStrings("", new String(TextDecoder.decode(""))) + ""
					+ StringXor.xorStrings("", new String(TextDecoder.decode("")));
			ivMaterial = StringXor.xorStrings("", new String(TextDecoder.decode("")));
		} catch (IOException e) {
			// the empty defaults stay in place
		}
	}

	public final FileSource source;
	public CipherInputStream cipherStream;
	public FileInputStream fileStream;

	public FileByteBufferFetcher(FileSource source) {
		this.source = source;
	}

	@Override
	public final void loadData(Priority priority, DataCallback<? super ByteBuffer> callback) {
		FileInputStream fdStream = this.source.stream;
		try {
			this.fileStream = fdStream;
			this.cipherStream = AesUtils.decryptStream(fdStream, keyMaterial, ivMaterial);

			// convert to byte array
			byte[] dataBytes = StreamBytes.toByteArray(cipherStream);

			// Calculating the image's original size
			Pair<Integer, Integer> dimension = BitmapUtils.getStreamImageSize(new ByteArrayInputStream(dataBytes));
			// The size is measured from the in-memory copy, so the decrypted stream is read only
			// once, and it is saved before onDataReady hands the bytes to Glide.
			GlobalApplication.instance.getFrameClickStore().saveFrameSize(source.key, dimension); // storing image original size

			callback.onDataReady(ByteBuffer.wrap(dataBytes));
		} catch (FileNotFoundException e) {
			// FileNotFoundException is passed on unchanged.
			e.printStackTrace();
			callback.onLoadFailed(e);
		} catch (Exception | OutOfMemoryError e) {
			e.printStackTrace();
			// OutOfMemoryError is an Error, not an Exception, so it is wrapped to fit
			// onLoadFailed.
			callback.onLoadFailed(new Exception(e));
		}
	}

	/**
	 * Close errors are ignored; either field may be null if loadData failed before setting it.
	 */
	@Override
	public final void cleanup() {
		// cleaning up streams
		if (this.fileStream != null) {
			try {
				this.fileStream.close();
			} catch (IOException e) {
			}
		}
		if (this.cipherStream != null) {
			try {
				this.cipherStream.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * A load that has started always runs to completion.
	 */
	@Override
	public final void cancel() {
		// Not implemented
	}

	@Override
	public final Class<ByteBuffer> getDataClass() {
		return ByteBuffer.class;
	}

	@Override
	public final DataSource getDataSource() {
		return DataSource.LOCAL;
	}
}
