package unnamed;

import android.text.TextUtils;

import com.garvivan.forum.entity.home.CommentListOperateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions offered for a topic in the recommended feed: not interested, hide the topic's game (only
 * when the topic names one), block repeated recommendations, and report.
 */
public class OperateListProvider {
    public static List<CommentListOperateBean> getOperateList(String gameName) {
        List<CommentListOperateBean> list = new ArrayList<>();
        list.add(OperateItems.create(MineActionType.NOT_INTERESTED, "Not interested"));
        if (!TextUtils.isEmpty(gameName)) {
            list.add(OperateItems.create(MineActionType.DISLIKE_GAME, "Hide posts about " + gameName));
        }
        list.add(OperateItems.create(MineActionType.REPEAT_RECOMMEND, "Stop repeated recommendations"));
        list.add(OperateItems.create(MineActionType.COMPLAINT, "Report"));
        return list;
    }
}
