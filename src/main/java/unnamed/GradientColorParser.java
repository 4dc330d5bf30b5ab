package unnamed;

import android.graphics.Color;

import androidx.annotation.IntRange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads colorCount stops of (position, r, g, b) in 0..1, optionally followed by (position,
 * opacity) pairs.
 */
public class GradientColorParser implements ValueParser<GradientColors> {

    // One off parsing may not know what the color count is up front. Keep in mind that this is
    // the number of colors and not the length of the array as the array will be 4x this.
    public int colorCount;

    /**
     * -1 means unknown. parse derives it from the values and writes it back, so a reused parser
     * keeps the derived count.
     */
    public GradientColorParser(int colorCount) {
        this.colorCount = colorCount;
    }

    @Override
    public GradientColors parse(JsonReader reader, float scale) throws IOException {
        List<Float> array = new ArrayList<>();

        // Accepts either a JSON array or bare numbers in the current container.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            array.add((float) reader.nextDouble());
        }

        // A single color given only at position 1 is expanded into two stops at positions 0 and 1
        // with the same color, and the color count is set to 2.
        if (array.size() == 4 && array.get(0) == 1f) {
            // For example, [1, .2, .4, .6] becomes [0, .2, .4, .6, 1, .2, .4, .6].
            array.set(0, 0f);
            // position, r, g, b, position, r, g, b
            array.add(1f);
            array.add(array.get(1));
            array.add(array.get(2));
            array.add(array.get(3));
            colorCount = 2;
        }

        if (isArray) {
            reader.endArray();
        }

        if (colorCount == -1) {
            // With 10 values this gives 2 colors, and the 2 leftover values become one opacity
            // stop.
            colorCount = array.size() / 4;
        }

        float[] positions = new float[colorCount];
        int[] colors = new int[colorCount];

        int r = 0;
        int g = 0;
        int b = 0;
        // At least colorCount * 4 values must be present, or the list lookup throws.
        for (int i = 0; i < colorCount * 4; i++) {
            int colorIndex = i / 4;
            double value = array.get(i).floatValue();
            switch (i % 4) {
                case 0:
                    // For example, stops at 0.5 and 0.5 become 0.5 and 0.51.
                    if (colorIndex > 0 && positions[colorIndex - 1] >= value) {
                        // Stops that don't increase are nudged past the previous one.
                        positions[colorIndex] = (float) value + 0.01f;
                    } else {
                        positions[colorIndex] = (float) value;
                    }
                    break;
                case 1:
                    // Channels scale by truncation: 0.5 gives 127.
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    b = (int) (value * 255);
                    //noinspection UnnecessaryLocalVariable
                    int a = 255;
                    colors[colorIndex] = Color.argb(a, r, g, b);
                    break;
            }
        }

        // Now we parse any remaining values and add them as opacity stops.
        GradientColors gradientColors = new GradientColors(positions, colors);
        addOpacityStopsToGradientIfNeeded(gradientColors, array);
        return gradientColors;
    }

    public final void addOpacityStopsToGradientIfNeeded(GradientColors gradientColors, List<Float> array) {
        // When there is no alpha data in the array, there will be colorCount * 4 items,
        // to define position + r,g,b
        int startIndex = colorCount * 4;
        if (array.size() <= startIndex) {
            return;
        }

        // Every 2 values will represent a position + opacity stop. e.g. [pos1, opacity1, pos2, opacity2]
        int opacityStops = (array.size() - startIndex) / 2;
        double[] opacityPositions = new double[opacityStops];
        double[] opacities = new double[opacityStops];

        for (int i = startIndex, j = 0; i < array.size(); i++) {
            // colorCount * 4 is even, so even absolute indices are positions and odd ones are
            // opacities.
            if (i % 2 == 0) {
                opacityPositions[j] = array.get(i);
            } else {
                opacities[j] = array.get(i);
                j++;
            }
        }

        // Apply the opacity interpolated at each color stop's position.
        for (int i = 0; i < gradientColors.getCount(); i++) {
            int color = gradientColors.getColors()[i];
            double position = gradientColors.getPositions()[i];
            int alpha = interpolateAlpha(position, opacityPositions, opacities);
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            gradientColors.getColors()[i] = Color.argb(alpha, r, g, b);
        }
    }

    @IntRange(from = 0, to = 255)
    public final int interpolateAlpha(double position, double[] opacityPositions, double[] opacities) {
        // Lerps from the previous stop to the first stop at or beyond position, with the ratio
        // clamped to [0, 1]. With stops (0, 0) and (1, 1), position 0.25 gives 63. A single stop,
        // or a position past the last stop, returns the last opacity.
        double opacity;
        //noinspection UnusedAssignment
        double previousOpacityPosition = 0;
        for (int i = 1; i < opacityPositions.length; i++) {
            previousOpacityPosition = opacityPositions[i - 1];
            double opacityPosition = opacityPositions[i];

            if (opacityPositions[i] >= position) {
                // Linearly interpolate between last and current.
                double p = (position - previousOpacityPosition) / (opacityPosition - previousOpacityPosition);
                p = GeometryUtils.clampDouble(p, 0.0, 1.0);
                opacity =
                        GeometryUtils.lerpDouble(opacities[i - 1], opacities[i], p);
                return (int) (opacity * 255);
            }
        }

        opacity = opacities[opacities.length - 1];
        return (int) (opacity * 255);
    }
}
