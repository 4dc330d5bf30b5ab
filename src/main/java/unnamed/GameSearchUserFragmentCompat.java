/*
 * Subclass of SearchTopicBase that declares no members and inherits all of its behaviour.
 */
package unnamed;

public class GameSearchUserFragmentCompat extends SearchTopicBase {}
