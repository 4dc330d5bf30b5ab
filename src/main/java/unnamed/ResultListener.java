/*
 * Single-method callback taking a ResultEvent, usable as a lambda target.
 */
package unnamed;

public interface ResultListener {
    void onResult(ResultEvent event);
}
