/*
 * Two topic detail modes, each with a string key that equals its constant name.
 */
package unnamed;

public enum TopicDetailMode {
    /**
     * 混合模式
     */
    TOPIC_DETAIL_MIX("TOPIC_DETAIL_MIX"),

    /**
     * 分开模式
     */
    TOPIC_DETAIL_SEPARATE("TOPIC_DETAIL_SEPARATE");

    public final String key;

    TopicDetailMode(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }
}
