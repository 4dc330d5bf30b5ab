/*
 * Backs a user-search screen: search() asks the repository for page currentPage of ten users
 * matching keyword, keeps any exact match in preciseUser and appends related users to items, each
 * record wrapped in a DialogEvent. It then sets three visibility flags so the view shows the exact
 * match, the related list, or the empty state. The custom adapter fills each related-user row by
 * hand, choosing the follow button's label and colour from the record's relation. toggleFollow and
 * toggleItemFollow call the same followUser endpoint and, on success, derive the new relation
 * locally, then ask the view to redraw. Chat, selection, refresh and toast signals reach the view
 * through the SingleLiveEvents in uiEvents.
 */
package com.garvivan.forum.viewmodel.game;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.mine.PersonalActivity;
import com.garvivan.forum.entity.game.GameSearchUserBean;
import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.topic.UserFollowRelationEnum;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.DialogEvent;
import unnamed.GameRepository;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.ResponseObserver;
import unnamed.RxSchedulers;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;

public class GameSearchUserVM extends BaseViewModel<GameRepository> {
    /**
     * Page sent with each search; on page 1 showResults clears items before adding rows, while any
     * other page appends to the rows already there. Nothing in this class changes it, so paging
     * depends on callers setting it.
     */
    public int currentPage = 1;
    public ObservableField<String> keyword = new ObservableField<>();
    public ObservableField<GameSearchUserBean.PreciseUser> preciseUser = new ObservableField<>();
    public ObservableInt relatedUsersVisible = new ObservableInt(View.GONE);
    /**
     * Becomes VISIBLE only when, after a search, both preciseUserVisible and relatedUsersVisible
     * are GONE.
     */
    public ObservableInt emptyVisible = new ObservableInt(View.GONE);
    public ObservableInt preciseUserVisible = new ObservableInt(View.GONE);

    public ItemBinding<DialogEvent> itemBinding = ItemBinding.of(BR.vm, R.layout.item_search_game_user);
    public ObservableList<DialogEvent> items = new ObservableArrayList<>();
    /**
     * Runs the standard binding for each row, then sets the avatar, nickname, counts and action
     * button directly from item.data.
     */
    public final BindingRecyclerViewAdapter<DialogEvent> adapter = new BindingRecyclerViewAdapter<DialogEvent>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, DialogEvent item) {
            super.onBindBinding(binding, variableId, layoutRes, position, item);
            // Rows without data stop after the standard binding and leave the views below
            // untouched.
            if (null == item.data || item.data.get() == null) {
                return;
            }
            RoundedImageView avatarView = binding.getRoot().findViewById(R.id.item_riv_avatar);
            AppCompatTextView nicknameView = binding.getRoot().findViewById(R.id.item_game_user_nickname_tv);
            AppCompatTextView followCountView = binding.getRoot().findViewById(R.id.item_game_user_followcount_tv);
            AppCompatTextView topicCountView = binding.getRoot().findViewById(R.id.item_game_user_topiccount_tv);
            ShapeTextView appCompatTextView = binding.getRoot().findViewById(R.id.item_relative_user_tv_action);
            GameSearchUserBean.PreciseUser record = item.data.get();
            // Each count is inserted into a format string resource, e.g. followerCount 12 fills
            // the placeholder of forum_follows_count.
            followCountView.setText(StringUtils.format(StringUtils.getString(R.string.forum_follows_count), record.followerCount));
            topicCountView.setText(StringUtils.format(StringUtils.getString(R.string.forum_tabbar_topic_attention), record.topicCount));
            UserVo user = record.user;
            if (user != null) {
                // The avatar loads asynchronously; the callback passes the bitmap through
                // ImageLoader.processBitmap before setting it.
                ImageLoader.loadBitmap(Utils.getApp(), user.avatar, avatarView, bitmap -> avatarView.setImageBitmap(ImageLoader.processBitmap(bitmap)));

                nicknameView.setText(user.nickname);
            } else {
                // Clearing both views when user is null stops a recycled row from showing the
                // previous user's avatar and name.
                avatarView.setImageDrawable(null);
                nicknameView.setText("");
            }
            // NULL and FANS give a follow or follow-back label in dark text, FOLLOW and FRIEND
            // give a followed or mutual label in red; any other value leaves the button unchanged.
            switch (record.relation) {
                case NULL:// 关注
                    appCompatTextView.setText(StringUtils.getString(R.string.forum_follow_text));
                    appCompatTextView.setTextColor(ColorUtils.getColor(R.color.black_232323));
                    break;
                case FANS://回关
                    appCompatTextView.setText(StringUtils.getString(R.string.forum_back_follow));
                    appCompatTextView.setTextColor(ColorUtils.getColor(R.color.black_232323));
                    break;
                case FOLLOW:// 已关注
                    appCompatTextView.setText(StringUtils.getString(R.string.forum_have_followed));
                    appCompatTextView.setTextColor(ColorUtils.getColor(R.color.red_FF436E));
                    break;
                case FRIEND://互相关注
                    appCompatTextView.setText(StringUtils.getString(R.string.forum_mutual_followed));
                    appCompatTextView.setTextColor(ColorUtils.getColor(R.color.red_FF436E));
                    break;
            }
        }
    };
    /**
     * Runs onActionClick, which acts on the exact-match user.
     */
    public BindingCommand refreshCommand = new BindingCommand<>(() -> onActionClick());

    public GameSearchUserVM(@NonNull Application application, GameRepository model) {
        super(application, model);
    }

    /**
     * A mutual follow (FRIEND) opens chat through chatEvent; any other relation toggles the
     * follow. preciseUser must already hold a value.
     */
    private void onActionClick() {
        if (preciseUser.get().relation == UserFollowRelationEnum.FRIEND) {
            openChat(this);
        } else {
            toggleFollow(this);
        }
    }

    public UiEvents uiEvents = new UiEvents();

    public class UiEvents {
        public SingleLiveEvent<DialogEvent> selectItemEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<GameSearchUserVM> chatEvent = new SingleLiveEvent<>();
        /**
         * Fired by notifyViewRefresh once a new exact match has been stored.
         */
        public SingleLiveEvent refreshEvent = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> showLoadingEvent = new SingleLiveEvent();
        public SingleLiveEvent toastEvent = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> hideLoadingEvent = new SingleLiveEvent();
        /**
         * Fired after toggleFollow has changed the exact match's relation locally.
         */
        public SingleLiveEvent followChangedEvent = new SingleLiveEvent();
    }

    public void openPersonalPage(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG_TO_PERSONAL_PAGE_WITH_USER_ID", userId);
        startActivity(PersonalActivity.class, bundle);
    }

    public void follow() {
        toggleFollow(this);
    }

    /**
     * The response body is not used for the new relation; it is derived from the old one: FRIEND
     * becomes FANS, FOLLOW becomes NULL, FANS becomes FRIEND, and anything else becomes FOLLOW.
     * For example, a user who already follows you (FANS) becomes FRIEND after a successful call. A
     * null vm, exact match or user returns without a request.
     */
    public void toggleFollow(GameSearchUserVM vm) {
        if (vm == null) return;
        if (vm.preciseUser.get() == null) return;
        if (vm.preciseUser.get().user == null) return;
        model.followUser(preciseUser.get().user.id).compose(RxSchedulers.schedulerTransformer()).compose(RxSchedulers.resultTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
            @Override
            public void onErrorResult(Throwable e) {
                // The exception message is shown as a short toast.
                ToastUtils.showShort(e.getMessage());
            }

            // On error, relation stays as it was.
            @Override
            public void onSuccessResult(String response) {
                if (vm.preciseUser.get().relation == UserFollowRelationEnum.FRIEND) {
                    vm.preciseUser.get().relation = UserFollowRelationEnum.FANS;
                } else if (vm.preciseUser.get().relation == UserFollowRelationEnum.FOLLOW) {
                    vm.preciseUser.get().relation = UserFollowRelationEnum.NULL;
                } else if (vm.preciseUser.get().relation == UserFollowRelationEnum.FANS) {
                    vm.preciseUser.get().relation = UserFollowRelationEnum.FRIEND;
                } else {
                    vm.preciseUser.get().relation = UserFollowRelationEnum.FOLLOW;
                }
                // 刷新当前item关注状态
                uiEvents.followChangedEvent.call();
            }
        });
    }

    /**
     * Same relation cycle as toggleFollow but for one related-user row. On success only that row
     * is redrawn, at the position indexOf finds for the item in items.
     */
    public void toggleItemFollow(DialogEvent item) {
        if (item == null) return;
        if (item.data.get() == null) return;
        if (item.data.get().user == null) return;
        model.followUser(item.data.get().user.id).compose(RxSchedulers.schedulerTransformer()).compose(RxSchedulers.resultTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<String>() {
            @Override
            public void onErrorResult(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onSuccessResult(String response) {
                if (item.data.get().relation == UserFollowRelationEnum.FRIEND) {
                    item.data.get().relation = UserFollowRelationEnum.FANS;
                } else if (item.data.get().relation == UserFollowRelationEnum.FOLLOW) {
                    item.data.get().relation = UserFollowRelationEnum.NULL;
                } else if (item.data.get().relation == UserFollowRelationEnum.FANS) {
                    item.data.get().relation = UserFollowRelationEnum.FRIEND;
                } else {
                    item.data.get().relation = UserFollowRelationEnum.FOLLOW;
                }
                // 刷新当前item关注状态
                adapter.notifyItemChanged(items.indexOf(item));
            }
        });
    }

    /**
     * The exact-match section is settled before showResults runs, so both flags are current when
     * the empty-state check reads them.
     */
    public void search() {
        model.searchUsers(keyword.get(), currentPage, 10).compose(RxSchedulers.schedulerTransformer()).compose(RxSchedulers.resultTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<GameSearchUserBean>() {
            @Override
            public void onErrorResult(Throwable e) {
                uiEvents.toastEvent.call();
            }

            @Override
            public void onSuccessResult(GameSearchUserBean bean) {
                Logger.log("bean===" + bean.preciseUser);
                if (bean.preciseUser != null) {
                    // The new exact match is stored and refreshEvent fired before the section is
                    // made visible.
                    preciseUser.set(bean.preciseUser);
                    notifyViewRefresh();
                    preciseUserVisible.set(View.VISIBLE);
                } else {
                    // Without an exact match the previous value stays in preciseUser; only the
                    // section is hidden.
                    preciseUserVisible.set(View.GONE);
                }
                showResults(bean);

                // E.g. no preciseUser and relatedUsers.total 0 leaves both flags GONE, so
                // emptyVisible becomes VISIBLE; either section visible hides it.
                if (preciseUserVisible.get() == View.GONE && relatedUsersVisible.get() == View.GONE) {
                    emptyVisible.set(View.VISIBLE);
                } else {
                    emptyVisible.set(View.GONE);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // toastEvent fires on completion as well as on error.
                uiEvents.toastEvent.call();
            }
        });
    }

    public void notifyViewRefresh() {
        uiEvents.refreshEvent.call();
    }

    /**
     * Visibility follows relatedUsers.total rather than the records list: total 0 hides the list,
     * and total above 0 shows it even when records is empty. A null bean hides it as well.
     */
    public void showResults(GameSearchUserBean offset) {
        if (offset == null) {
            relatedUsersVisible.set(View.GONE);
            return;
        }

        if (offset.relatedUsers.total > 0) {
            relatedUsersVisible.set(View.VISIBLE);
            if (currentPage == 1) {
                items.clear();
            }
            if (CollectionUtils.isNotEmpty(offset.relatedUsers.records)) {
                for (GameSearchUserBean.PreciseUser record : offset.relatedUsers.records) {
                    Logger.log("record.id======" + record.id);
                    // Each record is paired with this view model in a DialogEvent, whose data the
                    // adapter reads when binding the row.
                    DialogEvent item = new DialogEvent(this, record);

                    items.add(item);
                }
            }
        } else {
            relatedUsersVisible.set(View.GONE);
        }
    }

    /**
     * Observers of chatEvent receive the given view model.
     */
    public void openChat(GameSearchUserVM viewModel) {
        uiEvents.chatEvent.setValue(viewModel);
    }

    public void postSelectedItem(DialogEvent item) {
        uiEvents.selectItemEvent.setValue(item);
    }
}
