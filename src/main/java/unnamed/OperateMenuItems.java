package unnamed;

import com.garvivan.forum.entity.home.CommentListOperateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions offered in the followed feed: unfollow for a user; unfollow and report for a topic.
 */
public class OperateMenuItems {
    public static List<CommentListOperateBean> create(boolean forTopic) {
        List<CommentListOperateBean> list = new ArrayList<>();
        list.add(OperateItems.create(MineActionType.CANCEL_ATTENTION, "Unfollow"));
        if (forTopic) {
            list.add(OperateItems.create(MineActionType.COMPLAINT, "Report"));
        }
        return list;
    }
}
