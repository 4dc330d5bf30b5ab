/*
 * Builds crash-screen settings fluently: Builder.create() makes a fresh SplashConfig, each setter
 * writes one field and returns the same builder for chaining, and apply() publishes that object
 * through the static current field. Nothing is copied, so setter calls made on a builder after
 * apply() still change the published settings.
 */
package unnamed;

import android.app.Activity;

/**
 * Settings of the crash screen (shown after an uncaught error, with restart). Stand-in: the
 * crash screen is not rebuilt; apply() makes the built settings the current ones.
 */
public class SplashConfig {
    /**
     * Volatile, so an object published by apply() on one thread is seen by readers on others; it
     * stays null until some builder calls apply().
     */
    public static volatile SplashConfig current;

    /**
     * Fields a builder leaves unset keep these defaults: the three switches on, 3000 ms between
     * crashes, zero for the two ints and no restart activity.
     */
    public int backgroundMode;
    public boolean enabled = true;
    public boolean showErrorDetails = true;
    public boolean showRestartButton = true;
    public boolean trackActivities;
    public int minTimeBetweenCrashesMs = 3000;
    public int errorDrawable;
    public Class<? extends Activity> restartActivity;

    public static class Builder {
        private final SplashConfig config = new SplashConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int mode) {
            config.backgroundMode = mode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean show) {
            config.showErrorDetails = show;
            return this;
        }

        public Builder showRestartButton(boolean show) {
            config.showRestartButton = show;
            return this;
        }

        public Builder trackActivities(boolean track) {
            config.trackActivities = track;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int ms) {
            config.minTimeBetweenCrashesMs = ms;
            return this;
        }

        public Builder errorDrawable(int drawableRes) {
            config.errorDrawable = drawableRes;
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> activity) {
            config.restartActivity = activity;
            return this;
        }

        public void apply() {
            current = config;
        }
    }
}
