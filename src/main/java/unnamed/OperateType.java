package unnamed;

/**
 * A toggle sent to the server: ADD sets a like or collection, SUB takes it back.
 */
public enum OperateType {
    ADD("ADD"),
    SUB("SUB");

    private final String value;

    OperateType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return value;
    }

    public String value() {
        return value;
    }
}
