package unnamed;

/**
 * Where DownloadService records a finished download (save: it now waits to be installed) and
 * drops a task's record (delete: it is no longer downloading).
 */
public class DownloadHistoryStore {

    public static void save(DownloadHistoryBean bean) {
        DownloadTaskStore.put("wait_install_tasks", bean.id, bean.gameItemBeanJson);
    }

    public static void delete(String id) {
        DownloadTaskStore.removeDownloadTask(id);
    }
}
