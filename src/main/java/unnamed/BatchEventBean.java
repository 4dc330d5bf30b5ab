package unnamed;

/**
 * A batch of page events that a web page hands to the app through the JS bridge
 * (triggerAndroidBatchEvent); the screens take note of it and read no field of it.
 */
public class BatchEventBean {
}
