package unnamed;

/**
 * A log message that the push service sends to the app. Tasks on it are not logged themselves
 * (see PushTask.run).
 */
public interface TopicEvent {
    String getMessage();
}
