/*
 * Holds the signed-in user's joined circles for a manage screen, loading them 10 per page and
 * letting the user quit, pin, unpin or reorder them. The circles list is the shared state: loading
 * appends to it, and quitCircle and toggleTop edit it locally. Each change is published through
 * events.circles using the same list instance. Quit, sort and pin requests set hasChanged when
 * they succeed, and publishOperationResult then sends one EventBus message. refreshDone and
 * loadMoreDone tell the view when a page request ends.
 */
package com.garvivan.forum.viewmodel.gamecircle;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.garvivan.forum.activity.gamecircle.GameCircleDetailActivity;
import com.garvivan.forum.entity.gamecircle.CircleTopRequestBean;
import com.garvivan.forum.entity.gamecircle.QuitCircleRequestBean;
import com.garvivan.forum.entity.gamecircle.UserCircleTopSortRequestBean;
import com.garvivan.forum.entity.gamecircle.UserJoinCircleBean;
import com.garvivan.forum.entity.gamecircle.UserJoinCircleDataBean;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.CircleApiWrapper;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import unnamed.VoidAction;
import unnamed.BindingCommand;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameCircleManageVM extends BaseViewModel<CircleApiWrapper> {

    /**
     * 1-based index of the last requested page. totalPages is the page count from the latest
     * response and stays 0 until one arrives.
     */
    public int page = 1;
    public int totalPages;

    public int lastIndex = -1;
    /**
     * Set after any successful quit, sort or pin request and never reset in this class.
     */
    public boolean hasChanged = false;

    public List<UserJoinCircleBean> circles = new ArrayList<>();

    public ManageEvents events = new ManageEvents();

    public BindingCommand refreshCommand = new BindingCommand<>(this::onRefresh);
    /**
     * Paging stops once page reaches or passes totalPages. For example, page 3 of 3 ends, and so
     * does page 1 with totalPages still 0.
     */
    public BindingCommand loadMoreCommand = new BindingCommand<>(new VoidAction() {
        @Override
        public void call() {
            if (page >= totalPages)
                events.loadMoreDone.call();
            else {
                // The page is advanced before the request, and loadPage steps it back if the
                // request fails.
                page++;
                loadPage();
            }
        }
    });

    public GameCircleManageVM(@NonNull Application application, CircleApiWrapper model) {
        super(application, model);
    }

    public void resetPaging() {
        // totalPages is kept here; the next response overwrites it.
        page = 1;
        circles.clear();
    }

    /**
     * Replaces the list contents and drops null entries, so the list published here holds no
     * nulls.
     */
    public void setCircles(List<UserJoinCircleBean> circles) {
        this.circles.clear();
        for (UserJoinCircleBean circle : circles) {
            if (circle == null)
                continue;

            this.circles.add(circle);
        }

        events.circles.setValue(this.circles);
    }

    public void publishOperationResult() {
        if (hasChanged)
            EventBus.getDefault().sendNoMsg("TAG_USER_HAS_OPERATE_CIRCLE_LIST");
    }

    public final void appendRecords(UserJoinCircleDataBean data) {
        if (data != null) {
            // totalPages is updated even when the page has no records, but the list is only
            // republished when records were added.
            totalPages = data.pages;
            if (CollectionUtils.isNotEmpty(data.records)) {
                circles.addAll(data.records);
                events.circles.setValue(circles);
            }
        }
    }

    private void onRefresh() {
        resetPaging();
        loadPage();
    }

    public void loadPage() {
        // Requests the current page with 10 circles per page. The response is appended and never
        // replaces earlier pages, so a refresh must call resetPaging first.
        model.getUserJoinedCircles(page, 10)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<UserJoinCircleDataBean>() {

                    @Override
                    public void onNext(UserJoinCircleDataBean data) {
                        appendRecords(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed first page only ends the refresh. A failed later page moves
                        // page back so the next load-more retries it: if page 3 fails, page
                        // returns to 2, and the next load-more asks for 3 again.
                        if (page == 1)
                            events.refreshDone.call();
                        else {
                            page--;
                            events.loadMoreDone.call();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Which done event fires depends only on page: page 1 ends a refresh, and
                        // any later page ends a load-more.
                        if (page == 1)
                            events.refreshDone.call();
                        else
                            events.loadMoreDone.call();
                    }
                });
    }

    /**
     * @param position is the index in the list
     */
    public void quitCircle(int position) {
        // The circle is removed and published before the request is sent. A failed request puts
        // it back. The position must be a valid index.
        QuitCircleRequestBean bean = new QuitCircleRequestBean();
        bean.circleId = circles.get(position).circleId;
        final UserJoinCircleBean removed = circles.remove(position);
        events.circles.setValue(circles);

        model.quitCircle(bean)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {

                    @Override
                    public void onNext(String data) {
                        hasChanged = true;
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reinserts at the old index, clamped to the current size so the index
                        // stays valid if the list shrank in the meantime. A circle removed from
                        // index 5 of a list that now holds 3 goes back in at index 3.
                        circles.add(Math.min(position, circles.size()), removed);
                        events.circles.setValue(circles);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @param position is the index in the list
     */
    public void sortCircle(int position) {
        UserCircleTopSortRequestBean bean = new UserCircleTopSortRequestBean();
        bean.id = circles.get(position).id;
        // The circle read from position is reported with destIndex equal to that same position, so
        // circles must already hold it at its new place. The list itself is not changed here.
        bean.destIndex = position;
        model.sortUserCircleTop(bean)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {

                    @Override
                    public void onNext(String data) {
                        hasChanged = true;
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @param position is the index in the list
     */
    public void setCircleTop(int position) {
        CircleTopRequestBean bean = new CircleTopRequestBean();
        bean.id = circles.get(position).id;
        // Requests the opposite of the stored topFlag; neither the list nor the flag changes here,
        // and toggleTop does the local move.
        bean.topFlag = !circles.get(position).topFlag;
        model.setCircleTop(bean)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<String>() {

                    @Override
                    public void onNext(String data) {
                        hasChanged = true;
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * pins or unpins the circle at the given position and moves it accordingly
     */
    public void toggleTop(int position) {
        UserJoinCircleBean circle = circles.get(position);
        // unpin: move it before the first unpinned circle
        if (circles.get(position).topFlag) {
            // Unpinning removes the circle and reinserts it before the first unpinned circle,
            // skipping null entries. That puts it just after the last pinned circle, or at the end
            // if all the others are pinned. For [P1, P2, U1], unpinning P1 at 0 gives [P2, P1,
            // U1].
            circles.remove(position);
            int destIndex = -1;
            for (int i = 0; i < circles.size(); i++)
                if (circles.get(i) != null && !circles.get(i).topFlag) {
                    destIndex = i;
                    break;
                }
            circle.topFlag = false;
            if (destIndex == -1)
                circles.add(circle);
            else
                circles.add(destIndex, circle);
        } else {
            // pin: move it to the top
            circle.topFlag = true;
            // Pinning inserts at the head first, which shifts the old entry to position + 1 before
            // it is removed. Pinning U2 at 2 in [P1, U1, U2] goes to [U2, P1, U1, U2], then [U2,
            // P1, U1].
            circles.add(0, circle);
            circles.remove(position + 1);
        }
        events.circles.setValue(circles);
    }

    public void openCircleDetail(int position) {
        Bundle bundle = new Bundle();
        // The circle id is only added when the list has entries; the detail screen is opened
        // either way.
        if (CollectionUtils.isNotEmpty(circles))
            bundle.putString("TO_CIRCLE_DETAIL_WITH_CIRCLE_ID", circles.get(position).circleId);

        startActivity(GameCircleDetailActivity.class, bundle);
    }

    public class ManageEvents {
        public SingleLiveEvent<String> keyword = new SingleLiveEvent<>();
        /**
         * Receives the circles list instance itself each time it changes.
         */
        public SingleLiveEvent<List<UserJoinCircleBean>> circles = new SingleLiveEvent<>();
        public SingleLiveEvent refreshDone = new SingleLiveEvent();
        public SingleLiveEvent loadMoreDone = new SingleLiveEvent();
    }
}
