/*
 * Glide model loader that accepts every FileSource and builds a FileByteBufferFetcher for it. The
 * load is keyed only by the source's key, so width, height and options never change which key or
 * fetcher is used.
 */
package app.glide.filedata;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.nio.ByteBuffer;

public final class FileSourceLoader implements ModelLoader<FileSource, ByteBuffer> {
	@Override
	public boolean handles(FileSource fileSource) {
		return true;
	}

	@Override
	public LoadData<ByteBuffer> buildLoadData(FileSource fileSource, int width, int height, Options options) {
		return new LoadData<>(new ObjectKey(fileSource.key), new FileByteBufferFetcher(fileSource));
	}
}
