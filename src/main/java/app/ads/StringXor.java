package app.ads;

import encoding.TextDecoder;

import java.io.IOException;

/**
 * The XOR text helper.
 */
public final class StringXor {
    // Decodes the input and XORs it with the key bytes, repeating the key as needed.
    public static String xorStrings(String encoded, String key) {
        byte[] decoded;
        try {
            decoded = TextDecoder.decode(encoded);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The key is read in the platform default charset, and the result is built the same way.
        byte[] bytes = key.getBytes();
        int i = 0;
        byte[] result = new byte[decoded.length];
        while (true) {
            if (i >= decoded.length) {
                return new String(result);
            }
            // The key repeats. With a 3-byte key, decoded byte 4 (index 3) uses key byte 1, since
            // 3 % 3 = 0.
            result[i] = (byte) (decoded[i] ^ bytes[i % bytes.length]);
            i++;
        }
    }
}
