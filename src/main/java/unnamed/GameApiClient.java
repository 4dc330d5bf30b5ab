/*
 * Adapts a GameHttpApi to the GameApi interface and keeps no state but the api reference.
 * getInstance builds one shared instance lazily, but the public constructor still allows separate
 * instances. Many GameApi method names differ from the api call they reach, so check the target
 * call before relying on a name. Several methods that take a request bean call that parameter
 * game_id, and searchCircles passes game_id where the other searches pass search text.
 */
package unnamed;

import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.game.AppPackageNameListBean;
import com.garvivan.forum.entity.game.BigEventBean;
import com.garvivan.forum.entity.game.EvaluateLikeBean;
import com.garvivan.forum.entity.game.GameBeComingSoonBean;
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
import com.garvivan.forum.entity.topic.TopicDataBean;
import com.garvivan.forum.entity.topic.TopicSearchItemBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;

import java.util.ArrayList;
import io.reactivex.Observable;

/**
 * Each method forwards its arguments to api unchanged and in the same order, returning api's
 * Observable as-is without subscribing. Parameter order differs between methods, for example
 * search before page in searchGameUsers but after page in searchGameSuggestions.
 */
public class GameApiClient implements GameApi {
    /**
     * Volatile so that a thread reading a non-null value in the unlocked first check of
     * getInstance also sees the fully constructed client.
     */
    public static volatile GameApiClient INSTANCE = null;
    /**
     * Read on every call, so assigning a new api redirects all later requests made through this
     * instance, including the shared one.
     */
    public GameHttpApi api;

    public GameApiClient(GameHttpApi api) {
        this.api = api;
    }

    /**
     * Double-checked locking: only the first call that finds INSTANCE null uses its api argument.
     * Later calls return the existing client and ignore the api they pass, even a different one.
     */
    public static GameApiClient getInstance(GameHttpApi api) {
        if (INSTANCE == null) {
            synchronized (GameApiClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GameApiClient(api);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<BaseResponse<GameSearchUserBean>> searchGameUsers(final String search, final int page, final int pageSize) {
        return api.searchUser(search, page, pageSize);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<GameSearchSuggestBean>>> searchGameSuggestions(final int page, final String search, final int pageSize) {
        return api.searchGameSuggestion(page, search, pageSize);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<GaneWelfareBean>>> searchWelfare(final String search, final int page, final int pageSize) {
        // Welfare search reaches api.findInvalidWelfarePackages, while the unpaged list in
        // getWelfareList reaches api.findWelfarePackages.
        return api.findInvalidWelfarePackages(search, page, pageSize);
    }

    @Override
    public Observable<BaseResponse<SearchGameBean>> searchGames(final int page, final String search, final int pageSize) {
        return api.searchComplexGame(page, search, pageSize);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<GameRankingHotBean>>> getHotRankingList(final int page, final int pageSize) {
        // The hot ranking list and the hot ranking page share a signature and response type but
        // reach different calls: api.getPopularRatings here, api.getNewGameRatings in
        // getHotRankingPage.
        return api.getPopularRatings(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<GameRankingHotBean>>> getHotRankingPage(final int page, final int pageSize) {
        return api.getNewGameRatings(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<String>> getGameNotice(final String search) {
        // Pairs with getGameAnnouncement: both take one string and return a string response. This
        // one reaches api.getGameSubscription and the other reaches api.cancelGameSubscription.
        return api.getGameSubscription(search);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<GameVersionBean>>> searchGameVersions(final int page, final String search, final int pageSize) {
        return api.getGameVersionRecords(page, search, pageSize);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyGameItemBean>>> getMyGameList(final int page, final int pageSize) {
        // getMyGameList reaches api.getMySubscriptions and getMyGamePage reaches
        // api.getMyWantPlayGames, though both take page and pageSize and return MyGameItemBean
        // pages.
        return api.getMySubscriptions(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<String>> getGameAnnouncement(final String search) {
        return api.cancelGameSubscription(search);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<MyGameItemBean>>> getMyGamePage(final int page, final int pageSize) {
        return api.getMyWantPlayGames(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<SearchGameAll>> searchAllGames(final int page, final String search, final int pageSize) {
        return api.searchComplexAll(page, search, pageSize);
    }

    @Override
    public Observable<BaseResponse<NewGameRecommendBean>> getRecommendGames(final int page, final int pageSize, final String game_id) {
        // Unlike the search methods, the game id comes after page and pageSize here.
        return api.recommendNewGame(page, pageSize, game_id);
    }

    @Override
    public Observable<BaseResponse<GameEvaluateBean>> getGameEvaluate(final String game_id) {
        return api.getMyGameEvaluate(game_id);
    }

    /**
     * The complaint bean is forwarded as the request argument, even though the parameter is named
     * game_id.
     */
    @Override
    public Observable<BaseResponse<String>> complainEvaluate(final GameEvaluateComplaintBean game_id) {
        return api.complaintGameEvaluate(game_id);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<GameRankingReservationBean>>> getRankingReservations(final int page, final int pageSize) {
        return api.getSubscriptionRatings(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<GameDetailBean>> getGameDetail(final String game_id) {
        return api.getGameDetail(game_id);
    }

    @Override
    public Observable<BaseResponse<String>> likeEvaluate(final EvaluateLikeBean game_id) {
        // Takes the same EvaluateLikeBean type as unlikeEvaluate; the two differ only in the call
        // reached, api.likeGameEvaluate here and api.dislikeGameEvaluate there.
        return api.likeGameEvaluate(game_id);
    }

    @Override
    public Observable<BaseResponse<String>> getGameTips(final String game_id) {
        // The id passed here goes to api.unsubscribeGame; judge what the request does by that
        // call, not by this method's name.
        return api.unsubscribeGame(game_id);
    }

    @Override
    public Observable<BaseResponse<String>> unlikeEvaluate(final EvaluateLikeBean game_id) {
        return api.dislikeGameEvaluate(game_id);
    }

    @Override
    public Observable<BaseResponse<ShareBean>> shareContent(final ShareBodyBean game_id) {
        return api.getShareConfig(game_id);
    }

    @Override
    public Observable<BaseResponse<String>> getGameSummary(final String game_id) {
        return api.toggleUserFollow(game_id);
    }

    @Override
    public Observable<BaseResponse<String>> operateMine(final MineOperateBean game_id) {
        return api.likeTopic(game_id);
    }

    @Override
    public Observable<BaseResponse<String>> quitCircle(final QuitCircleRequestBean game_id) {
        // quitCircle and leaveCircle take the same QuitCircleRequestBean but reach different
        // calls: api.deleteUserCircle here, api.quitUserCircle in leaveCircle.
        return api.deleteUserCircle(game_id);
    }

    @Override
    public Observable<BaseResponse<GameBeComingSoonBean>> getComingSoonGames(final int page, final int pageSize) {
        return api.getUpcomingGames(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<GameSearchCircleBean>> searchCircles(final int page, final String game_id, final int pageSize) {
        // The middle string is named game_id but sits where the other search methods pass their
        // search text, between page and pageSize.
        return api.searchComplexCircle(page, game_id, pageSize);
    }

    @Override
    public Observable<BaseResponse<String>> leaveCircle(final QuitCircleRequestBean game_id) {
        return api.quitUserCircle(game_id);
    }

    @Override
    public Observable<BaseResponse<TopicDataBean>> getTopicData(final String game_id, final int page, final int size, final String sort) {
        // Topic data takes the id first and page second, while searchTopics takes page, size, then
        // the id; the sort string comes last in both.
        return api.getTopicList(game_id, page, size, sort);
    }

    @Override
    public Observable<BaseResponse<ArrayList<GaneWelfareBean>>> getWelfareList(final String game_id, final Boolean upgrade) {
        // upgrade is a boxed Boolean, so a null reaches api.findWelfarePackages unchanged.
        return api.findWelfarePackages(game_id, upgrade);
    }

    @Override
    public Observable<BaseResponse<ArrayList<BigEventBean>>> getBigEvents(final String game_id) {
        return api.getGameEvents(game_id);
    }

    @Override
    public Observable<BaseResponse<ArrayList<GameInformationBean>>> getGameInformation(final String game_id) {
        return api.getGameInformation(game_id);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<TopicSearchItemBean>>> searchTopics(final int page, final int size, final String game_id, final String sort) {
        return api.searchTopic(page, size, game_id, sort);
    }

    @Override
    public Observable<BaseResponse<Object>> getGameExtras(final String game_id) {
        // Returns BaseResponse<Object>, the only untyped payload in this class, taken straight
        // from api.deleteWelfarePackage.
        return api.deleteWelfarePackage(game_id);
    }

    @Override
    public Observable<BaseResponse<GaneWelfareBean.WelfareReceiveBean>> receiveWelfare(final String game_id) {
        return api.receiveWelfare(game_id);
    }

    @Override
    public Observable<BaseResponse<String>> getGameRelease(final String game_id) {
        // getGameRelease reaches api.deleteGameEvaluate, and getGameRating and getGameMedia below
        // reach api.addWantToPlay and api.removeWantToPlay. Each takes one id and returns a string
        // response.
        return api.deleteGameEvaluate(game_id);
    }

    @Override
    public Observable<BaseResponse<String>> getGameRating(final String game_id) {
        return api.addWantToPlay(game_id);
    }

    @Override
    public Observable<BaseResponse<MyGameParentBean>> getMyGameParents(final AppPackageNameListBean apkBeans) {
        return api.getMyGameLibrary(apkBeans);
    }

    @Override
    public Observable<BaseResponse<String>> getGameMedia(final String game_id) {
        return api.removeWantToPlay(game_id);
    }

    @Override
    public Observable<BaseResponse<MyGameItemBean>> getMyGame(final String game_id) {
        // Returns a single MyGameItemBean from api.getGameDataBeforeDownload, not the paged
        // MyGameItemBean lists of getMyGameList and getMyGamePage.
        return api.getGameDataBeforeDownload(game_id);
    }

    @Override
    public Observable<BaseResponse<Boolean>> isGameFollowed(final String game_id) {
        // The Boolean payload comes from api.subscribeWelfarePackage; this is the only call in
        // this class with a Boolean response.
        return api.subscribeWelfarePackage(game_id);
    }

    @Override
    public Observable<BaseResponse<ArrayList<GameDetailBean.RelatedRecommendListBean>>> getRelatedRecommends(final String game_id) {
        return api.getRelatedRecommends(game_id);
    }

    @Override
    public Observable<BaseResponse<GamePostEvaluateBean>> postEvaluate(final GamePostBodyBean apkBeans) {
        return api.postGameEvaluate(apkBeans);
    }

    @Override
    public Observable<BaseResponse<GameWelfareTipsBean>> getWelfareTips(final String game_id) {
        return api.getWelfareNotice(game_id);
    }

    @Override
    public Observable<BaseResponse<BasePageResponseBean<GameEvaluateBean>>> getGameEvaluates(final String game_id, final int page, final int size, final String type, final String sort) {
        // Returns a paged list of evaluations for a game, unlike getGameEvaluate, which returns
        // one GameEvaluateBean from api.getMyGameEvaluate.
        return api.getGameEvaluates(game_id, page, size, type, sort);
    }
}
