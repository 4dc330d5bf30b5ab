package unnamed;

/**
 * What a report is about. The value is also what MyReplyBean.dataFrom holds for a comment or a
 * reply.
 */
public enum ComplaintType {
    TOPIC("TOPIC"),
    COMMENT("COMMENT"),
    REPLY("REPLY"),
    USER("USER");

    private final String value;

    ComplaintType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return value;
    }
}
