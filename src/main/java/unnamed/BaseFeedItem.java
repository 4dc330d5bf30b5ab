package unnamed;

/**
 * Base of the feed entries (FeedItem); it declares nothing of its own.
 */
public class BaseFeedItem {
}
