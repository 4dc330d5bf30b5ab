/*
 * Hands the game screens their server calls: every public method makes exactly one call on the
 * held GameApi and returns its Observable unchanged, with the arguments in the same order and no
 * caching, mapping or thread switching. Nothing here subscribes to the returned Observable, so
 * when the request runs, on which scheduler, and how errors are handled are all up to the caller.
 * The only shared state is the static instance and its api. That instance is built lazily by
 * getInstance, and the first api handed in stays for the life of the process.
 */
package unnamed;

import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.game.AppPackageNameListBean;
import com.garvivan.forum.entity.game.BigEventBean;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.game.GameDetailBean;
import com.garvivan.forum.entity.game.GameEvaluateBean;
import com.garvivan.forum.entity.game.GameEvaluateComplaintBean;
import com.garvivan.forum.entity.game.GameInformationBean;
import com.garvivan.forum.entity.game.GamePostBodyBean;
import com.garvivan.forum.entity.game.GamePostEvaluateBean;
import com.garvivan.forum.entity.game.GameRankingHotBean;
import com.garvivan.forum.entity.game.GameRankingReservationBean;
import com.garvivan.forum.entity.game.GameSearchCircleBean;
import com.garvivan.forum.entity.game.GameSearchSuggestBean;
import com.garvivan.forum.entity.game.GameSearchUserBean;
import com.garvivan.forum.entity.game.GameVersionBean;
import com.garvivan.forum.entity.game.GameWelfareTipsBean;
import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.entity.game.MyGameParentBean;
import com.garvivan.forum.entity.game.NewGameRecommendBean;
import com.garvivan.forum.entity.game.SearchGameAll;
import com.garvivan.forum.entity.game.SearchGameBean;
import com.garvivan.forum.entity.gamecircle.QuitCircleRequestBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.topic.TopicSearchItemBean;
import com.garvivan.forum.entity.topic.TopicDataBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import io.reactivex.Observable;
import java.util.ArrayList;

/**
 * Model of the game screens (lists, rankings, detail, evaluations, welfare packages, search,
 * my games). Each call goes to the server through GameApi; several names lead to the same call
 * because the screens name it differently.
 */
public class GameRepository extends BaseModel {

    /**
     * Volatile so that a thread reading this field outside the lock in getInstance never sees a
     * reference to an object whose constructor has not finished.
     */
    public static volatile GameRepository instance;

    /**
     * Final and set once in the constructor; every method below reads it and nothing replaces it.
     */
    public final GameApi api;

    /**
     * Public, so code can still build its own repository around another GameApi without touching
     * the shared instance.
     */
    public GameRepository(GameApi api) {
        this.api = api;
    }

    /**
     * The api argument only counts on the first call. For example, getInstance(a) followed by
     * getInstance(b) returns the repository built around a both times, and b is ignored.
     */
    public static GameRepository getInstance(GameApi api) {
        // The unlocked check lets every call after creation return without taking the class lock.
        if (instance == null) {
            synchronized (GameRepository.class) {
                // Checked again under the lock because two threads can both pass the outer check.
                // The first one in creates the instance and the second finds it set.
                if (instance == null) {
                    instance = new GameRepository(api);
                }
            }
        }
        return instance;
    }

    public Observable<BaseResponse<GameDetailBean>> getGameDetail(String gameId) {
        return api.getGameDetail(gameId);
    }

    public Observable<BaseResponse<ArrayList<BigEventBean>>> getBigEvents(String gameId) {
        return api.getBigEvents(gameId);
    }

    public Observable<BaseResponse<ArrayList<GameInformationBean>>> getGameInformation(String gameId) {
        return api.getGameInformation(gameId);
    }

    public Observable<BaseResponse<ArrayList<GameDetailBean.RelatedRecommendListBean>>> getRelatedRecommendList(String gameId) {
        return api.getRelatedRecommends(gameId);
    }

    public Observable<BaseResponse<GameWelfareTipsBean>> getWelfareTips(String gameId) {
        return api.getWelfareTips(gameId);
    }

    /**
     * Passes the boxed Boolean through as given, null included; what null means is decided by
     * GameApi, not here.
     */
    public Observable<BaseResponse<ArrayList<GaneWelfareBean>>> getWelfareList(String gameId, Boolean onlySubscribe) {
        return api.getWelfareList(gameId, onlySubscribe);
    }

    /**
     * Makes the same api.getWelfareList call with the same arguments as getWelfareList above.
     */
    public Observable<BaseResponse<ArrayList<GaneWelfareBean>>> getWelfarePackages(String gameId, Boolean onlySubscribe) {
        return api.getWelfareList(gameId, onlySubscribe);
    }

    /**
     * Page and size reach api.searchWelfare unchecked, so zero or negative values are sent as they
     * are.
     */
    public Observable<BaseResponse<BasePageResponseBean<GaneWelfareBean>>> getWelfarePage(String gameId, int page, int size) {
        return api.searchWelfare(gameId, page, size);
    }

    public Observable<BaseResponse<GaneWelfareBean.WelfareReceiveBean>> receiveWelfare(String welfarePackageId) {
        return api.receiveWelfare(welfarePackageId);
    }

    /**
     * Answers with the Boolean from api.isGameFollowed, called with the welfare package id.
     */
    public Observable<BaseResponse<Boolean>> subscribeWelfare(String welfarePackageId) {
        return api.isGameFollowed(welfarePackageId);
    }

    public Observable<BaseResponse<TopicDataBean>> getTopicList(String circleId, int page, int size, String plateId) {
        return api.getTopicData(circleId, page, size, plateId);
    }

    /**
     * This method and the next three all return api.getMyGame(gameId) for the same id.
     */
    public Observable<BaseResponse<MyGameItemBean>> getGameInfo(String gameId) {
        return api.getMyGame(gameId);
    }

    public Observable<BaseResponse<MyGameItemBean>> getGameItem(String gameId) {
        return api.getMyGame(gameId);
    }

    public Observable<BaseResponse<MyGameItemBean>> getMyGameItem(String gameId) {
        return api.getMyGame(gameId);
    }

    public Observable<BaseResponse<MyGameItemBean>> fetchGameItem(String gameId) {
        return api.getMyGame(gameId);
    }

    public Observable<BaseResponse<MyGameParentBean>> getMyGameList(AppPackageNameListBean body) {
        return api.getMyGameParents(body);
    }

    /**
     * Both this method and getMyReservations return a page of MyGameItemBean, but they use
     * different api methods: getMyGamePage here, getMyGameList there.
     */
    public Observable<BaseResponse<BasePageResponseBean<MyGameItemBean>>> getGameCollection(int page, int size) {
        return api.getMyGamePage(page, size);
    }

    public Observable<BaseResponse<BasePageResponseBean<MyGameItemBean>>> getMyReservations(int page, int size) {
        return api.getMyGameList(page, size);
    }

    public Observable<BaseResponse<BasePageResponseBean<GameRankingHotBean>>> getHotRankingPage(int page, int size) {
        return api.getHotRankingList(page, size);
    }

    /**
     * Uses api.getHotRankingPage, while getHotRankingPage above uses api.getHotRankingList. Both
     * methods have the same page type.
     */
    public Observable<BaseResponse<BasePageResponseBean<GameRankingHotBean>>> getNewRankingPage(int page, int size) {
        return api.getHotRankingPage(page, size);
    }

    public Observable<BaseResponse<BasePageResponseBean<GameRankingReservationBean>>> getRankingPage(int page, int size) {
        return api.getRankingReservations(page, size);
    }

    public Observable<BaseResponse<NewGameRecommendBean>> getRecommendPage(int page, int size, String groupId) {
        return api.getRecommendGames(page, size, groupId);
    }

    public Observable<BaseResponse<BasePageResponseBean<GameVersionBean>>> getGameVersionList(int page, String gameId, int size) {
        return api.searchGameVersions(page, gameId, size);
    }

    /**
     * This method and subscribeGame both return api.getGameNotice(gameId).
     */
    public Observable<BaseResponse<String>> subscribe(String gameId) {
        return api.getGameNotice(gameId);
    }

    public Observable<BaseResponse<String>> subscribeGame(String gameId) {
        return api.getGameNotice(gameId);
    }

    /**
     * This method and cancelReservation both return api.getGameAnnouncement(gameId).
     * unsubscribeGame uses api.getGameTips instead.
     */
    public Observable<BaseResponse<String>> cancelSubscribe(String gameId) {
        return api.getGameAnnouncement(gameId);
    }

    public Observable<BaseResponse<String>> cancelReservation(String gameId) {
        return api.getGameAnnouncement(gameId);
    }

    public Observable<BaseResponse<String>> unsubscribeGame(String gameId) {
        return api.getGameTips(gameId);
    }

    public Observable<BaseResponse<String>> addWantPlay(String gameId) {
        return api.getGameRating(gameId);
    }

    public Observable<BaseResponse<String>> cancelWantPlay(String gameId) {
        return api.getGameMedia(gameId);
    }

    /**
     * Shares api.getGameMedia(gameId) with cancelWantPlay.
     */
    public Observable<BaseResponse<String>> deleteGame(String gameId) {
        return api.getGameMedia(gameId);
    }

    /**
     * The orderType and score filters are passed as Strings without checks, in the same order
     * GameApi takes them.
     */
    public Observable<BaseResponse<BasePageResponseBean<GameEvaluateBean>>> getGameEvaluateList(String orderType, int page, int size, String score, String gameId) {
        return api.getGameEvaluates(orderType, page, size, score, gameId);
    }

    public Observable<BaseResponse<GameEvaluateBean>> getMyGameEvaluate(String gameId) {
        return api.getGameEvaluate(gameId);
    }

    public Observable<BaseResponse<GamePostEvaluateBean>> postGameEvaluate(GamePostBodyBean body) {
        return api.postEvaluate(body);
    }

    /**
     * The id is handed to api.getGameRelease, and the response is a plain String.
     */
    public Observable<BaseResponse<String>> deleteGameEvaluate(String id) {
        return api.getGameRelease(id);
    }

    public Observable<BaseResponse<String>> likeEvaluate(EvaluateLikeBean body) {
        return api.likeEvaluate(body);
    }

    public Observable<BaseResponse<String>> dislikeEvaluate(EvaluateLikeBean body) {
        return api.unlikeEvaluate(body);
    }

    public Observable<BaseResponse<String>> postComplaint(GameEvaluateComplaintBean body) {
        return api.complainEvaluate(body);
    }

    /**
     * The search methods mix their parameter orders: page, keyword, size here, but keyword, page,
     * size in searchUsers. Moving the String keyword to the wrong slot fails to compile, but
     * swapping page and size, both ints, compiles and goes unnoticed.
     */
    public Observable<BaseResponse<SearchGameAll>> searchAll(int page, String keyword, int size) {
        return api.searchAllGames(page, keyword, size);
    }

    public Observable<BaseResponse<SearchGameBean>> searchGame(int page, String keyword, int size) {
        return api.searchGames(page, keyword, size);
    }

    public Observable<BaseResponse<GameSearchCircleBean>> searchCircle(int page, String keyword, int size) {
        return api.searchCircles(page, keyword, size);
    }

    /** Game names suggested for a typed keyword (GameApiClient sends page, keyword, size). */
    public Observable<BaseResponse<BasePageResponseBean<GameSearchSuggestBean>>> searchSuggestions(int page, String keyword, int size) {
        return api.searchGameSuggestions(page, keyword, size);
    }

    public Observable<BaseResponse<GameSearchUserBean>> searchUsers(String keyword, int page, int size) {
        return api.searchGameUsers(keyword, page, size);
    }

    /**
     * Sends the user id to api.getGameSummary.
     */
    public Observable<BaseResponse<String>> followUser(String userId) {
        return api.getGameSummary(userId);
    }

    /**
     * Goes through api.leaveCircle with the same body type that quitCircle sends to
     * api.quitCircle.
     */
    public Observable<BaseResponse<String>> joinCircle(QuitCircleRequestBean body) {
        return api.leaveCircle(body);
    }

    public Observable<BaseResponse<String>> quitCircle(QuitCircleRequestBean body) {
        return api.quitCircle(body);
    }

    /**
     * This method and operateLike both send the MineOperateBean to api.operateMine.
     */
    public Observable<BaseResponse<String>> operate(MineOperateBean body) {
        return api.operateMine(body);
    }

    public Observable<BaseResponse<String>> operateLike(MineOperateBean body) {
        return api.operateMine(body);
    }

    /**
     * Takes page and size before keyword and circleId, the order api.searchTopics expects.
     */
    public Observable<BaseResponse<BasePageResponseBean<TopicSearchItemBean>>> searchTopic(int page, int size, String keyword, String circleId) {
        return api.searchTopics(page, size, keyword, circleId);
    }

    public Observable<BaseResponse<ShareBean>> getShareInfo(ShareBodyBean body) {
        return api.shareContent(body);
    }

    /**
     * The payload is typed Object, so callers must cast or inspect it themselves.
     */
    public Observable<BaseResponse<Object>> getSubmitAction(String id) {
        return api.getGameExtras(id);
    }
}
