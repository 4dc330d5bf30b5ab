/*
 * Adapts a CircleService into a process-wide singleton whose methods each pass their arguments
 * unchanged to the wrapped delegate and return its Observable as is. Callers obtain the shared
 * instance through getInstance, which creates it on the first call only. Every later call returns
 * that same object, whatever services are passed, so the delegate chosen first stays in use for
 * the life of the process.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.BaseResponse;
import com.garvivan.forum.entity.gamecircle.QuitCircleRequestBean;
import com.garvivan.forum.entity.home.HomeAttentionBean;
import com.garvivan.forum.entity.mine.MineOperateBean;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import io.reactivex.Observable;

public class ForumApiRepository extends BaseModel implements CircleService {
    
    /**
     * Set once in the constructor and never reassigned, so every forwarded call reaches the same
     * service.
     */
    public final CircleService delegate;
    /**
     * @param delegate service that all calls are forwarded to
     */
    public ForumApiRepository(@NonNull CircleService delegate, @NonNull CircleService test) {
        this.delegate = delegate;
    }
    
    /**
     * Volatile so that a thread reading a non-null value in the unsynchronized first check also
     * sees the fully constructed object.
     */
    public static volatile ForumApiRepository INSTANCE = null;
    
    public static ForumApiRepository getInstance(CircleService delegate, CircleService testDelegate) {
        if (INSTANCE == null) {
            // The monitor is the LoginApi class object. The second null check inside it stops two
            // threads that both passed the first check from each building an instance.
            synchronized (LoginApi.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ForumApiRepository(delegate, testDelegate);
                }
            }
        }
        return INSTANCE;
    }
    
    /**
     * Each override below returns the delegate's Observable directly, so subscription, threading
     * and error handling are whatever the delegate provides.
     */
    @Override
    public Observable<BaseResponse<BasePageResponseBean<HomeAttentionBean>>> fetchAttentionPage(int page, Boolean recommend) {
        return delegate.fetchAttentionPage(page,recommend);
    }
    
    @Override
    public Observable<BaseResponse<BasePageResponseBean<HomeAttentionBean>>> fetchAttentionPageByRange(int page, int pageSize) {
        return delegate.fetchAttentionPageByRange(page, pageSize);
    }
    
    @Override
    public Observable<BaseResponse<ShareBean>> share(ShareBodyBean body) {
        return delegate.share(body);
    }
    
    @Override
    public Observable<BaseResponse<String>> deleteTopic(String shortID) {
        return delegate.deleteTopic(shortID);
    }
    
    @Override
    public Observable<BaseResponse<String>> operate(MineOperateBean body) {
        return delegate.operate(body);
    }
    
    @Override
    public Observable<BaseResponse<String>> quitCircle(QuitCircleRequestBean body) {
        return delegate.quitCircle(body);
    }
    
    @Override
    public Observable<BaseResponse<String>> leaveCircle(QuitCircleRequestBean body) {
        return delegate.leaveCircle(body);
    }
    
    @Override
    public Observable<BaseResponse<String>> reportTopic(String shortID) {
        return delegate.reportTopic(shortID);
    }
    
    @Override
    public Observable<BaseResponse<String>> deleteComment(String shortID) {
        return delegate.deleteComment(shortID);
    }
    
}
