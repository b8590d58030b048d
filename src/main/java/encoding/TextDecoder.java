package encoding;

import android.util.Base64;

import java.io.IOException;

/**
 * Decodes Base64 text to bytes; text that is not Base64 fails with an IOException.
 */
public final class TextDecoder {
    public static byte[] decode(String text) throws IOException {
        try {
            // DEFAULT accepts line breaks and padding. Rethrowing the unchecked error lets callers
            // treat bad input as an I/O failure.
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
