package unnamed;

/**
 * How a user signs in: by SMS code to a phone, or through a QQ or WeChat account.
 */
public enum IdentityType {
    MOBILE("MOBILE-SMS"),
    QQ("QQ"),
    WECHAT("WECHAT");

    private final String value;

    IdentityType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String value() {
        return value;
    }

    public String getKey() {
        return value;
    }
}
