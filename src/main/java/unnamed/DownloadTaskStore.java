package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.entity.game.MyGameItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The game downloads kept across starts: the download tasks (started, not finished) and the
 * finished APKs waiting to be installed. Each entry is keyed by game id and holds a JsonWrapper
 * whose data is the game item as JSON.
 */
public class DownloadTaskStore {

    static SharedPreferences prefs(String name) {
        return Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static void put(String name, String id, String itemJson) {
        JsonWrapper wrapper = new JsonWrapper();
        wrapper.data = itemJson;
        prefs(name).edit().putString(id, JsonUtils.toJson(wrapper)).apply();
    }

    static List<String> all(String name) {
        return new ArrayList<>(((java.util.Map<String, String>) prefs(name).getAll()).values());
    }

    public static void saveDownloadTask(MyGameItemBean item) {
        put("download_tasks", item.id, JsonUtils.toJson(item));
    }

    public static List<String> getDownloadTaskIds() {
        return all("download_tasks");
    }

    public static List<String> getWaitInstallIds() {
        return all("wait_install_tasks");
    }

    public static void removeDownloadTask(String id) {
        prefs("download_tasks").edit().remove(id).apply();
    }

    public static void removeWaitInstallTask(String id) {
        prefs("wait_install_tasks").edit().remove(id).apply();
    }

    public static void clearDownloadTasks() {
        prefs("download_tasks").edit().clear().apply();
    }

    public static void clearWaitInstallTasks() {
        prefs("wait_install_tasks").edit().clear().apply();
    }
}
