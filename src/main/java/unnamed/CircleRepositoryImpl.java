/*
 * Implements CircleApi as a thin pass-through. Each method hands its arguments to one
 * CircleHttpApi call and returns that Observable unchanged, with no caching, threading or mapping
 * added here. The only state is the apiService field, set at construction. getInstance keeps one
 * lazily built, process-wide instance. Several interface methods forward to an endpoint with a
 * different name, so check the pairings below before changing either side.
 */
package unnamed;

import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.gamecircle.CircleCategoryItemBean;
import com.garvivan.forum.entity.gamecircle.CircleDetailInfoBean;
import com.garvivan.forum.entity.gamecircle.CircleSearchAssociateBean;
import com.garvivan.forum.entity.gamecircle.CircleTopRequestBean;
import com.garvivan.forum.entity.gamecircle.GameCircleDataBean;
import com.garvivan.forum.entity.gamecircle.GameCircleItemBean;
import com.garvivan.forum.entity.gamecircle.HotTopicResponseBean;
import com.garvivan.forum.entity.gamecircle.QuitCircleRequestBean;
import com.garvivan.forum.entity.gamecircle.UserCircleTopSortRequestBean;
import com.garvivan.forum.entity.gamecircle.UserJoinCircleDataBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBean;
import com.garvivan.forum.entity.mine.RewardPunishmentBody;
import com.garvivan.forum.entity.topic.CirclePlatesItemBean;
import com.garvivan.forum.entity.topic.CircleTopTopicBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;

/**
 * <pre>
 *     desc   : 圈子数据层
 * </pre>
 */
public class CircleRepositoryImpl implements CircleApi {

    /**
     * Volatile is needed for double-checked locking in getInstance: a thread that sees a non-null
     * value in the unlocked check also sees it fully constructed, with apiService assigned.
     */
    public volatile static CircleRepositoryImpl instance;

    public CircleHttpApi apiService;

    /**
     * The constructor is public, so instances built directly exist beside the one getInstance
     * hands out and do not share it.
     */
    public CircleRepositoryImpl(CircleHttpApi apiService) {
        this.apiService = apiService;
    }

    /**
     * The argument is used only by the call that creates the instance. Later calls return the
     * existing object even if they pass a different CircleHttpApi. The second null check inside
     * the lock stops two threads that both passed the first check from each creating an instance.
     */
    public static CircleRepositoryImpl getInstance(CircleHttpApi apiService) {
        if (instance == null) {
            synchronized (CircleRepositoryImpl.class) {
                if (instance == null) {
                    instance = new CircleRepositoryImpl(apiService);
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<BaseResponse<String>> sortUserCircleTop(UserCircleTopSortRequestBean body) {
        return apiService.changeCircleTopSort(body);
    }

    @Override
    public Observable<BaseResponse<List<CircleCategoryItemBean>>> getCircleCategories() {
        return apiService.getCircleCategories();
    }

    @Override
    public Observable<BaseResponse<HotTopicResponseBean>> getHotTopics(int page, int game_id, String circle_id) {
        // Served by the getCloutTopics endpoint, with page, game_id and circle_id passed in the
        // same order.
        return apiService.getCloutTopics(page, game_id, circle_id);
    }

    @Override
    public Observable<BaseResponse<UserJoinCircleDataBean>> getUserJoinedCircles(int page, int categoryId) {
        return apiService.getUserCircles(page, categoryId);
    }

    @Override
    public Observable<BaseResponse<List<GameCircleItemBean>>> getCircleList() {
        // Takes no arguments and is served by getViewedHistory, not by a list-by-category call.
        return apiService.getViewedHistory();
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<CircleSearchAssociateBean>>> searchCircleAssociate(String keywords, int page, int page_size) {
        return apiService.getCircleSuggestions(keywords, page, page_size);
    }

    @Override
    public Observable<BaseResponse<CircleDetailInfoBean>> getCircleDetail(String id) {
        return apiService.getCircleDetail(id);
    }

    @Override
    public Observable<BaseResponse<ShareBean>> share(ShareBodyBean body) {
        // Fetches share data from getShareConfig for the given body; nothing is shared from this
        // class itself.
        return apiService.getShareConfig(body);
    }

    @Override
    public Observable<BaseResponse<String>> follow(String body) {
        return apiService.toggleFollow(body);
    }

    @Override
    public Observable<BaseResponse<List<GameCircleItemBean>>> searchCircles(String key) {
        // The plain keyword search goes to searchCircleDirect. The bean-based searchCircleItems
        // below is what reaches apiService.searchCircles, so the two names cross.
        return apiService.searchCircleDirect(key);
    }

    @Override
    public Observable<BaseResponse<String>> setCircleTop(CircleTopRequestBean bean) {
        return apiService.toggleCircleTop(bean);
    }

    @Override
    public Observable<BaseResponse<ArrayList<RewardPunishmentBean>>> getRewardPunishments(RewardPunishmentBody body) {
        return apiService.getRewardPunishments(body);
    }

    @Override
    public Observable<BaseResponse<String>> quitCircle(QuitCircleRequestBean bean) {
        // quitCircle maps to deleteCircleMembership, while quitCircleByOwner maps to
        // apiService.quitCircle. Both take the same QuitCircleRequestBean.
        return apiService.deleteCircleMembership(bean);
    }

    @Override
    public Observable<BaseResponse<String>> quitCircleByOwner(QuitCircleRequestBean bean) {
        return apiService.quitCircle(bean);
    }

    @Override
    public Observable<BaseResponse<List<GameCircleItemBean>>> getRecommendCircles() {
        // Recommendations come from the getHotCircles endpoint.
        return apiService.getHotCircles();
    }

    @Override
    public Observable<BaseResponse<List<CirclePlatesItemBean>>> getCirclePlates(String circleId, boolean myFlag) {
        return apiService.getTopicPlates(circleId, myFlag);
    }

    @Override
    public Observable<BaseResponse<GameCircleDataBean>> getGameCircleData(String gameId, int sort, int page, String categoryId) {
        // Argument order gameId, sort, page, categoryId is kept as is. Swapping the two String ids
        // would still compile.
        return apiService.getCircleByCategory(gameId, sort, page, categoryId);
    }

    @Override
    public Observable<BaseResponse<List<GameCircleItemBean>>> searchCircleItems(CircleSearchAssociateBean requestBean) {
        return apiService.searchCircles(requestBean);
    }

    @Override
    public Observable<BaseResponse<List<CircleTopTopicBean>>> getCircleTopTopics(String circleId) {
        return apiService.getTopTopics(circleId);
    }
}
