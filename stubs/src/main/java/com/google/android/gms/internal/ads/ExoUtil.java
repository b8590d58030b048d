// Stand-in for an ads-internal static holder (its copy of ExoPlayer's Util): a is read as-is; CRC8_TABLE is the
// CRC-8 table (polynomial 0x07) that FLAC frame headers are checked with.
package com.google.android.gms.internal.ads;

public final class ExoUtil {
    public static int a;
    public static final int[] CRC8_TABLE = new int[256];

    static {
        for (int index = 0; index < 256; index++) {
            int crc = index;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xff : (crc << 1) & 0xff;
            }
            CRC8_TABLE[index] = crc;
        }
    }
}
