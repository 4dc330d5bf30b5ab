/*
 * Declares the remote calls for circles, including listing, categories, search and association,
 * joining and quitting, pinning and sorting pinned circles, plates, hot topics, sharing and reward
 * and punishment records. Each method returns an RxJava Observable of BaseResponse, and the type
 * argument names the payload, so callers subscribe and unwrap the response themselves. Calls that
 * change state, such as follow, setCircleTop, sortUserCircleTop and both quit calls, carry only a
 * String payload. The interface keeps no paging state, so callers pass page and size values such
 * as page and size, index and perPage, or pageCount with every call.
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
 *     desc   : CircleApi -- 帖子圈子相关功能接口
 * </pre>
 */
public interface CircleApi {
    /**
     * Like every method here, returns an Observable of BaseResponse; this one carries only a
     * String payload.
     */
    Observable<BaseResponse<String>> sortUserCircleTop(UserCircleTopSortRequestBean body);

    /**
     * 板块--游戏内圈展示列表--展示圈子列表数据
     */
    Observable<BaseResponse<GameCircleDataBean>> getGameCircleData(String sort, int page, int size, String flg);


    /**
     * 板块--圈子分类列表
     * 圈子分类列表单条数据bean
     **/
    Observable<BaseResponse<List<CircleCategoryItemBean>>> getCircleCategories();

    /**
     * 板块-- 圈子分类列表--查看更多的"推荐"圈子
     * 查看更多游戏板块--推荐圈子接口
     **/
    Observable<BaseResponse<List<GameCircleItemBean>>> getCircleList();

    /**
     * 板块--游戏内圈分享--分享圈子
     */
    Observable<BaseResponse<ShareBean>> share(ShareBodyBean body);

    /**
     * 板块--搜索框输入后，匹配相关圈子
     **/
    Observable<BaseResponse<BasePageResponseBean<CircleSearchAssociateBean>>> searchCircleAssociate(String key,
                                                                                                     int page, int size);

    /**
     * Takes the same QuitCircleRequestBean as quitCircle and returns the same String payload; only
     * the method chosen differs.
     */
    Observable<BaseResponse<String>> quitCircleByOwner(QuitCircleRequestBean body);

    /**
     * The request body is the only input, so the circle to leave must be set inside it.
     */
    Observable<BaseResponse<String>> quitCircle(QuitCircleRequestBean body);

    /**
     * 圈子奖惩记录！
     * */
    Observable<BaseResponse<ArrayList<RewardPunishmentBean>>> getRewardPunishments(RewardPunishmentBody body);

    /**
     * 板块--游戏内圈互动--“进入圈子”
     */
    Observable<BaseResponse<String>> follow(String groupID);

    /**
     * 板块--游戏内圈互动--“查询用户加入的圈子置顶列表”
     */
    Observable<BaseResponse<UserJoinCircleDataBean>> getUserJoinedCircles(int sort, int pageCount);

    /**
     * 板块--游戏内圈--“查询板块详情”
     */
    Observable<BaseResponse<CircleDetailInfoBean>> getCircleDetail(String groupID);

    /**
     * 板块-- 圈子分类列表--搜索后查看更多的“ 相关圈子”列表
     **/
    Observable<BaseResponse<List<GameCircleItemBean>>> searchCircleItems(CircleSearchAssociateBean body);

    /**
     * 板块-- 圈子分类列表--搜索圈子列表
     **/
    Observable<BaseResponse<List<GameCircleItemBean>>> searchCircles(String key);

    /**
     * 板块-- 游戏内圈--热门话题
     */
    Observable<BaseResponse<List<CircleTopTopicBean>>> getCircleTopTopics(String circleID);

    /**
     * 板块-- 游戏内圈--查询板块有哪些“版”
     */
    Observable<BaseResponse<List<CirclePlatesItemBean>>> getCirclePlates(String type, boolean isJoin);

    /**
     *  设置圈子为置顶圈子
     * */
    Observable<BaseResponse<String>> setCircleTop(CircleTopRequestBean body);

    /**
     * 板块--推荐圈子--推荐圈子数据
     */
    Observable<BaseResponse<List<GameCircleItemBean>>> getRecommendCircles();

    /**
     * Paged by index and perPage with a sort string, and returns a single HotTopicResponseBean
     * rather than a List.
     */
    Observable<BaseResponse<HotTopicResponseBean>> getHotTopics(int index,int perPage, String sort);
}
