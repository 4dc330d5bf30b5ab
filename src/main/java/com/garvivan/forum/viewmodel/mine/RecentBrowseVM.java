/*
 * Deletes browse-history records and announces each deletion. After registerDeleteRecord, a
 * BrowseHistoryBean arriving on the event bus goes to deleteBrowse, which sends the delete
 * request. On success it shows a toast, rebroadcasts the bean on a topic- or game-specific tag,
 * and fires refreshEvent.
 */
package com.garvivan.forum.viewmodel.mine;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.mine.BrowseHistoryBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BrowseType;
import unnamed.EventBus;
import unnamed.ForumRepository;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.MainThreadToast;

public class RecentBrowseVM extends BaseViewModel<ForumRepository> {

    /**
     * Starts as GONE and is never changed in this class.
     */
    public ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    public RecentBrowseEvents events = new RecentBrowseEvents();


    public RecentBrowseVM(@NonNull Application application, ForumRepository model) {
        super(application, model);
    }

    /**
     * A non-empty idList deletes exactly those records. Otherwise the request goes by the bean's
     * type value, so type must be non-null in that case. On failure there is no toast, no
     * broadcast and no refresh.
     */
    public void deleteBrowse(BrowseHistoryBean bean) {
        if (bean == null) {
            return;
        }
        (CollectionUtils.isNotEmpty(bean.idList)
                ? model.deleteMessages(bean.idList)
                : model.requestByType(bean.type.getValue()))
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        MainThreadToast.show(Utils.getApp(), StringUtils.getString(R.string.delete_success_tips), 5);
                        // Types other than TOPIC and GAME are not rebroadcast, but refreshEvent
                        // still fires for them.
                        if (bean.type == BrowseType.TOPIC) {
                            EventBus.getDefault().send(bean, "TAG_DELETE_TOPIC_BROWSE_RECORD_SUCCESS");
                        } else if (bean.type == BrowseType.GAME) {
                            EventBus.getDefault().send(bean, "TAG_DELETE_GAME_BROWSE_RECORD_SUCCESS");
                        }
                        events.refreshEvent.call();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    //注册删除记录消息
    public void registerDeleteRecord() {
        EventBus.getDefault().register(this, "TAG_SEND_NEED_DELETE_RECORD", BrowseHistoryBean.class, this::deleteBrowse);
    }


    public class RecentBrowseEvents {
        public SingleLiveEvent refreshEvent = new SingleLiveEvent();
    }
}
