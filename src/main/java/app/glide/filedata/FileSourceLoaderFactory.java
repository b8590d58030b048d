/*
 * Glide factory that creates a new FileSourceLoader on each build; the loader keeps no state
 * between calls.
 */
package app.glide.filedata;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.nio.ByteBuffer;

public final class FileSourceLoaderFactory implements ModelLoaderFactory<FileSource, ByteBuffer> {
	@Override
	public ModelLoader<FileSource, ByteBuffer> build(MultiModelLoaderFactory factories) {
		return new FileSourceLoader();
	}

	@Override
	public void teardown() {
		// Nothing to release.
	}
}
