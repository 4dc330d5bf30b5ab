package unnamed;

/**
 * The work that a TaskScheduler repeats (the topic editor's draft auto-save); its callers only
 * create it and hand it to the scheduler.
 */
public class AutoSaveTask {
}
