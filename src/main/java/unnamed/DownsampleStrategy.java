/*
 * Decides how far an image of a given source size is scaled toward a requested size, and whether
 * decoding favours memory or quality. Four shared strategy instances are exposed, with AT_LEAST as
 * the default carried in a Glide memory Option under KEY. AT_MOST builds on FIT_CENTER, and on
 * devices before KitKat FIT_CENTER yields power-of-two factors.
 */
package unnamed;

import android.os.Build;

import com.bumptech.glide.load.Option;

public abstract class DownsampleStrategy {

    public static final DownsampleStrategy FIT_CENTER = new FitCenterStrategy();

    public static final DownsampleStrategy AT_MOST = new AtMostStrategy();

    public static final DownsampleStrategy AT_LEAST = new AtLeastStrategy();

    public static final DownsampleStrategy NONE = new NoneStrategy();

    public static final DownsampleStrategy DEFAULT_STRATEGY = AT_LEAST;
    public static final Option<DownsampleStrategy> KEY =
            Option.memory(
                    "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy",
                    DEFAULT_STRATEGY);

    public enum SampleQuality {
        MEMORY,
        QUALITY,
    }

    public abstract SampleQuality getSampleMode(int sampleWidth, int sampleHeight, int requestedWidth, int requestedHeight);

    public abstract float getScaleFactor(int sampleWidth, int sampleHeight, int requestedWidth, int requestedHeight);

    /**
     * Evaluated once at class load; chooses between exact and power-of-two scaling.
     */
    public static final boolean IS_KITKAT_OR_LATER =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    public static class FitCenterStrategy extends DownsampleStrategy {

        @Override
        public SampleQuality getSampleMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            if (IS_KITKAT_OR_LATER) {
                return SampleQuality.QUALITY;
            } else {
                return SampleQuality.MEMORY;
            }
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            if (IS_KITKAT_OR_LATER) {
                // The smaller ratio keeps the whole image inside the request: 400x200 into 100x100
                // gives min(0.25, 0.5) = 0.25.
                return Math.min(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
            } else {
                // Integer division: 400x200 into 100x100 gives max(2, 4) = 4, and a source smaller
                // than the request gives 0.
                final int exactScaleFactor = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
                // Rounds down to a power of two, so 3 becomes 2 and the factor 0.5; 0 means no
                // downscale, so the factor is 1.
                return exactScaleFactor == 0 ? 1.f : 1.f / Integer.highestOneBit(exactScaleFactor);
            }
        }
    }

    public static class AtMostStrategy extends DownsampleStrategy {

        @Override
        public SampleQuality getSampleMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            float scaleFactor = getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
            // Only a factor of exactly 1 returns QUALITY directly; any other factor takes
            // FIT_CENTER's mode.
            return scaleFactor == 1f ? SampleQuality.QUALITY : FIT_CENTER.getSampleMode(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // Capped at 1, so the image is never enlarged: 50x50 into 100x100 gives 2 from
            // FIT_CENTER, returned as 1.
            return Math.min(1.f, FIT_CENTER.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
        }

    }

    public static class AtLeastStrategy extends DownsampleStrategy {

        @Override
        public SampleQuality getSampleMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleQuality.QUALITY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // The larger ratio makes both sides reach the request: 400x200 into 100x100 gives
            // max(0.25, 0.5) = 0.5.
            return Math.max(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
        }

    }

    public static class NoneStrategy extends DownsampleStrategy {
        @Override
        public SampleQuality getSampleMode(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleQuality.QUALITY;
        }

        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            // The source size is kept unchanged.
            return 1f;
        }
    }

}
