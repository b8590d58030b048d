// Stand-in for Material's ColorUtils.intFromXyzComponents: CIE XYZ (0..100) to an opaque sRGB colour.
package conversion;

public final class ColorConverter {
    private static int delinearized(float linear) {
        float value = linear <= 0.0031308f ? linear * 12.92f : 1.055f * (float) Math.pow(linear, 1.0 / 2.4) - 0.055f;
        return Math.max(0, Math.min(255, Math.round(value * 255.0f)));
    }

    public static int xyzToArgb(float x, float y, float z) {
        x /= 100.0f;
        y /= 100.0f;
        z /= 100.0f;
        // The matrix uses four-digit coefficients, where Material's ColorUtils uses longer ones,
        // so the two can round a channel differently.
        int red = delinearized(x * 3.2406f + y * -1.5372f + z * -0.4986f);
        int green = delinearized(x * -0.9689f + y * 1.8758f + z * 0.0415f);
        int blue = delinearized(x * 0.0557f + y * -0.2040f + z * 1.0570f);
        return 0xff000000 | (red << 16) | (green << 8) | blue;
    }
}
