// Stand-in for the ads SDK's copy of ExoPlayer's ParsableByteArray: a = data, b = read position;
// m/p/t read unsigned 8/16/32-bit big-endian values, v reads a UTF-8 coded number.
package com.google.android.gms.internal.ads;

public final class ParsableByteArray {
    public byte[] a;
    public int b;

    public ParsableByteArray(byte[] data) {
        this.a = data;
    }

    public int m() {
        return a[b++] & 255;
    }

    public int p() {
        return (m() << 8) | m();
    }

    public long t() {
        return ((long) p() << 16) | p();
    }

    public long v() {
        int first = a[b];
        int extra = 0;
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
            int next = a[b + index];
            if ((next & 0xc0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + value);
            }
            value = (value << 6) | (next & 0x3f);
        }
        b += extra + 1;
        return value;
    }
}
