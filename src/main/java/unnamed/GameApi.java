/*
 * Declares the game client calls, each returning an RxJava Observable of a BaseResponse whose
 * payload type is fixed per method. Paged lists come back inside a BasePageResponseBean, while
 * other calls return a single bean, a plain ArrayList, a String, a Boolean or an untyped Object.
 * Lookups are keyed mostly by a game abbreviation string. Write calls such as liking, complaining,
 * posting, sharing or quitting a circle take one request bean as their only argument.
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
 * Client interface for the game endpoints. Every call returns an Observable wrapping a
 * BaseResponse. Endpoints that return lists by page wrap their items in a BasePageResponseBean.
 */
public interface GameApi {
    /**
     * Unlike the other keyword searches, this one takes an explicit page size and returns one
     * GameSearchUserBean rather than a page wrapper.
     */
    Observable<BaseResponse<GameSearchUserBean>> searchGameUsers(String keyword, int page, int size);

    Observable<BaseResponse<BasePageResponseBean<GameSearchSuggestBean>>> searchGameSuggestions(int keywordType, String keyword, int page);

    Observable<BaseResponse<BasePageResponseBean<GaneWelfareBean>>> searchWelfare(String keyword, int applyType, int page);

    Observable<BaseResponse<SearchGameBean>> searchGames(int type, String keyword, int page);

    /**
     * Shares its exact parameter list and return type with getHotRankingPage, so the compiler will
     * not flag a call that uses the wrong one of the two.
     */
    Observable<BaseResponse<BasePageResponseBean<GameRankingHotBean>>> getHotRankingList(int page, int size);

    Observable<BaseResponse<BasePageResponseBean<GameRankingHotBean>>> getHotRankingPage(int page, int size);

    Observable<BaseResponse<String>> getGameNotice(String gameAbbreviation);

    Observable<BaseResponse<BasePageResponseBean<GameVersionBean>>> searchGameVersions(int sourceAppId, String keyword, int page);

    /**
     * getMyGameList and getMyGamePage likewise share one signature and both page MyGameItemBean
     * items.
     */
    Observable<BaseResponse<BasePageResponseBean<MyGameItemBean>>> getMyGameList(int page, int size);

    Observable<BaseResponse<String>> getGameAnnouncement(String abbreviation);

    Observable<BaseResponse<BasePageResponseBean<MyGameItemBean>>> getMyGamePage(int page, int size);

    Observable<BaseResponse<SearchGameAll>> searchAllGames(int type, String keyword, int page);

    /**
     * Page and size come before the game abbreviation here, the reverse of getGameEvaluates, where
     * the abbreviation comes first.
     */
    Observable<BaseResponse<NewGameRecommendBean>> getRecommendGames(int page, int size, String gameAbbreviation);

    Observable<BaseResponse<GameEvaluateBean>> getGameEvaluate(String id);

    Observable<BaseResponse<String>> complainEvaluate(GameEvaluateComplaintBean body);

    Observable<BaseResponse<BasePageResponseBean<GameRankingReservationBean>>> getRankingReservations(int page, int size);

    Observable<BaseResponse<GameDetailBean>> getGameDetail(String gameAbbreviation);

    /**
     * likeEvaluate and unlikeEvaluate send the same EvaluateLikeBean shape; only the method chosen
     * tells the two actions apart.
     */
    Observable<BaseResponse<String>> likeEvaluate(EvaluateLikeBean body);

    Observable<BaseResponse<String>> getGameTips(String abbreviation);

    Observable<BaseResponse<String>> unlikeEvaluate(EvaluateLikeBean body);

    Observable<BaseResponse<ShareBean>> shareContent(ShareBodyBean body);

    Observable<BaseResponse<String>> getGameSummary(String abbreviation);

    Observable<BaseResponse<String>> operateMine(MineOperateBean body);

    /**
     * quitCircle and leaveCircle take the same QuitCircleRequestBean and both return a String
     * payload.
     */
    Observable<BaseResponse<String>> quitCircle(QuitCircleRequestBean body);

    Observable<BaseResponse<GameBeComingSoonBean>> getComingSoonGames(int page, int size);

    Observable<BaseResponse<GameSearchCircleBean>> searchCircles(int type, String keyword, int page);

    Observable<BaseResponse<String>> leaveCircle(QuitCircleRequestBean body);

    Observable<BaseResponse<TopicDataBean>> getTopicData(String id, int page, int size, String sort);

    /**
     * applyType is a nullable Boolean here, whereas searchWelfare takes applyType as an int.
     */
    Observable<BaseResponse<ArrayList<GaneWelfareBean>>> getWelfareList(String gameAbbreviation, Boolean applyType);

    Observable<BaseResponse<ArrayList<BigEventBean>>> getBigEvents(String gameAbbreviation);

    Observable<BaseResponse<ArrayList<GameInformationBean>>> getGameInformation(String gameAbbreviation);

    /**
     * Parameter order is size before page, the opposite of every other call in this interface that
     * takes both, so the two int arguments are easy to swap without any compile error.
     */
    Observable<BaseResponse<BasePageResponseBean<TopicSearchItemBean>>> searchTopics(int size, int page, String topicName, String relationGameName);

    /**
     * The payload is typed only as Object, so callers must cast or inspect it themselves.
     */
    Observable<BaseResponse<Object>> getGameExtras(String gameAbbreviation);

    /**
     * Returns the nested WelfareReceiveBean type of GaneWelfareBean and is keyed by an id string
     * rather than an abbreviation.
     */
    Observable<BaseResponse<GaneWelfareBean.WelfareReceiveBean>> receiveWelfare(String id);

    Observable<BaseResponse<String>> getGameRelease(String gameAbbreviation);

    Observable<BaseResponse<String>> getGameRating(String gameAbbreviation);

    /**
     * Takes the package-name list as the request bean and returns one MyGameParentBean, not a
     * page.
     */
    Observable<BaseResponse<MyGameParentBean>> getMyGameParents(AppPackageNameListBean body);

    Observable<BaseResponse<String>> getGameMedia(String gameAbbreviation);

    Observable<BaseResponse<MyGameItemBean>> getMyGame(String abbreviation);

    Observable<BaseResponse<Boolean>> isGameFollowed(String gameAbbreviation);

    Observable<BaseResponse<ArrayList<GameDetailBean.RelatedRecommendListBean>>> getRelatedRecommends(String gameAbbreviation);

    Observable<BaseResponse<GamePostEvaluateBean>> postEvaluate(GamePostBodyBean body);

    Observable<BaseResponse<GameWelfareTipsBean>> getWelfareTips(String gameAbbreviation);

    /**
     * Sort and type are free strings passed alongside page and size; getGameEvaluate, by contrast,
     * fetches a single evaluation by id.
     */
    Observable<BaseResponse<BasePageResponseBean<GameEvaluateBean>>> getGameEvaluates(String gameAbbreviation, int page, int size, String sort, String type);
}
