// Stand-in for the ads SDK's copy of ExoPlayer's ParsableByteArray: its data and read position, and readers
// of unsigned 8/16/32-bit big-endian values and of a UTF-8 coded number.
package com.google.android.gms.internal.ads;

public final class ParsableByteArray {
    public byte[] data;
    public int position;

    /**
     * Keeps no limit, unlike ExoPlayer's, which sets it to data.length.
     */
    public ParsableByteArray(byte[] data) {
        this.data = data;
    }

    public int readUnsignedByte() {
        return data[position++] & 255;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return ((long) readUnsignedShort() << 16) | readUnsignedShort();
    }

    public long readUtf8EncodedLong() {
        int first = data[position];
        int extra = 0;
        // Masked unsigned, so an invalid first byte 0xFF reports 255; ExoPlayer reads it signed
        // and reports -1.
        long value = first & 255;
        for (int bit = 7; bit >= 0; bit--) {
            if ((first & (1 << bit)) == 0) {
                if (bit < 6) {
                    value &= (1 << bit) - 1;
                    extra = 6 - bit;
                } else if (bit == 7) {
                    extra = 0;
                } else {
                    throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + value);
                }
                break;
            }
            if (bit == 0) {
                throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + value);
            }
        }
        for (int index = 1; index <= extra; index++) {
            int next = data[position + index];
            if ((next & 0xc0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + value);
            }
            value = (value << 6) | (next & 0x3f);
        }
        position += extra + 1;
        return value;
    }
}
