/*
 * Converts colours between ARGB and CAM16 appearance values, and searches for an ARGB that matches
 * a requested hue, chroma and L* tone. fromArgb runs computeCamValues forward, fromJchWith derives
 * the remaining values from J, chroma and hue, and toArgbWith inverts the model back to linear
 * RGB. solveArgbWith bisects chroma downward from the request. For each chroma, solveLightness
 * bisects J until the round-tripped L* is near the target and distanceTo shows the colour survives
 * re-solving. Instances are immutable; the search in solveLightness always works under
 * ViewingConditions.DEFAULT, and only the final toArgbWith in solveArgbWith uses the caller's
 * conditions.
 */
package color.cam16;

import graphics.ColorUtils;

/**
 * Helper class adding HCT color model support.
 */
public
class Cam16Color {

    private final float hue;
    private final float chroma;
    /**
     * Holds CAM16 J, not L*; getLightness returns J, and solveLightness converts through Y to
     * compare against an L* target.
     */
    private final float lightness;
    private final float brightness;
    private final float colorfulness;
    private final float saturation;
    private final float aStar;
    private final float bStar;
    private final float jStar;

    /**
     * The parameter order puts jStar before aStar and bStar, unlike the field declaration order;
     * fromArgb and fromJchWith pass their values in this order.
     */
    Cam16Color(
            float hue,
            float chroma,
            float lightness,
            float brightness,
            float colorfulness,
            float saturation,
            float jStar,
            float aStar,
            float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    /**
     * Bisects J over [0, 100], looking for a colour whose L* is within 0.2 of the
     * target lightness. Its ARGB round trip must also stay within distance 1.0 of the colour
     * re-solved at this hue. Returns the last such candidate, or null if none qualifies.
     */
    private static Cam16Color solveLightness(float hue, float chroma, float lightness) {
        // bestDL and bestOfBestDL change only when a candidate is accepted, so the early exit
        // below needs an exact hit on both.
        float bestDL = 1000f;
        float bestOfBestDL = 1000.0f;
        Cam16Color bestOfBestCAM16 = null;
        float high = 100.0f;
        float low = 0.0f;
        // The J interval halves on each pass from a width of 100, so the loop ends after 14 passes
        // (100 / 2^14 ≈ 0.006).
        while (Math.abs(low - high) > 0.01f) {
            float mid = low + ((high - low) / 2f);
            int argb = fromJchDefault(mid, chroma, hue).toArgb();
            float newLstar = lstarFromY(Cam16Utils.yFromInt(argb));
            float dl = Math.abs(lightness - newLstar);
            // camBeingTested is read back from the ARGB, so it reflects what toArgb actually
            // produced rather than the requested J and chroma.
            if (dl < 0.2f) {
                Cam16Color camBeingTested = fromArgb(argb);
                Cam16Color camClipped = fromJchDefault(camBeingTested.getLightness(),
                        camBeingTested.getChroma(), hue);
                float dE = camBeingTested.distanceTo(camClipped);
                // distanceTo applies a power of 0.63 and a factor of 1.41, so dE ≤ 1.0 allows a
                // plain Euclidean J*a*b* gap of about 0.58.
                if (dE <= 1.0) {
                    bestDL = dl;
                    bestOfBestCAM16 = camBeingTested;
                    bestOfBestDL = dE;
                }
            }

            if (bestOfBestDL == 0f && bestDL == 0f) {
                return bestOfBestCAM16;
            } else if (newLstar < lightness) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return bestOfBestCAM16;
    }

    /**
     * Converts relative luminance Y on a 0 to 100 scale into L*.
     */
    private static float lstarFromY(float y) {
        // For example, y = 100 gives 1.0 and L* = 116 − 16 = 100; y = 0.5 gives 0.005, below the
        // 216/24389 ≈ 0.00886 threshold, so the linear branch yields about 4.5.
        float yNormalized = y / 100.0f;
        if (yNormalized <= 216.0f / 24389.0f) {
            return yNormalized * 24389.0f / 27.0f;
        }
        return 116.0f * (float) Math.cbrt(yNormalized) - 16.0f;
    }

    private static Cam16Color fromJchDefault(float j, float c, float h) {
        return fromJchWith(j, c, h, ViewingConditions.DEFAULT);
    }

    private static Cam16Color fromJchWith(
            float j, float c, float h, ViewingConditions viewingConditions) {
        final float qFactor = 4.0f / viewingConditions.getC();
        final double jRatio = j / 100.0;
        final float q = qFactor * (float) Math.sqrt(jRatio) * (viewingConditions.getAw() + 4.0f)
                * viewingConditions.getFlRoot();
        final float m = viewingConditions.getFlRoot() * c;
        // Q and s use the square root of J/100, so J = 0 makes c / sqrt(jRatio) divide by zero and
        // s becomes infinite, or NaN when c is also 0.
        final float s = (float) Math.sqrt(c / (float) Math.sqrt(jRatio) * viewingConditions.getC()
                / (viewingConditions.getAw() + 4.0f)) * 50.0f;
        // M* grows logarithmically with M, and a* and b* are M* projected onto the hue angle,
        // matching the values computeCamValues produces.
        final float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
        final double hRad = 3.1415927f * h / 180.0f;
        final float astar = (float) Math.cos(hRad) * mstar;
        final float bstar = mstar * (float) Math.sin(hRad);

        return new Cam16Color(h, c, j, q, m, s, 1.7f * j / (0.007f * j + 1.0f), astar, bstar);
    }

    static Cam16Color fromArgb(int argb) {
        // computeCamValues writes seven values (J, Q, M, s, J*, a*, b*) and needs three slots in
        // hueChroma for its XYZ scratch use; the index order here lines up with the constructor.
        float[] camValues = new float[7];
        float[] hueChroma = new float[3];
        computeCamValues(argb, ViewingConditions.DEFAULT, camValues, hueChroma);
        return new Cam16Color(hueChroma[0], hueChroma[1], camValues[0], camValues[1], camValues[2],
                camValues[3], camValues[4], camValues[5], camValues[6]);
    }

    /**
     * Fills outHueChroma with hue and chroma (it first serves as the XYZ buffer, so it needs three
     * slots) and, when given, outCamValues with J, Q, M, s, J*, a* and b*.
     */
    static void computeCamValues(
            int argb, ViewingConditions viewConditions, float[] outCamValues, float[] outHueChroma) {
        Cam16Utils.xyzFromArgb(argb, outHueChroma);
        float[][] matrix = Cam16Utils.RGB_TO_XYZ;
        final float x = outHueChroma[0];
        final float y = outHueChroma[1];
        final float z = outHueChroma[2];
        // The XYZ triple is multiplied by Cam16Utils.RGB_TO_XYZ, then each channel is scaled by
        // the adaptation factors from getRgbD.
        final float rTransformed = matrix[0][0] * x + matrix[0][1] * y + matrix[0][2] * z;
        final float gTransformed = matrix[1][0] * x + matrix[1][1] * y + matrix[1][2] * z;
        final float bTransformed = x * matrix[2][0] + y * matrix[2][1] + z * matrix[2][2];
        final float rD = viewConditions.getRgbD()[0] * rTransformed;
        final float gD = viewConditions.getRgbD()[1] * gTransformed;
        final float bD = viewConditions.getRgbD()[2] * bTransformed;
        // abs() keeps pow defined for negative channels; signum below restores the sign after the
        // compression.
        final float rAF = (float) Math.pow(viewConditions.getFl() * Math.abs(rD) / 100.0, 0.42);
        final float gAF = (float) Math.pow(viewConditions.getFl() * Math.abs(gD) / 100.0, 0.42);
        final float bAF = (float) Math.pow(viewConditions.getFl() * Math.abs(bD) / 100.0, 0.42);
        final float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        final float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        final float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);
        final float redGreen = (float) (rA * 11.0 + gA * -12.0 + bA) / 11.0f;
        final float yellowBlue = (float) (rA + gA - bA * 2.0) / 9.0f;
        final float p2 = (rA * 40.0f + gA * 20.0f + bA) / 20.0f;
        final float u = (rA * 20.0f + gA * 20.0f + 21.0f * bA) / 20.0f;
        final float atanDegrees =
                (float) Math.atan2(yellowBlue, redGreen) * 180.0f / 3.1415927f;
        // atan2 yields −180 to 180 degrees, so negative results are shifted by 360; for example,
        // −90 becomes 270.
        final float hue =
                atanDegrees < 0
                        ? atanDegrees + 360.0f
                        : atanDegrees >= 360 ? atanDegrees - 360.0f : atanDegrees;
        final float hueRadians = 3.1415927f * hue / 180.0f;
        final float j = (float) Math.pow(p2 * viewConditions.getNbb() / viewConditions.getAw(),
                viewConditions.getC() * viewConditions.getZ()) * 100.0f;
        final float q = 4.0f / viewConditions.getC()
                * (float) Math.sqrt(j / 100.0f)
                * (viewConditions.getAw() + 4.0f)
                * viewConditions.getFlRoot();
        // Hues below 20.14 are moved up by 360 before the cosine term; for example, 10 becomes
        // 370.
        final float huePrime = (hue < 20.14) ? 360.0f + hue : hue;
        final float t = (float) (Math.cos(huePrime * Math.PI / 180.0 + 2.0) + 3.8) * 0.25f * 3846.1538f
                * viewConditions.getNc() * viewConditions.getNcb()
                * (float) Math.sqrt(redGreen * redGreen + yellowBlue * yellowBlue) / (u + 0.305f);
        final float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewConditions.getN()), 0.73)
                * (float) Math.pow(t, 0.9);
        // Chroma scales alpha by the square root of J/100, so at J = 25 chroma is half of alpha,
        // and at J = 0 it is 0.
        final float c = (float) Math.sqrt(j / 100.0) * alpha;
        final float m = viewConditions.getFlRoot() * c;
        final float s = (float) Math.sqrt(alpha * viewConditions.getC() / (viewConditions.getAw() + 4.0f)) * 50.0f;
        final float jstar = 1.7f * j / (0.007f * j + 1.0f);
        final float mstar = (float) Math.log(0.0228f * m + 1.0f) * 43.85965f;
        final float astar = (float) Math.cos(hueRadians) * mstar;
        final float bstar = mstar * (float) Math.sin(hueRadians);

        outHueChroma[0] = hue;
        outHueChroma[1] = c;
        // outCamValues may be null when only hue and chroma are wanted; outHueChroma is always
        // written.
        if (outCamValues != null) {
            outCamValues[0] = j;
            outCamValues[1] = q;
            outCamValues[2] = m;
            outCamValues[3] = s;
            outCamValues[4] = jstar;
            outCamValues[5] = astar;
            outCamValues[6] = bstar;
        }
    }

    /**
     * Returns the Euclidean distance in J*, a*, b*, raised to 0.63 and scaled by 1.41; identical
     * colours give 0, and a raw gap of 1 gives 1.41.
     */
    float distanceTo(Cam16Color other) {
        float dJ = getJStar() - other.getJStar();
        float dA = getAStar() - other.getAStar();
        float dB = getBStar() - other.getBStar();
        return (float) (Math.pow(Math.sqrt(dJ * dJ + dA * dA + dB * dB), 0.63) * 1.41);
    }

    int toArgb() {
        return toArgbWith(ViewingConditions.DEFAULT);
    }

    float getAStar() {
        return aStar;
    }

    float getBStar() {
        return bStar;
    }

    float getChroma() {
        return chroma;
    }

    float getHue() {
        return hue;
    }

    float getLightness() {
        return lightness;
    }

    float getJStar() {
        return jStar;
    }

    int toArgbWith(ViewingConditions viewingConditions) {
        // t is set to 0 when chroma or J is zero, which avoids dividing by sqrt(0); for example,
        // chroma 30 at J 25 gives t = 30 / 0.5 = 60.
        final float t = getChroma() != 0.0 && getLightness() != 0.0
                ? getChroma() / (float) Math.sqrt(getLightness() / 100.0) : 0.0f;
        // Reverses the alpha formula from computeCamValues by undoing its 0.9 power.
        final float a = (float) Math.pow(t / Math.pow(1.64 - Math.pow(0.29, viewingConditions.getN()), 0.73),
                1.0 / 0.9);
        final double hRad = getHue() * 3.1415927f / 180.0f;
        final float eHue = (float) (Math.cos(2.0 + hRad) + 3.8) * 0.25f;
        final float ac =
                viewingConditions.getAw()
                        * (float) Math.pow(
                        getLightness() / 100.0,
                        1.0 / viewingConditions.getC() / viewingConditions.getZ());
        final float p1 =
                eHue * (50000f / 13f) * viewingConditions.getNc() * viewingConditions.getNcb();
        final float p2 = (ac / viewingConditions.getNbb());
        final float hSin = (float) Math.sin(hRad);
        final float hCos = (float) Math.cos(hRad);
        final float gamma =
                23f * (p2 + 0.305f) * a
                        / (23f * p1 + 11f * a * hCos + 108f * a * hSin);
        final float aA = gamma * hCos;
        final float bA = gamma * hSin;
        final float rA = (460f * p2 + 451f * aA + 288f * bA) / 1403f;
        final float gA = (460f * p2 - 891f * aA - 261f * bA) / 1403f;
        final float bAp = (460f * p2 - 220f * aA - 6300f * bA) / 1403f;
        // When |rA| exceeds 400 the denominator turns negative, and max(0, …) clamps the base to 0
        // so pow is never given a negative number.
        final float rCBase = (float) Math.max(0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        final float rC =
                Math.signum(rA) * (100.0f / viewingConditions.getFl()) * (float) Math.pow(rCBase, 1.0 / 0.42);
        final float gCBase = (float) Math.max(0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        final float gC =
                Math.signum(gA) * (100.0f / viewingConditions.getFl()) * (float) Math.pow(gCBase, 1.0 / 0.42);
        final float bCBase = (float) Math.max(0, (27.13 * Math.abs(bAp)) / (400.0 - Math.abs(bAp)));
        final float bC =
                Math.signum(bAp) * (100.0f / viewingConditions.getFl()) * (float) Math.pow(bCBase, 1.0 / 0.42);
        // Dividing by getRgbD undoes the per-channel adaptation scaling applied in
        // computeCamValues.
        final float rF = rC / viewingConditions.getRgbD()[0];
        final float gF = gC / viewingConditions.getRgbD()[1];
        final float bF = bC / viewingConditions.getRgbD()[2];
        float[][] xyz = Cam16Utils.XYZ_TO_RGB;
        float lr = (rF * xyz[0][0]) + (gF * xyz[0][1])
                + (bF * xyz[0][2]);
        float lg = (rF * xyz[1][0]) + (gF * xyz[1][1])
                + (bF * xyz[1][2]);
        float lb = (rF * xyz[2][0]) + (gF * xyz[2][1])
                + (bF * xyz[2][2]);
        return ColorUtils.argbFromLinrgb(lr, lg, lb);
    }

    public static int solveArgb(float hue, float chroma, float tone) {
        return solveArgbWith(hue, chroma, tone, ViewingConditions.DEFAULT);
    }

    static int solveArgbWith(
            float hue, float chroma, float lstar, ViewingConditions viewingConditions) {
        // Chroma below 1, or an L* that rounds to 0 or 100, skips the search and returns a grey
        // from argbFromLstar; for example, lstar 99.6 rounds to 100.
        if (chroma < 1D || Math.round(lstar) <= 0.0d || Math.round(lstar) >= 100.0d) {
            return Cam16Utils.argbFromLstar(lstar);
        }
        // Hue is clamped to 0..360 rather than wrapped, so −10 becomes 0 and 400 becomes 360.
        hue = hue < 0 ? 0 : Math.min(360.0f, hue);
        float high = chroma;
        float mid = chroma;
        float low = 0.0f;
        boolean isFirstLoop = true;
        Cam16Color answer = null;
        // Bisects chroma over [0, requested]: a solved mid raises low and is kept as the answer,
        // and an unsolved mid lowers high, until the gap is under 0.4.
        while (Math.abs(low - high) >= 0.4f) {
            Cam16Color possibleAnswer = solveLightness(hue, mid, lstar);
            // The first pass tries the full requested chroma and returns at once if it solves;
            // otherwise it jumps to the midpoint without narrowing the range.
            if (isFirstLoop) {
                if (possibleAnswer != null) {
                    return possibleAnswer.toArgbWith(viewingConditions);
                } else {
                    isFirstLoop = false;
                    mid = low + ((high - low) / 2.0f);
                    continue;
                }
            }

            if (possibleAnswer == null) {
                high = mid;
            } else {
                answer = possibleAnswer;
                low = mid;
            }
            mid = low + ((high - low) / 2.0f);
        }
        // If no chroma in the range solved, the result falls back to the grey for this L*.
        return answer == null ? Cam16Utils.argbFromLstar(lstar) : answer.toArgbWith(viewingConditions);
    }
}
