package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A stored game download record (as DownloadTaskStore writes it, {"data": "..."}): the game
 * (MyGameItemBean) kept as a JSON string.
 */
public class GameRecordBean {
    @SerializedName("data")
    public String json;
}
