/*
 * Turns an image URI into a cache file name by MD5-hashing the URI's bytes and writing the digest
 * as a base-36 number.
 */
package app.hash;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.L;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5StringHasher implements FileNameGenerator {
    @Override
    public final String generate(String imageUri) {
        byte[] bytes = imageUri.getBytes();
        byte[] digest;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            digest = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            L.e(e);
            digest = null;
        }
        // BigInteger reads the digest bytes as a signed two's-complement value, and abs() drops
        // any minus sign, so the name holds only digits and lowercase letters.
        return new BigInteger(digest).abs().toString(36);
    }
}
