/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key and an IV
 * given as strings. encrypt turns the cipher bytes into text through AppHelpers.toBase64, and
 * decrypt turns text back into bytes through TextDecoder.decode before deciphering. A round trip
 * only works when the same key and IV strings are used and those two helpers match each other's
 * format. The static block pads the two string fields to at least ten characters, filling with '$'
 * or '*'.
 */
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

public final class AesCipher {
    public static String dollarPad = "";
    public static String starPad = "";

    static {
        // String.format right-aligns the value in a ten-character field of spaces, and replace
        // then swaps each space, including any already in the value, for the fill character.
        dollarPad = String.format("%10s", new Object[]{dollarPad}).replace(' ', '$');
        starPad = String.format("%10s", new Object[]{starPad}).replace(' ', '*');
    }

    public static String encrypt(String plainText, String key, String iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key's bytes in the default charset must be 16, 24 or 32 long for AES, or init throws
        // InvalidKeyException.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Only the first block-size bytes of the IV are used (16 for AES);
        // a shorter IV makes the IvParameterSpec constructor throw.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes(), 0, cipher.getBlockSize()));
        // The text is turned into bytes with the default charset, so decrypt must run with the
        // same charset to rebuild equal text.
        byte[] encrypted = cipher.doFinal(plainText.getBytes());
        String result = null;
        try {
            if (false) {
                throw (IOException) null;
            }
            result = AppHelpers.toBase64(encrypted.length, encrypted);
        } catch (IOException unused) {
        }
        return result;
    }

    public static String decrypt(String cipherText, String key, String iv) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String result;
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Key and IV must give the same bytes as in encrypt, or doFinal
        // fails with a padding error or returns the wrong text.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes(), 0, cipher.getBlockSize()));
        // cipherText must be in the form TextDecoder.decode reads, and after decoding its length
        // must be a multiple of 16 or doFinal throws IllegalBlockSizeException.
        byte[] decoded = TextDecoder.decode(cipherText);
        byte[] decrypted = cipher.doFinal(decoded);
        // Bytes become text with the default charset, mirroring the getBytes call in encrypt.
        result = new String(decrypted);
        return result;
    }

}
