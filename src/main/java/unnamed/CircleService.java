/*
 * Declares calls for paged attention lists, sharing, topic and comment deletion, reporting and
 * circle membership changes; callers subscribe to the returned streams to get results.
 */
package unnamed;

import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.gamecircle.QuitCircleRequestBean;
import com.garvivan.forum.entity.home.HomeAttentionBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import io.reactivex.Observable;

/**
 * Circle and topic endpoints. Each call returns an Observable whose body is wrapped in
 * BaseResponse.
 */
public interface CircleService {
    /**
     * Paged fetch by page number; needSetting is a boxed Boolean, so null may be passed.
     */
    Observable<BaseResponse<BasePageResponseBean<HomeAttentionBean>>> fetchAttentionPage(int page, Boolean needSetting);

    /**
     * Fetches the same page type by start index and size rather than by page number.
     */
    Observable<BaseResponse<BasePageResponseBean<HomeAttentionBean>>> fetchAttentionPageByRange(int index, int size);

    Observable<BaseResponse<ShareBean>> share(ShareBodyBean params);

    Observable<BaseResponse<String>> deleteTopic(String topic_id);

    Observable<BaseResponse<String>> operate(MineOperateBean params);

    Observable<BaseResponse<String>> quitCircle(QuitCircleRequestBean params);

    /**
     * Takes the same request type as quitCircle, and both reply with a string body.
     */
    Observable<BaseResponse<String>> leaveCircle(QuitCircleRequestBean params);

    Observable<BaseResponse<String>> reportTopic(String topic_id);

    Observable<BaseResponse<String>> deleteComment(String comment_id);
}
