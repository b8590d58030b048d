package app.crypto;

import com.google.android.gms.internal.ads.AppHelpers;

import encoding.TextDecoder;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode with PKCS5 padding; key and IV come from the platform-default bytes of the
 * strings.
 */
public final class AesCipher {
    public static String dollarPad = "";
    public static String starPad = "";

    static {
        // Each pad starts empty, so formatting it to width 10 and replacing spaces gives ten '$'
        // characters, or ten '*' on the next line.
        dollarPad = String.format("%10s", new Object[]{dollarPad}).replace(' ', '$');
        starPad = String.format("%10s", new Object[]{starPad}).replace(' ', '*');
    }

    public static String encrypt(String plainText, String key, String iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 1 is ENCRYPT_MODE. Only the first block-size bytes of the IV are used (16 for AES);
        // a shorter IV makes the IvParameterSpec constructor throw.
        instance.init(1, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes(), 0, instance.getBlockSize()));
        byte[] doFinal = instance.doFinal(plainText.getBytes());
        String result = null;
        try {
            if (false) {
                throw (IOException) null;
            }
            // The result stays null only if the catch block runs.
            result = AppHelpers.toBase64(doFinal.length, doFinal);
        } catch (IOException unused) {
        }
        return result;
    }

    public static String decrypt(String cipherText, String key, String iv) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String result;
        Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 2 is DECRYPT_MODE. Key and IV must give the same bytes as in encrypt, or doFinal
        // fails with a padding error or returns the wrong text.
        instance.init(2, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes(), 0, instance.getBlockSize()));
        byte[] decoded = TextDecoder.decode(cipherText);
        byte[] doFinal = instance.doFinal(decoded);
        // The plaintext is decoded with the platform default charset.
        result = new String(doFinal);
        return result;
    }

}
