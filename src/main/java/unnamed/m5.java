package unnamed;

/**
 * A capture configuration under its shrunk name; made by its builder {@code m5.a}, whose g()
 * builds it.
 */
public final class m5 {

    /**
     * Builder of an m5.
     */
    public static final class a {

        /** Builds the configuration. */
        public m5 g() {
            return new m5();
        }
    }
}
