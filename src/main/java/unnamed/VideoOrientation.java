package unnamed;

/**
 * A video's orientation, as its video_type string.
 */
public enum VideoOrientation {
    LANDSCAPE("LANDSCAPE"),
    PORTRAIT("PORTRAIT");

    private final String value;

    VideoOrientation(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
