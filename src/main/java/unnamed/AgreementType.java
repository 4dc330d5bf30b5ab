package unnamed;

/**
 * The agreements the app links to. getValue() is the agreement's type code, the same code as
 * ServiceSettingBean.type; getUrl() is the page that shows it, on the H5 host the server names
 * (see MainVM.loadServiceDomains) or, until then, on the app's server.
 */
public enum AgreementType {
    SERVICE_AGREEMENT("1"),
    PRIVACY_POLICY("2"),
    CHILD_AGREEMENT("3"),
    THIRD_PARTY_SHARING("4"),
    PERSONAL_INFORMATION("5"),
    COMMUNITY_NORMS("6"),
    ACCOUNT_CANCELLATION("7");

    private final String value;

    AgreementType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        String host = AppPreferences.getStorage().getString("H5_SHOW_HOST", "");
        return (host.isEmpty() ? ApiConfig.baseUrl : host) + "agreement?type=" + value;
    }
}
