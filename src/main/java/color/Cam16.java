package color;

import android.graphics.Color;

import androidx.core.content.res.CamUtils;
import androidx.core.content.res.ViewingConditions;
import androidx.core.graphics.ColorUtils;

/**
 * CAM16, a color appearance model. A color is described by hue, chroma and lightness together
 * with viewing conditions, plus coordinates in the CAM16-UCS space.
 */
public final class Cam16 {
    /**
     * Hue in degrees, from 0 to 360.
     */
    public final float hue;


    /**
     * Chroma (C).
     */
    public final float chroma;



    /**
     * Lightness in CAM16-UCS space (J*).
     */
    public final float brightness;

    /**
     * Lightness (J).
     */
    public final float lightness;

    /**
     * a* coordinate in CAM16-UCS space.
     */
    public final float labA;

    /**
     * b* coordinate in CAM16-UCS space.
     */
    public final float labB;

    /**
     * Stores the values as given with no range checks; the argument order puts lightness (J)
     * before brightness (J*), so fromRgb passes j and then dc.
     */
    public Cam16(float hue, float chroma, float lightness, float brightness, float labA, float labB) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.labA = labA;
        this.labB = labB;
    }

    /**
     * Converts an ARGB color to CAM16 under the default viewing conditions.
     *
     * @param bits ARGB int representing a color
     * @return CAM16, a color appearance model
     */
    public static Cam16 fromRgb(int bits) {
        final ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        // Only the red, green and blue channels are read, so the alpha of bits has no effect on
        // the result.
        final float redL = CamUtils.linearized(Color.red(bits));
        final float greenL = CamUtils.linearized(Color.green(bits));
        final float blueL = CamUtils.linearized(Color.blue(bits));
        // Linear sRGB goes to XYZ, then on to CAM16 cone space; each matrix row gives one output
        // component.
        final float x = CamUtils.SRGB_TO_XYZ[0][0] * redL + CamUtils.SRGB_TO_XYZ[0][1] * greenL + CamUtils.SRGB_TO_XYZ[0][2] * blueL;
        final float y = CamUtils.SRGB_TO_XYZ[1][0] * redL + CamUtils.SRGB_TO_XYZ[1][1] * greenL + CamUtils.SRGB_TO_XYZ[1][2] * blueL;
        final float z = CamUtils.SRGB_TO_XYZ[2][0] * redL + CamUtils.SRGB_TO_XYZ[2][1] * greenL + CamUtils.SRGB_TO_XYZ[2][2] * blueL;
        final float rc = CamUtils.XYZ_TO_CAM16RGB[0][0] * x + CamUtils.XYZ_TO_CAM16RGB[0][1] * y + CamUtils.XYZ_TO_CAM16RGB[0][2] * z;
        final float gc = CamUtils.XYZ_TO_CAM16RGB[1][0] * x + CamUtils.XYZ_TO_CAM16RGB[1][1] * y + CamUtils.XYZ_TO_CAM16RGB[1][2] * z;
        final float bc = CamUtils.XYZ_TO_CAM16RGB[2][0] * x + CamUtils.XYZ_TO_CAM16RGB[2][1] * y + CamUtils.XYZ_TO_CAM16RGB[2][2] * z;
        // Scales each cone channel by the chromatic adaptation factors of the viewing conditions.
        final float rD = viewingConditions.rgbD[0] * rc;
        final float gD = viewingConditions.rgbD[1] * gc;
        final float bD = viewingConditions.rgbD[2] * bc;
        // Compression works on the magnitude, and signum restores the sign afterwards, so a
        // negative cone value gives a negative response instead of a NaN from pow of a negative
        // base.
        final float rAF = (float) Math.pow(viewingConditions.fl * Math.abs(rD) / 100.0, 0.42);
        final float gAF = (float) Math.pow(viewingConditions.fl * Math.abs(gD) / 100.0, 0.42);
        final float bAF = (float) Math.pow(viewingConditions.fl * Math.abs(bD) / 100.0, 0.42);
        final float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        final float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        final float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);
        // Opponent coordinates: a = (11rA - 12gA + bA) / 11 and b = (rA + gA - 2bA) / 9; u feeds
        // the chroma denominator and p2 the achromatic response.
        final float a = (float) (
                rA * + 11.0 + gA * -12.0 + bA) / 11.0f;
        final float b = (float) (rA + gA - bA * 2.0) / 9.0f;
        final float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        final float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
        final float atanDegrees = (float) Math.atan2(b, a) * 180.0f / (float) Math.PI;
        // atan2 returns -180 to 180 degrees, so a negative angle is shifted up by 360; for a = 0
        // and b = -1 the angle is -90 and the hue becomes 270.
        final float hue = atanDegrees < 0.0f ? atanDegrees + 360.0f : (atanDegrees >= 360.0f ? atanDegrees - 360.0f : atanDegrees);
        final float hueRadians = hue * (float) Math.PI / 180.0f;
        // J comes from the achromatic response relative to the white's aw: when ac equals aw the
        // ratio is 1 and J is 100.
        final float ac = p2 * viewingConditions.nbb;
        final float j = 100.0f * (float) Math.pow(ac / viewingConditions.aw, viewingConditions.z * viewingConditions.surroundFactor);
        // The factor 0.25(cos(h + 2) + 3.8), with h in radians, scales the radius of (a, b), which
        // is then divided by u + 0.305.
        final float m = (float) (Math.cos((hue < 20.14 ? 360.0f + hue : hue) * Math.PI / 180.0 + 2.0) + 3.8)
                * 0.25f * 3846.1538f * viewingConditions.nc * viewingConditions.ncb * (float) Math.sqrt(b * b + a * a) / (u + 0.305f);
        final float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.backgroundRatio), 0.73) * (float) Math.pow(m, 0.9);
        // Chroma is alpha scaled by sqrt(J / 100), so chroma shrinks to zero as J does.
        final float c = (float) Math.sqrt(j / 100.0) * alpha;
        final float mc = c * viewingConditions.flRoot;
        // UCS lightness J* = 1.7J / (0.007J + 1); for J = 50 this is 85 / 1.35, about 62.96.
        final float dc = 1.7f * j / (0.007f * j + 1.0f);
        // UCS colorfulness is ln(1 + 0.0228M) / 0.0228; M = 0 gives 0, so a gray lands at a* = b*
        // = 0.
        final float deltaM = (float) Math.log(mc * 0.0228f + 1.0f) * 43.85965f;
        final float ma = (float) Math.cos(hueRadians) * deltaM;
        final float mb = deltaM * (float) Math.sin(hueRadians);

        return new Cam16(hue, c, j, dc, ma, mb);
    }


    /**
     * Creates a CAM16 color from lightness, chroma and hue under the default viewing conditions.
     *
     * @param lightness lightness (J)
     * @param chroma chroma (C)
     * @param hue hue in degrees
     * @return CAM16
     */
    public static Cam16 fromJch(float lightness, float chroma, float hue) {
        final ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        // J is taken as given and the hue is neither wrapped nor checked, so a hue outside 0 to
        // 360 is stored unchanged while its cosine and sine still place a* and b*.
        final float j = lightness;
        // Colorfulness M is chroma times flRoot, followed by the same logarithmic compression and
        // J* formula as fromRgb, so both factories agree on J*, a* and b* for the same J, C and h.
        final float m = chroma * viewingConditions.flRoot;
        final float kx = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
        final double hueRadians = (float) Math.PI * hue / 180.0f;
        final float astar = kx * (float) Math.cos(hueRadians);
        final float bstar = kx * (float) Math.sin(hueRadians);
        final float jstar = 1.7f * j / (0.007f * j + 1.0f);
        return new Cam16(hue, chroma, lightness, jstar, astar, bstar);
    }

    /**
     * Converts this color to ARGB under the given viewing conditions.
     */
    public final int toArgb(ViewingConditions viewingConditions) {
        final float alpha;
        // alpha is chroma over sqrt(J / 100), the inverse of fromRgb; J = 0 would divide by zero,
        // so it and C = 0 are pinned to 0. Example: C = 20 and J = 25 give 20 / 0.5 = 40.
        if (chroma == 0.0 || lightness == 0.0) {
            alpha = 0.0f;
        } else {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        }

        // t undoes alpha = factor * t^0.9 by raising alpha divided by the background factor to the
        // power 1 / 0.9.
        final float t = (float)
                Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.backgroundRatio), 0.73), 1.11111111111111111111);
        final float hRad = hue * (float) Math.PI / 180.0f;
        final float eHue = 0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
        final float p1 = eHue * 3846.1538f * viewingConditions.nc * viewingConditions.ncb;
        // Inverts J = 100 (ac / aw)^(z * surroundFactor) to recover the achromatic response, then
        // undoes the nbb scaling applied in fromRgb.
        final float p2 = (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.surroundFactor / viewingConditions.z);
        final float ac = viewingConditions.aw * p2;
        final float ad = ac / viewingConditions.nbb;
        // r is the radius of the (a, b) opponent pair solved from t, the hue and p1; rcos and rsin
        // are then a and b.
        final float r = 23.0f * (ad + 0.305f) * t / (t * 108.0f * (float) Math.sin(hRad) + (11.0f * t * (float) Math.cos(hRad) + p1 * 23.0f));
        final float rcos = r * (float) Math.cos(hRad);
        final float rsin = r * (float) Math.sin(hRad);
        // Solves the three opponent equations for the compressed cone responses; the shared 460 *
        // ad term carries the achromatic part.
        final float rA = (460.0f * ad + 451.0f * rcos + 288.0f * rsin) / 1403.0f;
        final float gA = (460.0f * ad - 891.0f * rcos - 261.0f * rsin) / 1403.0f;
        final float bA = (460.0f * ad - 220.0f * rcos - 6300.0f * rsin) / 1403.0f;
        // Inverse compression: 27.13|A| / (400 - |A|) raised to 1 / 0.42; the max with 0 turns a
        // response past 400 in magnitude, where the denominator is negative, into 0 instead of a
        // negative base.
        final float rcBase = (float) Math.max(0.0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        final float rc = Math.signum(rA) * (100.0f / viewingConditions.fl) * (float) Math.pow(rcBase, 2.380952380952381);
        final float gcBase = (float) Math.max(0.0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        final float gc = Math.signum(gA) * (100.0f / viewingConditions.fl) * (float) Math.pow(gcBase, 2.380952380952381);
        final float bcBase = (float) Math.max(0.0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
        final float bc = Math.signum(bA) * (100.0f / viewingConditions.fl) * (float) Math.pow(bcBase, 2.380952380952381);
        // Removes the adaptation factors, then maps cone space back to XYZ, reversing the matrix
        // steps of fromRgb.
        final float rf = rc / viewingConditions.rgbD[0];
        final float gf = gc / viewingConditions.rgbD[1];
        final float bf = bc / viewingConditions.rgbD[2];
        final float x = CamUtils.CAM16RGB_TO_XYZ[0][0] * rf + CamUtils.CAM16RGB_TO_XYZ[0][1] * gf + CamUtils.CAM16RGB_TO_XYZ[0][2] * bf;
        final float y = CamUtils.CAM16RGB_TO_XYZ[1][0] * rf + CamUtils.CAM16RGB_TO_XYZ[1][1] * gf + CamUtils.CAM16RGB_TO_XYZ[1][2] * bf;
        final float z = CamUtils.CAM16RGB_TO_XYZ[2][0] * rf + CamUtils.CAM16RGB_TO_XYZ[2][1] * gf + CamUtils.CAM16RGB_TO_XYZ[2][2] * bf;

        return ColorUtils.XYZToColor(x, y, z);
    }
}
