package unnamed;

/**
 * Held by TopicDetailVM beside its author-page command; the view model itself opens the author's
 * page (openAuthorPage), and nothing reads this helper's state, so it has none.
 */
public class AuthorPageHelper {
}
