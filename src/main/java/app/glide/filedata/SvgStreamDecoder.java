package app.glide.filedata;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parses an SVG stream for Glide; MyAppGlideModule registers it from InputStream to SVG.
 */
public final class SvgStreamDecoder implements ResourceDecoder<InputStream, SVG> {
	@Override
	public boolean handles(InputStream source, Options options) {
		// Accepts every stream, so a stream that is not SVG reaches decode and fails there.
		return true;
	}

	@Override
	public Resource<SVG> decode(InputStream source, int width, int height, Options options) throws IOException {
		try {
			return new SimpleResource<>(SVG.getFromInputStream(source));
		} catch (SVGParseException e) {
			// Rethrown as IOException, which Glide reports as a failed load.
			throw new IOException("Cannot parse SVG", e);
		}
	}
}
