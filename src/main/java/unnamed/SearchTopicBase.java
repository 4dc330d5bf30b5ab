/*
 * Subclass of EmptyHolder with no added state or behaviour.
 */
package unnamed;

public class SearchTopicBase extends EmptyHolder {
    public SearchTopicBase() {
    }
}
