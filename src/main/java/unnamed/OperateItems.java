/*
 * Builds action entries for a menu: create fills one bean, and the other operate list classes
 * reuse it for their own entries.
 */
package unnamed;

import com.garvivan.forum.entity.home.CommentListOperateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions offered for the user's own game evaluation: delete.
 */
public class OperateItems {
    public static List<CommentListOperateBean> getItems() {
        List<CommentListOperateBean> list = new ArrayList<>();
        list.add(create(MineActionType.DELETE, "Delete"));
        return list;
    }

    /**
     * Every action, not only a dislike, goes into dislikeEnum; content holds the entry's text.
     */
    public static CommentListOperateBean create(MineActionType type, String content) {
        CommentListOperateBean bean = new CommentListOperateBean();
        bean.dislikeEnum = type;
        bean.content = content;
        return bean;
    }
}
