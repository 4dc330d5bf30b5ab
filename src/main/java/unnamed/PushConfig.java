/*
 * Immutable start-up options for PushService.init, built with Builder, whose unset fields stay
 * false and null.
 */
package unnamed;

/**
 * Start-up settings handed to PushService.init: debug logging and the factory that makes the
 * video player cores.
 */
public class PushConfig {
    public final boolean debug;
    /**
     * PushService.init installs this as the player factory only when it is a PlayerFactory; null
     * or any other ViewFactory leaves the video player's default.
     */
    public final ViewFactory<?> widgetFactory;

    public PushConfig(boolean debug, ViewFactory<?> widgetFactory) {
        this.debug = debug;
        this.widgetFactory = widgetFactory;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean debug;
        private ViewFactory<?> widgetFactory;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setWidgetFactory(ViewFactory<?> widgetFactory) {
            this.widgetFactory = widgetFactory;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(debug, widgetFactory);
        }
    }
}
