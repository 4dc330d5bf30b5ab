/*
 * Wraps one String given at construction and returned by getValue.
 */
package unnamed;

public class StringHolder {

    public String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
