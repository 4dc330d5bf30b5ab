package unnamed;

import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.message.MessageGameBean;
import com.garvivan.forum.entity.message.MessageNewFollowBean;
import com.garvivan.forum.entity.message.MessageNoticeBean;
import com.garvivan.forum.entity.message.MessageNumberBean;
import com.garvivan.forum.entity.message.MessageReadBean;
import com.garvivan.forum.entity.message.MessageSupportCollectionBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.mine.MyTopicListItemBean;
import com.garvivan.forum.entity.topic.CommentPublishBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

/**
 * Every call returns ya3 over BaseResponse. The list calls are paged with pageNo and pageSize, and
 * the name in each j14 must match the placeholder in its path.
 */
public interface MessageApi {

    /**
     * 获取系统通知列表
     */
    @w04("message/system")
    ya3<BaseResponse<BasePageResponseBean<MessageNoticeBean>>> fetchSystemMessages(@k14("pageNo") int pageNo, @k14("pageSize") int pageSize);

    /**
     * 获取游戏通知列表
     */
    @w04("message/game")
    ya3<BaseResponse<BasePageResponseBean<MessageGameBean>>> fetchGameMessages(@k14("pageNo") int pageNo, @k14("pageSize") int pageSize);

    /**
     * 设置游戏消息已读
     */
    @w04("message/game-read/{messageId}")
    ya3<BaseResponse<MessageReadBean>> markGameMessageRead(@j14("messageId") String messageId);

    /**
     * 获取消息数量
     */
    @w04("message/data")
    ya3<BaseResponse<MessageNumberBean>> fetchMessageNumbers();

    /**
     * The share configuration is requested with a ShareBodyBean passed through r04, not with
     * separate values.
     */
    @f14("resource/config-share")
    ya3<BaseResponse<ShareBean>> fetchShareConfig(@r04 ShareBodyBean shareBody);

    /**
     * The same call is used whichever way the follow state currently stands; the result is only a
     * String.
     */
    @f14("user-relation/follow-toggle")
    ya3<BaseResponse<String>> toggleUserFollow(@k14("userId") String userId);

    /**
     * The three like calls differ in path and body: topics take MineOperateBean, comments and
     * comment replies take EvaluateLikeBean.
     */
    @f14("like/likeTopic")
    ya3<BaseResponse<String>> likeTopic(@r04 MineOperateBean operateBean);

    @f14("like/likeCommentReply")
    ya3<BaseResponse<String>> likeCommentReply(@r04 EvaluateLikeBean evaluateLikeBean);

    @f14("like/likeComment")
    ya3<BaseResponse<String>> likeComment(@r04 EvaluateLikeBean evaluateLikeBean);
    /**
     * 删除游戏消息
     */
    @w04("message/game-delete/{messageId}")
    ya3<BaseResponse<Object>> deleteGameMessage(@j14("messageId") String messageId);

    /**
     * Returns the created reply as TopicCommentRepliesBean rather than a plain String.
     */
    @f14("comment/replyComment")
    ya3<BaseResponse<TopicCommentRepliesBean>> replyComment(@r04 CommentPublishBean commentPublishBeans);

    /**
     * 关注通知列表
     */
    @w04("message/followee")
    ya3<BaseResponse<BasePageResponseBean<MessageNewFollowBean>>> fetchFollowedMessages(@k14("pageNo") int pageNo,
                                                                                         @k14("pageSize") int pageSize);

    /**
     * 评论通知列表
     */
    @w04("message/comment")
    ya3<BaseResponse<BasePageResponseBean<MessageSupportCollectionBean>>> fetchCommentMessages(@k14("pageNo") int pageNo,
                                                                                                @k14("pageSize") int pageSize);

    /**
     * 帖子收藏通知列表
     */
    @w04("message/ta-collect")
    ya3<BaseResponse<BasePageResponseBean<MyTopicListItemBean>>> fetchTopicCollectMessages(@k14("pageNo") int pageNo,
                                                                                           @k14("pageSize") int pageSize,
                                                                                           @k14("userId") String userId);

    /**
     * 点赞收藏通知列表
     */
    @w04("message/like-collect")
    ya3<BaseResponse<BasePageResponseBean<MessageSupportCollectionBean>>> fetchLikeCollectMessages(@k14("pageNo") int pageNo,
                                                                                                     @k14("pageSize") int pageSize);
}
