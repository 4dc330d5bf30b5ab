/*
 * Blends two packed ARGB colours by a ratio. Alpha is interpolated directly in the 0–1 range,
 * while each RGB channel is interpolated in linear light. srgbToLinear decodes the 0–1 sRGB
 * channels, blendColors mixes them, and linearToSrgb re-encodes them before each channel is
 * rounded back to a byte.
 */
package unnamed;

public class ColorInterpolator {

    public static float srgbToLinear(float component) {
        // Below the 0.04045 threshold the sRGB curve is a straight line, so a single divide stands
        // in for the power function.
        if (component <= 0.04045f) {
            return component / 12.92f;
        } else {
            return (float) Math.pow((component + 0.055f) / 1.055f, 2.4f);
        }
    }

    public static float linearToSrgb(float component) {
        if (component <= 0.0031308f) {
            return component * 12.92f;
        } else {
            return (float) (Math.pow(component, 1 / 2.4f) * 1.055f - 0.055f);
        }
    }

    /**
     * A ratio of 0 yields c0's channels and 1 yields c1's; the ratio is not clamped. Example:
     * black to white at 0.5 gives linear 0.5, which re-encodes to about 0.7354; times 255 that is
     * 187.53, so each channel rounds to 188.
     */
    public static int blendColors(float ratio, int c0, int c1) {
        // Identical colours skip every conversion and come back unchanged, whatever the ratio.
        if (c0 == c1) {
            return c0;
        }
        int a = c0 >> 24 & 0xFF;
        int r0 = c0 >> 16 & 0xFF;
        int g0 = c0 >> 8 & 0xFF;
        int b0 = c0 & 0xFF;

        int r1 = c1 >> 16 & 0xFF;
        int g1 = c1 >> 8 & 0xFF;
        int b1 = c1 & 0xFF;

        float a0 = (a / 255f);
        float ra0 = srgbToLinear((r0 / 255f));
        float ga0 = srgbToLinear((g0 / 255f));
        float ba0 = srgbToLinear((b0 / 255f));

        float a1 = (c1 >> 24 & 0xFF) / 255f;
        float ra1 = srgbToLinear((r1 / 255f));
        float ga1 = srgbToLinear((g1 / 255f));
        float ba1 = srgbToLinear((b1 / 255f));

        float rgb0 = linearToSrgb((ra0 + ratio * (ra1 - ra0))) * 255f;
        float rgb1 = linearToSrgb((ga0 + ratio * (ga1 - ga0))) * 255f;
        float rgb2 = linearToSrgb((ba0 + ratio * (ba1 - ba0))) * 255f;

        // Alpha is mixed without gamma conversion; each rounded channel is shifted back into its
        // byte, with alpha in the top 8 bits.
        return (Math.round((a0 + ratio * (a1 - a0)) * 255f) << 24) |
                (Math.round(rgb0) << 16) |
                (Math.round(rgb1) << 8) |
                (Math.round(rgb2));
    }
}
