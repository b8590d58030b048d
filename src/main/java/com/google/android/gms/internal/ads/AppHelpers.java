package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import java.io.File;

/**
 * The app's own static helpers.
 */
public final class AppHelpers {

    /**
     * Label of a panel seek bar: its value as a whole percentage of its maximum, such as "50%".
     */
    public static String percentLabel(int value, int max) {
        // Integer division truncates: 1 of 3 gives "33%". A max of 0 throws ArithmeticException.
        return value * 100 / max + "%";
    }

    /**
     * The app's folder of saved pictures, DCIM/<name>, made if missing.
     */
    public static File picturesFolder(Context context, String name) {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
        // The result of mkdirs is ignored, so the folder may still be missing on return.
        directory.mkdirs();
        return directory;
    }

    /**
     * The first length bytes as Base64 text (AesCipher's encrypted output).
     */
    public static String toBase64(int length, byte[] bytes) {
        return Base64.encodeToString(bytes, 0, length, Base64.NO_WRAP);
    }
}
