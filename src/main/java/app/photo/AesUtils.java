/*
 * Decrypts AES-CBC data using a key and an IV taken from the raw bytes of strings in the platform
 * default charset. One method turns an encoded message into a whole plaintext string, and the
 * other wraps a file stream so that bytes are decrypted as they are read.
 */
package app.photo;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtils {
    static {
        String padding = String.format("%10s", "");

        padding.replace(' ', '*');
    }

    public static String decryptAes(String encryptedMessage, String secretKey, String iv) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // IvParameterSpec takes exactly the first block-size bytes of the IV string, which is 16
        // for AES. A string that encodes to fewer bytes throws IllegalArgumentException, and any
        // extra bytes are ignored.
        IvParameterSpec ivec = new IvParameterSpec(iv.getBytes(), 0, cipher.getBlockSize());
        byte[] keyBytes = secretKey.getBytes();
        // The key's byte length selects the AES variant and must be 16, 24 or 32. Any other length
        // makes cipher.init throw InvalidKeyException.
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivec);
        byte[] encryptedBytes = encoding.TextDecoder.decode(encryptedMessage);
        encryptedBytes = cipher.doFinal(encryptedBytes);
        return new String(encryptedBytes);
    }

    public static CipherInputStream decryptStream(FileInputStream fileInputStream, String key, String iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // With NoPadding, the encrypted file's length must be a multiple of 16 bytes, and no
        // padding is stripped from the decrypted stream.
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        IvParameterSpec ivec = new IvParameterSpec(iv.getBytes(), 0, cipher.getBlockSize());
        byte[] keyBytes = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivec);
        return new CipherInputStream(fileInputStream, cipher);
    }
}
