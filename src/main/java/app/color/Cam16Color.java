/*
 * Converts colors between packed ARGB and CAM16 appearance values: hue in degrees, chroma,
 * lightness J, and the uniform-space coordinates J*, a* and b*. fromArgb runs the forward model
 * under ViewingConditions.DEFAULT. fromJch derives a* and b* from a given J, chroma and hue
 * without reading any sRGB. toArgb inverts the model under whatever conditions it is passed.
 * Instances are immutable, and both factories derive J* and M* with the same formulas, so their
 * values compare directly.
 */
package app.color;

import android.graphics.Color;

import app.util.AppUtils;
import conversion.ColorConverter;

public final class Cam16Color {

    public final float hue;

    public final float chroma;

    /**
     * Lightness J. In fromArgb it is 100 when the achromatic response equals the white's.
     */
    public final float j;

    /**
     * Always derived from j as 1.7J/(1+0.007J). J=100 gives 170/1.7 = 100, and J=50 gives 85/1.35
     * ≈ 63.
     */
    public final float jStar;

    /**
     * a* and b* are M* times the cosine and sine of the hue, so their direction carries the hue
     * and their length carries the log-compressed colorfulness.
     */
    public final float aStar;

    public final float bStar;

    public Cam16Color(float hue, float chroma, float j, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    // Computes the CAM16 appearance of an sRGB color under the default viewing conditions.
    public static Cam16Color fromArgb(int argb) {
        // Always uses the default conditions. toArgb takes its conditions as a parameter.
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        // Each 8-bit channel is linearized before the matrix products. Both the XYZ and cone steps
        // are plain 3x3 row-times-vector multiplications.
        float redL = AppUtils.srgbToLinear(Color.red(argb));
        float greenL = AppUtils.srgbToLinear(Color.green(argb));
        float blueL = AppUtils.srgbToLinear(Color.blue(argb));
        float[][] xyzMatrix = AppUtils.SRGB_TO_XYZ_MATRIX;
        float[] xRow = xyzMatrix[0];
        float x = xRow[0] * redL + xRow[1] * greenL + xRow[2] * blueL;
        float[] yRow = xyzMatrix[1];
        float y = yRow[0] * redL + yRow[1] * greenL + yRow[2] * blueL;
        float[] zRow = xyzMatrix[2];
        float z = redL * zRow[0] + greenL * zRow[1] + blueL * zRow[2];
        float[][] lmsMatrix = AppUtils.LMS_MATRIX;
        float[] rRow = lmsMatrix[0];
        float rC = rRow[0] * x + rRow[1] * y + rRow[2] * z;
        float[] gRow = lmsMatrix[1];
        float gC = gRow[0] * x + gRow[1] * y + gRow[2] * z;
        float[] bRow = lmsMatrix[2];
        float bC = x * bRow[0] + y * bRow[1] + z * bRow[2];
        // rgbD scales each cone signal by the adaptation factors stored in the conditions. toArgb
        // divides by the same factors.
        float[] rgbD = conditions.rgbD;
        float rD = rgbD[0] * rC;
        float gD = rgbD[1] * gC;
        float bD = rgbD[2] * bC;
        float fl = conditions.fl;
        // The power is taken of the magnitude because a negative base with a fractional exponent
        // gives NaN. signum on the next lines puts the sign back.
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        // The response saturates toward ±400. For example, rAF = 27.13 gives 400·27.13/54.26 =
        // 200.
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        float redness = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        float yellowness = (float) (rA + gA - bA * 2.0) / 9.0F;
        float gA20 = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
        float p2 = (rA * 40.0F + gA20 + bA) / 20.0F;
        // Hue is the angle of the opponent pair (redness, yellowness), converted to degrees.
        float hue = (float) Math.atan2(yellowness, redness) * 180.0F / 3.1415927F;
        // atan2 yields degrees in (-180, 180], so only the negative branch normally fires. For
        // example, -90 becomes 270.
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        float ac = p2 * conditions.nbb;
        float aw = conditions.aw;
        float exponentZ = conditions.z;
        float surroundFactor = conditions.surroundFactor;
        // J is the achromatic response relative to white, raised to z times the surround factor.
        // ac equal to aw gives exactly 100.
        float j = (float) Math.pow(ac / aw, exponentZ * surroundFactor) * 100.0F;
        Math.sqrt(j / 100.0F);
        float awPlus4 = aw + 4.0F;
        double huePrime = hue < 20.14 ? 360.0F + hue : hue;
        float t = (float) (Math.cos(huePrime * 3.141592653589793 / 180.0 + 2.0) + 3.8) * 0.25F * 3846.1538F * conditions.nc * conditions.ncb
                * (float) Math.sqrt(yellowness * yellowness + redness * redness) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73) * (float) Math.pow(t, 0.9);
        // Chroma scales alpha by the square root of J/100, so J = 0 gives chroma 0 whatever the
        // hue.
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        float m = conditions.flRoot * chroma;
        Math.sqrt(alpha * surroundFactor / awPlus4);
        // Multiplying by 43.85965 is dividing by 0.0228, so M* = ln(1+0.0228M)/0.0228. This
        // compresses large colorfulness, and M = 0 gives 0.
        float mStar = (float) Math.log(m * 0.0228F + 1.0F) * 43.85965F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    /**
     * Only M, M*, a*, b* and J* are computed, under the default conditions. The hue is stored as
     * given without wrapping, so a value of 400 stays 400.
     */
    public static Cam16Color fromJch(float j, float chroma, float hue) {
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        float surroundFactor = conditions.surroundFactor;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float awPlus4 = conditions.aw + 4.0F;
        float m = conditions.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(jRatio) * conditions.surroundFactor / awPlus4);
        float mStar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    /**
     * Inverts the model step by step. It recovers alpha from chroma and J, the achromatic response
     * from J and the opponent a, b from the hue. It then rebuilds and uncompresses the cone
     * responses and undoes rgbD before the final matrix product.
     */
    public final int toArgb(ViewingConditions conditions) {
        float chroma = this.chroma;
        float j = this.j;
        float alpha;
        // Zero chroma or zero J sets alpha to 0, avoiding the division by sqrt(0) that J = 0 would
        // cause.
        if (chroma != 0.0 && j != 0.0) {
            alpha = chroma / (float) Math.sqrt(j / 100.0);
        } else {
            alpha = 0.0F;
        }
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Inverse of the forward J formula: J = 100 gives jRoot = 1, so ac = aw.
        float jRoot = (float) Math.pow(j / 100.0, 1.0 / conditions.surroundFactor / conditions.z);
        float ac = conditions.aw * jRoot;
        float p1 = eHue * 3846.1538F * conditions.nc * conditions.ncb;
        float p2 = ac / conditions.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma is the opponent magnitude. With t = 0 it is 0, which leaves a = b = 0 and all
        // three channels equal to p2·460/1403.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0F;
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
        // Clamping at 0 covers |rA| above 400, where the denominator turns negative. For example,
        // |rA| = 500 gives a negative ratio, so the base becomes 0 and rC becomes 0.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float flScale = 100.0F / conditions.fl;
        // The exponent equals 1/0.42 and undoes the forward compression's power.
        float rC = Math.signum(rA) * flScale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flScale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flScale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = conditions.rgbD;
        // Dividing by rgbD reverses the adaptation scaling that fromArgb applied.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] matrix = AppUtils.XYZ_TO_RGB_MATRIX;
        float[] xRow = matrix[0];
        float x = xRow[0] * rF + xRow[1] * gF + xRow[2] * bF;
        float[] yRow = matrix[1];
        float y = yRow[0] * rF + yRow[1] * gF + yRow[2] * bF;
        float[] zRow = matrix[2];
        float z = rF * zRow[0] + gF * zRow[1] + bF * zRow[2];
        return ColorConverter.xyzToArgb(x, y, z);
    }
}
