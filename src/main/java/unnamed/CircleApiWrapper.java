/*
 * Lazily created, process-wide wrapper around a CircleApi implementation that forwards every call
 * unchanged to the wrapped delegate and returns the delegate's Observable as is. getInstance
 * builds the single instance once, using double-checked locking on the volatile field. Later calls
 * return that same object, and their arguments have no effect. The forwarded methods cover circle
 * categories, lists, search, details, joined circles, pinning, quitting, sharing, plates, hot and
 * top topics, and reward records. Each takes the same arguments as the delegate method.
 */
package unnamed;

import androidx.annotation.NonNull;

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

public class CircleApiWrapper extends BaseModel implements CircleApi {

    /**
     * Volatile, so a thread that sees a non-null value also sees the fully constructed wrapper;
     * null until the first getInstance call.
     */
    public static volatile CircleApiWrapper instance = null;
    /**
     * Target of every CircleApi method below; fixed at construction.
     */
    public final CircleApi delegate;

    public CircleApiWrapper(@NonNull CircleApi delegate, @NonNull CircleApi api) {
        this.delegate = delegate;
    }

    public static CircleApiWrapper getInstance(CircleApi delegate, CircleApi api) {
        // This first check, made without the lock, skips synchronization once the instance exists.
        if (instance == null) {
            synchronized (LoginApi.class) {
                // Checked again under the lock, so two threads that both pass the first check
                // still create only one wrapper.
                if (instance == null) {
                    instance = new CircleApiWrapper(delegate, api);
                }
            }
        }
        // Returns the existing wrapper even when different arguments are passed; its delegate
        // stays the one from the first call.
        return instance;
    }

    @Override
    public Observable<BaseResponse<String>> sortUserCircleTop(UserCircleTopSortRequestBean requestBean) {
        // Subscribing to the returned Observable is left to the caller; the wrapper adds no
        // scheduling, retry or error handling.
        return delegate.sortUserCircleTop(requestBean);
    }

    @Override
    public Observable<BaseResponse<List<CircleCategoryItemBean>>> getCircleCategories() {
        return delegate.getCircleCategories();
    }

    @Override
    public Observable<BaseResponse<HotTopicResponseBean>> getHotTopics(int pageNum, int pageSize, String circleId) {
        return delegate.getHotTopics(pageNum, pageSize, circleId);
    }

    @Override
    public Observable<BaseResponse<UserJoinCircleDataBean>> getUserJoinedCircles(int page, int pageSize) {
        return delegate.getUserJoinedCircles(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<List<GameCircleItemBean>>> getCircleList() {
        return delegate.getCircleList();
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<CircleSearchAssociateBean>>> searchCircleAssociate(String prefix, int pageIndex, int pageSize) {
        // prefix, pageIndex and pageSize pass through untouched, so any paging rules are the
        // delegate's.
        return delegate.searchCircleAssociate(prefix, pageIndex, pageSize);
    }

    @Override
    public Observable<BaseResponse<CircleDetailInfoBean>> getCircleDetail(String circleId) {
        return delegate.getCircleDetail(circleId);
    }

    @Override
    public Observable<BaseResponse<ShareBean>> share(ShareBodyBean paramMap) {
        return delegate.share(paramMap);
    }

    @Override
    public Observable<BaseResponse<String>> follow(String circleId) {
        return delegate.follow(circleId);
    }

    @Override
    public Observable<BaseResponse<List<GameCircleItemBean>>> searchCircles(String searchValue) {
        return delegate.searchCircles(searchValue);
    }

    @Override
    public Observable<BaseResponse<String>> setCircleTop(CircleTopRequestBean start) {
        return delegate.setCircleTop(start);
    }

    @Override
    public Observable<BaseResponse<ArrayList<RewardPunishmentBean>>> getRewardPunishments(RewardPunishmentBody body) {
        return delegate.getRewardPunishments(body);
    }

    @Override
    public Observable<BaseResponse<String>> quitCircle(QuitCircleRequestBean quitCircleRequestBean) {
        return delegate.quitCircle(quitCircleRequestBean);
    }

    @Override
    public Observable<BaseResponse<String>> quitCircleByOwner(QuitCircleRequestBean json) {
        // Takes the same request bean type as quitCircle but goes to the delegate's separate owner
        // method.
        return delegate.quitCircleByOwner(json);
    }

    @Override
    public Observable<BaseResponse<List<GameCircleItemBean>>> getRecommendCircles() {
        return delegate.getRecommendCircles();
    }

    @Override
    public Observable<BaseResponse<List<CirclePlatesItemBean>>> getCirclePlates(String id, boolean isOwner) {
        return delegate.getCirclePlates(id, isOwner);
    }

    @Override
    public Observable<BaseResponse<GameCircleDataBean>> getGameCircleData(String gameId, int pageNum, int pageSize, String sortType) {
        // All four paging and sort arguments are forwarded in the same order.
        return delegate.getGameCircleData(gameId, pageNum, pageSize, sortType);
    }

    @Override
    public Observable<BaseResponse<List<GameCircleItemBean>>> searchCircleItems(CircleSearchAssociateBean requestBean) {
        return delegate.searchCircleItems(requestBean);
    }

    @Override
    public Observable<BaseResponse<List<CircleTopTopicBean>>> getCircleTopTopics(String circleId) {
        return delegate.getCircleTopTopics(circleId);
    }
}
