/*
 * Hands each topic-screen request straight to the ForumApi taken from the client at construction.
 * It returns that Observable without adding operators, so threading and error handling are left to
 * the subscriber. One instance is shared through getInstance. Methods that differ only in name
 * pass the same arguments to the same endpoint, while overloads sharing a name can reach different
 * endpoints and return different beans.
 */
package unnamed;

import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.topic.SearchTopicBean;
import com.garvivan.forum.entity.topic.TopicSearchGameBean;
import com.garvivan.forum.entity.topic.TopicSearchItemBean;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.KeyValueBean;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBody;
import com.garvivan.forum.entity.topic.CirclePlatesItemBean;
import com.garvivan.forum.entity.topic.CollectTopicBean;
import com.garvivan.forum.entity.topic.CommentPublishBean;
import com.garvivan.forum.entity.topic.DiscussionDetailBean;
import com.garvivan.forum.entity.topic.GetTopicImageKeysRequestBean;
import com.garvivan.forum.entity.topic.TopicCommentItemBean;
import com.garvivan.forum.entity.topic.TopicCommentRepliesBean;
import com.garvivan.forum.entity.topic.TopicComplaintBean;
import com.garvivan.forum.entity.topic.TopicDataBean;
import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.entity.topic.TopicListItemBean;
import com.garvivan.forum.entity.topic.TopicPostRequestBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

/**
 * Model of the topic screens: topic detail and lists, comments and replies, likes, follows,
 * complaints, sharing and publishing. Each call goes to the server through ForumApi; several
 * names lead to the same call because the screens name it differently.
 */
public class TopicApi extends BaseModel {

    /**
     * Volatile so the instance built inside the lock is seen complete by threads that read it
     * without locking.
     */
    public static volatile TopicApi instance;

    /**
     * Fixed at construction; this class declares no other instance field.
     */
    public final ForumApi api;

    public TopicApi(ForumApiClient client) {
        this.api = client.api;
    }

    /**
     * Double-checked: the lock is taken only while no instance exists. The client matters only on
     * the first call; later calls return that first instance whatever client they pass.
     */
    public static TopicApi getInstance(ForumApiClient client) {
        if (instance == null) {
            synchronized (TopicApi.class) {
                if (instance == null) {
                    instance = new TopicApi(client);
                }
            }
        }
        return instance;
    }

    public Observable<BaseResponse<TopicDetailBean>> getTopicDetail(String topicId) {
        return api.getTopicDetail(topicId);
    }

    public Observable<BaseResponse<TopicDataBean>> getTopicList(String circleId, int pageNo, int pageSize, String plateId, String type, String keyword) {
        return api.getTopicList(circleId, pageNo, pageSize, plateId, type, keyword);
    }

    /**
     * Same name as the six-argument call above but a different endpoint: it lists a discussion's
     * topics by title and returns a page of topic items instead of a TopicDataBean.
     */
    public Observable<BaseResponse<BasePageResponseBean<TopicListItemBean>>> getTopicList(String discussionTitle, int pageNo, int pageSize, String plateId) {
        return api.listDiscussionTopics(discussionTitle, pageNo, pageSize, plateId);
    }

    /**
     * isAll is passed through unchanged; circle plates and discussion plates use separate
     * endpoints.
     */
    public Observable<BaseResponse<List<CirclePlatesItemBean>>> getCirclePlates(String circleId, boolean isAll) {
        return api.getTopicPlates(circleId, isAll);
    }

    public Observable<BaseResponse<List<CirclePlatesItemBean>>> getDiscussionPlates(String discussionTitle, boolean isAll) {
        return api.getDiscussionPlates(discussionTitle, isAll);
    }

    public Observable<BaseResponse<DiscussionDetailBean>> getDiscussionDetail(String discussionId) {
        return api.getDiscussionDetail(discussionId);
    }

    /**
     * getComments and getTopicComments send the same six arguments to the same comment-list call.
     */
    public Observable<BaseResponse<BasePageResponseBean<TopicCommentItemBean>>> getComments(String topicId, boolean floorMaster, int pageNo, int pageSize, int type, String likeId) {
        return api.getCommentList(topicId, floorMaster, pageNo, pageSize, type, likeId);
    }

    public Observable<BaseResponse<BasePageResponseBean<TopicCommentItemBean>>> getTopicComments(String topicId, boolean floorMaster, int pageNo, int pageSize, int type, String likeId) {
        return api.getCommentList(topicId, floorMaster, pageNo, pageSize, type, likeId);
    }

    public Observable<BaseResponse<BasePageResponseBean<TopicCommentRepliesBean>>> getCommentReplies(String commentId, int pageNo, int pageSize, int type) {
        return api.getCommentReplies(commentId, pageNo, pageSize, type);
    }

    /**
     * Loads the replies of one conversation by session id, from a different endpoint than
     * getCommentReplies, and takes no type.
     */
    public Observable<BaseResponse<BasePageResponseBean<TopicCommentRepliesBean>>> getConversationReplies(String sessionId, int pageNo, int pageSize) {
        return api.getCommentReplyDetail(sessionId, pageNo, pageSize);
    }

    public Observable<BaseResponse<TopicCommentItemBean>> publishComment(CommentPublishBean bean) {
        return api.publishComment(bean);
    }

    /**
     * publishReply and publishCommentReply both go to the reply endpoint and return the new reply,
     * while publishComment returns a comment bean.
     */
    public Observable<BaseResponse<TopicCommentRepliesBean>> publishReply(CommentPublishBean bean) {
        return api.replyComment(bean);
    }

    public Observable<BaseResponse<TopicCommentRepliesBean>> publishCommentReply(CommentPublishBean bean) {
        return api.replyComment(bean);
    }

    /**
     * publish and postTopic take the same request but go to two separate publish endpoints, so
     * switching between them changes which server call runs.
     */
    public Observable<BaseResponse<TopicListItemBean>> publish(TopicPostRequestBean request) {
        return api.publishTopic(request);
    }

    public Observable<BaseResponse<TopicListItemBean>> postTopic(TopicPostRequestBean request) {
        return api.publishTopicV2(request);
    }

    public Observable<BaseResponse<String>> deleteTopic(String topicId) {
        return api.deleteTopic(topicId);
    }

    /**
     * Comments and replies have separate delete endpoints, and each has two names here.
     */
    public Observable<BaseResponse<String>> deleteComment(String commentId) {
        return api.deleteComment(commentId);
    }

    public Observable<BaseResponse<String>> deleteTopicComment(String commentId) {
        return api.deleteComment(commentId);
    }

    public Observable<BaseResponse<String>> deleteCommentReply(String commentReplyId) {
        return api.deleteCommentReply(commentReplyId);
    }

    public Observable<BaseResponse<String>> deleteTopicReply(String commentReplyId) {
        return api.deleteCommentReply(commentReplyId);
    }

    public Observable<BaseResponse<String>> collectTopic(CollectTopicBean bean) {
        return api.collectTopic(bean);
    }

    /**
     * likeTopic, operateLike, operateSupport and doOperate all send the MineOperateBean to the
     * same topic-like call.
     */
    public Observable<BaseResponse<String>> likeTopic(MineOperateBean bean) {
        return api.likeTopic(bean);
    }

    public Observable<BaseResponse<String>> operateLike(MineOperateBean bean) {
        return api.likeTopic(bean);
    }

    public Observable<BaseResponse<String>> operateSupport(MineOperateBean bean) {
        return api.likeTopic(bean);
    }

    public Observable<BaseResponse<String>> doOperate(MineOperateBean bean) {
        return api.likeTopic(bean);
    }

    /**
     * Comment likes and reply likes share the bean type but not the endpoint. likeComment and
     * toggleCommentLike reach the comment call; likeReply and like reach the reply call.
     */
    public Observable<BaseResponse<String>> likeComment(EvaluateLikeBean bean) {
        return api.likeComment(bean);
    }

    public Observable<BaseResponse<String>> toggleCommentLike(EvaluateLikeBean bean) {
        return api.likeComment(bean);
    }

    public Observable<BaseResponse<String>> likeReply(EvaluateLikeBean bean) {
        return api.likeCommentReply(bean);
    }

    public Observable<BaseResponse<String>> like(EvaluateLikeBean bean) {
        return api.likeCommentReply(bean);
    }

    /**
     * followUser and changeFollow make the same call with only the user id.
     */
    public Observable<BaseResponse<String>> followUser(String userId) {
        return api.toggleFollow(userId);
    }

    public Observable<BaseResponse<String>> changeFollow(String userId) {
        return api.toggleFollow(userId);
    }

    /**
     * The same complaint bean goes to the topic-complaint endpoint here and to the user-complaint
     * endpoint in submitComplaintAlternate.
     */
    public Observable<BaseResponse<String>> submitComplaint(TopicComplaintBean bean) {
        return api.complainTopic(bean);
    }

    public Observable<BaseResponse<String>> submitComplaintAlternate(TopicComplaintBean bean) {
        return api.complainUser(bean);
    }

    /**
     * Three names for the same share-config call.
     */
    public Observable<BaseResponse<ShareBean>> getShare(ShareBodyBean body) {
        return api.getShareConfig(body);
    }

    public Observable<BaseResponse<ShareBean>> getShareInfo(ShareBodyBean body) {
        return api.getShareConfig(body);
    }

    public Observable<BaseResponse<ShareBean>> getShareContent(ShareBodyBean body) {
        return api.getShareConfig(body);
    }

    /**
     * Three names for the same reward-and-punishment call, which yields an ArrayList rather than a
     * List.
     */
    public Observable<BaseResponse<ArrayList<RewardPunishmentBean>>> getRewardPunishment(RewardPunishmentBody body) {
        return api.getRewardPunishments(body);
    }

    public Observable<BaseResponse<ArrayList<RewardPunishmentBean>>> getRewardPunishments(RewardPunishmentBody body) {
        return api.getRewardPunishments(body);
    }

    public Observable<BaseResponse<ArrayList<RewardPunishmentBean>>> getRewardRecords(RewardPunishmentBody body) {
        return api.getRewardPunishments(body);
    }

    /**
     * getQiniuToken and getUploadToken make the same auth call; isVideo is passed on unchanged.
     */
    public Observable<BaseResponse<String>> getQiniuToken(boolean isVideo) {
        return api.getAuth(isVideo);
    }

    public Observable<BaseResponse<String>> getUploadToken(boolean isVideo) {
        return api.getAuth(isVideo);
    }

    /**
     * Sends the request bean to the resource-key check and returns key/value pairs.
     */
    public Observable<BaseResponse<List<KeyValueBean>>> getTopicImageKeys(GetTopicImageKeysRequestBean request) {
        return api.checkResourceKeys(request);
    }

    /**
     * Asks for the display value of one video by its data id and returns it as a string.
     */
    public Observable<BaseResponse<String>> playVideo(String dataId) {
        return api.getVideoDisplay(dataId);
    }

    /**
     * Argument order differs between the two searchTopics overloads. This one takes (current,
     * size, keyword, circleId) for topics in a circle; the other takes (current, keyword, size)
     * for discussion topics. So searchTopics(1, 20, "x", id) and searchTopics(1, "x", 20) reach
     * different endpoints.
     */
    public Observable<BaseResponse<BasePageResponseBean<TopicSearchItemBean>>> searchTopics(int current, int size, String keyword, String circleId) {
        return api.searchTopic(current, size, keyword, circleId);
    }

    public Observable<BaseResponse<BasePageResponseBean<SearchTopicBean>>> searchTopics(int current, String keyword, int size) {
        return api.searchDiscussionTopic(current, keyword, size);
    }

    /**
     * Game and user search use the same (current, keyword, size) order as the discussion search.
     */
    public Observable<BaseResponse<BasePageResponseBean<TopicSearchGameBean>>> searchGames(int current, String keyword, int size) {
        return api.searchGameTopic(current, keyword, size);
    }

    public Observable<BaseResponse<BasePageResponseBean<UserVo>>> searchUsers(int current, String keyword, int size) {
        return api.searchUserTopic(current, keyword, size);
    }
}
