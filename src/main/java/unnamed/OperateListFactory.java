package unnamed;

import com.garvivan.forum.entity.home.CommentListOperateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions offered for a comment in the message list: like or unlike (by its current state),
 * reply and open the details.
 */
public class OperateListFactory {
    public static List<CommentListOperateBean> build(boolean liked) {
        List<CommentListOperateBean> list = new ArrayList<>();
        list.add(OperateItems.create(liked ? MineActionType.CANCEl_SUPPORT : MineActionType.SUPPORT, liked ? "Unlike" : "Like"));
        list.add(OperateItems.create(MineActionType.REPLY, "Reply"));
        list.add(OperateItems.create(MineActionType.DETAILS, "View details"));
        return list;
    }
}
