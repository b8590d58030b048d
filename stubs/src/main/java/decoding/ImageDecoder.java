// Stand-in for Universal-Image-Loader's ImageDecoder under the name LoadRequest gives it.
package decoding;

public interface ImageDecoder extends com.nostra13.universalimageloader.core.decode.ImageDecoder {
}
