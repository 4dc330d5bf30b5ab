/*
 * Adapts HomeFeedHttpApi to the CircleService interface and holds one lazily created shared
 * instance. Callers get the shared proxy through getInstance. Each service method then passes its
 * arguments to the api and returns the api's Observable as it is, so subscription, threading and
 * error behaviour all come from the api.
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
 * Each CircleService call forwards directly to a single HomeFeedHttpApi call. No arguments or results
 * are changed along the way.
 */
public class ForumApiProxy implements CircleService {
    public HomeFeedHttpApi api;
    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unlocked first check.
     */
    public volatile static ForumApiProxy instance = null;

    public ForumApiProxy(HomeFeedHttpApi api) {
        this.api = api;
    }

    /**
     * Double-checked locking means only the first call creates the proxy; the api passed on later
     * calls is ignored and the first one stays in use. The constructor is still public, so other
     * instances can be built outside this cache.
     */
    public static ForumApiProxy getInstance(HomeFeedHttpApi api) {
        if (instance == null) {
            synchronized (ForumApiProxy.class) {
                if (instance == null) {
                    instance = new ForumApiProxy(api);
                }
            }
        }
        return instance;
    }


    @Override
    public Observable<BaseResponse<BasePageResponseBean<HomeAttentionBean>>> fetchAttentionPage(int pageNo, Boolean lastPage) {
        return api.getRecommendFeed(pageNo, lastPage);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<HomeAttentionBean>>> fetchAttentionPageByRange(int startIndex, int endIndex) {
        return api.getFollowFeed(startIndex, endIndex);
    }


    @Override
    public Observable<BaseResponse<ShareBean>> share(ShareBodyBean shareBodyBean) {
        return api.getShareConfig(shareBodyBean);
    }

    @Override
    public Observable<BaseResponse<String>> deleteTopic(String topicId) {
        return api.toggleFollow(topicId);
    }

    @Override
    public Observable<BaseResponse<String>> operate(MineOperateBean bean) {
        return api.likeTopic(bean);
    }

    @Override
    public Observable<BaseResponse<String>> quitCircle(QuitCircleRequestBean body) {
        return api.deleteQuitCircle(body);
    }

    @Override
    public Observable<BaseResponse<String>> leaveCircle(QuitCircleRequestBean body) {
        return api.quitCircle(body);
    }

    @Override
    public Observable<BaseResponse<String>> reportTopic(String topicId) {
        return api.isWantToPlay(topicId);
    }

    @Override
    public Observable<BaseResponse<String>> deleteComment(String commentId) {
        return api.removeWantToPlay(commentId);
    }
}
