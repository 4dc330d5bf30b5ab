package unnamed;

/**
 * The two plates every circle has besides its own: topics by clout (hot) and newest topics.
 */
public enum PlateId {
    PLATE_CLOUT_ID("CLOUT"),
    PLATE_NEW_ID("NEW");

    private final String value;

    PlateId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getId() {
        return value;
    }
}
