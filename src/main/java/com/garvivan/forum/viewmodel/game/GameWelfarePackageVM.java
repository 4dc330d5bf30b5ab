/*
 * Backs a game's welfare-package list. Once gameId is set, loadAll replaces items with the game's
 * full list, while loadPage and loadMore fill moreItems one page at a time, using page and
 * totalPages to track progress. Claim and subscribe requests change an item's bean in place and
 * refresh its row in items; the subscribe result is also posted on the event bus. registerEvents
 * applies subscribe and receive broadcasts, such as those from the detail screen's view model, to
 * matching entries of items. registerUpdate reloads both lists when the game-info update tag is
 * posted.
 */
package com.garvivan.forum.viewmodel.game;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.game.GameWelfarePackageDetailActivity;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.entity.BasePageResponseBean;
import com.garvivan.forum.entity.game.GameSubscribeChangeBean;
import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ResponseObserver;
import unnamed.NullSafeUtils;
import unnamed.ShapeBuilder;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import unnamed.VoidAction;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.GameRepository;
import unnamed.DateFormatter;
import unnamed.MainThreadToast;
import unnamed.WelfareStatus;
import unnamed.RxSchedulers;
import unnamed.AppPreferences;
import unnamed.WelfareItemVM;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameWelfarePackageVM extends BaseViewModel<GameRepository> {
    /**
     * openDetail passes this as the value of detailEvent; nothing in this class changes it from
     * false.
     */
    public ObservableField<Boolean> refreshing = new ObservableField<>(false);
    /**
     * The game whose packages are loaded. While it is empty, loadAll and loadPage return without a
     * request.
     */
    public ObservableField<String> gameId = new ObservableField<>();
    public ObservableList<WelfareItemVM> items = new ObservableArrayList<>();
    /**
     * The next page to request, starting at 1. appendPage adds one after each non-empty page, and
     * loadPage(true) resets it.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * The page count from the last page response; loadMore stops once page exceeds it. Example:
     * with 3 pages, after pages 1 to 3 are appended, page is 4 and loadMore does nothing.
     */
    public int totalPages = 1;

    public ItemBinding<WelfareItemVM> itemBinding = ItemBinding.of(BR.vm, R.layout.item_game_valid_package);
    /**
     * Draws the rows of items. After the default bind, the button's text, text color, clickability
     * and fill come from the bean's helper methods, so a status change shows once the row is bound
     * again.
     */
    public final BindingRecyclerViewAdapter<WelfareItemVM> itemAdapter = new BindingRecyclerViewAdapter<WelfareItemVM>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, WelfareItemVM item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            View container = binding.getRoot();
            GaneWelfareBean welfareBean = item.welfare.get();
            if (welfareBean == null) return;
            ShapeTextView tvButton = container.findViewById(R.id.tv_button);
            AppCompatTextView tvRedeem = container.findViewById(R.id.tv_desc);
            Group group = container.findViewById(R.id.group2);
            // The exchange-code group is shown only when the bean's isShowExchangeCode returns
            // true.
            group.setVisibility(item.welfare.get().isShowExchangeCode() ? View.VISIBLE : View.GONE);
            // Shows the validity end date, formatted year-month-day, inside the
            // welfare_validity_time format string.
            tvRedeem.setText(String.format(StringUtils.getString(R.string.welfare_validity_time),
                    DateFormatter.format(welfareBean.validTimeEnd, "yyyy-MM-dd")));
            tvButton.setText(welfareBean.getButtonText(false));
            tvButton.setTextColor(welfareBean.getButtonColor());
            tvButton.setClickable(welfareBean.buttonDeetailIsClick());
            // setSolidColor changes the button's shape builder, and into then applies that builder
            // to the button.
            tvButton.getShapeBuilder().setSolidColor(welfareBean.getButtonBg());
            tvButton.getShapeBuilder().into(tvButton);
        }
    };

    /**
     * Holds the paged packages filled by appendPage. The row refreshes after a receive or
     * subscribe look only in items, so they send no row notification for this list.
     */
    public ObservableList<WelfareItemVM> moreItems = new ObservableArrayList<>();

    public ItemBinding<WelfareItemVM> subscribedBinding = ItemBinding.of(BR.vm, R.layout.item_game_valid_package);
    /**
     * Draws every row in a fixed expired style whatever the bean's status: a grey placeholder
     * logo, welfare_text colors, and a rounded welfare_item_bg button showing the expired string.
     */
    public final BindingRecyclerViewAdapter<WelfareItemVM> subscribedAdapter = new BindingRecyclerViewAdapter<WelfareItemVM>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, WelfareItemVM item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            View container = binding.getRoot();
            ImageView imgLogo = container.findViewById(R.id.img_logo);
            TextView tvItem = container.findViewById(R.id.tv_item);
            TextView tvDesc = container.findViewById(R.id.tv_item_desc);
            TextView tvButton = container.findViewById(R.id.tv_button);
            TextView tvRedeemCode = container.findViewById(R.id.tv_redeem_code);
            Group group = container.findViewById(R.id.group2);
            TextView tvRedeemTime = container.findViewById(R.id.tv_desc);
            imgLogo.setImageResource(R.color.light_gray_bg);
            tvItem.setTextColor(ColorUtils.getColor(R.color.welfare_text));
            tvDesc.setTextColor(ColorUtils.getColor(R.color.welfare_text));

            ShapeBuilder shapeBuilder = new ShapeBuilder();
            shapeBuilder.setSolidColor(ColorUtils.getColor(R.color.welfare_item_bg));
            shapeBuilder.setCornerRadius(51.0F);
            shapeBuilder.into(tvButton);
            tvButton.setTextColor(ColorUtils.getColor(R.color.welfare_text));
            tvButton.setText(StringUtils.getString(R.string.expired));
            tvRedeemCode.setTextColor(ColorUtils.getColor(R.color.welfare_text));
            tvRedeemTime.setTextColor(ColorUtils.getColor(R.color.welfare_text));
            // The redeem-code group is shown only when the bean has a non-empty code.
            if (!TextUtils.isEmpty(item.welfare.get().redeemCode)) {
                group.setVisibility(View.VISIBLE);
            } else {
                group.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Runs openDetail when triggered from the layout.
     */
    public BindingCommand refreshCommand = new BindingCommand<>(new VoidAction() {
        @Override
        public void call() {
            openDetail();
        }
    });
    public RefreshEvents detailHolder = new RefreshEvents();
    public class RefreshEvents {
        /**
         * Carries the refreshing value to whichever view observes it.
         */
        public SingleLiveEvent<Boolean> detailEvent = new SingleLiveEvent<>();
    }

    public GameWelfarePackageVM(@NonNull Application application, GameRepository model) {
        super(application, model);
    }

    /**
     * Reloads the full list and the first page; registerUpdate runs this on the game-info update
     * tag.
     */
    private void refreshAll() {
        loadAll();
        loadPage(true);
    }

    /**
     * Claims one listed package. A logged-out user is sent to the login screen, as in
     * subscribeWelfare.
     */
    public void receiveWelfare(WelfareItemVM welfareItemVM) {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (welfareItemVM.welfare.get() == null) return;

        model.receiveWelfare(welfareItemVM.welfare.get().welfarePackageId)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<GaneWelfareBean.WelfareReceiveBean>() {

                    @Override
                    public void onFailure(Throwable e) {
                        System.out.println(e.getMessage());
                    }

                    @Override
                    public void onSuccess(GaneWelfareBean.WelfareReceiveBean response) {
                        // A null response changes nothing and shows no toast.
                        if (response == null) return;
                        welfareItemVM.welfare.get().receiveStatus = response.receiveStatus;
                        if (response != null && response.redeemCode != null
                                && NullSafeUtils.isTrue(response.redeemCode.received)) {
                            welfareItemVM.welfare.get().redeemCode = response.redeemCode.redeemCode;
                        }
                        // Only a row found in items is refreshed; a model not in items gives -1,
                        // and no notify follows. Unlike subscribeWelfare, no bus event is posted.
                        int index = items.indexOf(welfareItemVM);
                        if (index != -1) {
                            itemAdapter.notifyItemChanged(index);
                        }
                        MainThreadToast.show(Utils.getApp().getApplicationContext(), response.message, 5);
                    }
                });
    }

    /**
     * Applies a receive broadcast: each entry with the broadcast id gets RECEIVED for a true flag
     * and RECEIVING for a false one, and the whole list is redrawn once per match. An empty list
     * returns at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void onReceiveChanged(GameSubscribeChangeBean change) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        for (WelfareItemVM welfareItemVM : items) {
            if (welfareItemVM.welfare.get() != null
                    && welfareItemVM.welfare.get().welfarePackageId.equals(change.id)) {
                if (change.subscribeFlag) {
                    welfareItemVM.welfare.get().receiveStatus = WelfareStatus.RECEIVED;
                } else {
                    welfareItemVM.welfare.get().receiveStatus = WelfareStatus.RECEIVING;
                }
                welfareItemVM.welfare.set(welfareItemVM.welfare.get());
                itemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Applies a subscribe broadcast the same way, mapping true to SUBSCRIBED and false to
     * SUBSCRIPTION. After registerEvents, this also runs for this view model's own
     * subscribeWelfare posts and writes the same status again.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void onSubscribeChanged(GameSubscribeChangeBean change) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        for (WelfareItemVM welfareItemVM : items) {
            if (welfareItemVM.welfare.get() != null
                    && welfareItemVM.welfare.get().welfarePackageId.equals(change.id)) {
                if (change.subscribeFlag) {
                    welfareItemVM.welfare.get().receiveStatus = WelfareStatus.SUBSCRIBED;
                } else {
                    welfareItemVM.welfare.get().receiveStatus = WelfareStatus.SUBSCRIPTION;
                }
                welfareItemVM.welfare.set(welfareItemVM.welfare.get());
                itemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Subscribe request for one listed package; a logged-out user is sent to the login screen.
     */
    public void subscribeWelfare(WelfareItemVM welfareItemVM) {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (welfareItemVM.welfare.get() == null) return;

        model.subscribeWelfare(welfareItemVM.welfare.get().welfarePackageId)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<Boolean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        System.out.println(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Boolean isSubscribed) {
                        // A true reply becomes SUBSCRIBED and a false reply becomes SUBSCRIPTION,
                        // and the row is then refreshed if the model is in items.
                        welfareItemVM.welfare.get().receiveStatus = isSubscribed
                                ? WelfareStatus.SUBSCRIBED : WelfareStatus.SUBSCRIPTION;
                        int index = items.indexOf(welfareItemVM);
                        if (index != -1) {
                            itemAdapter.notifyItemChanged(index);
                        }
                        // Posted so other registered view models, including this one once
                        // registerEvents has run, update the same package.
                        GameSubscribeChangeBean changeBean = new GameSubscribeChangeBean(welfareItemVM.welfare.get().welfarePackageId, isSubscribed);
                        EventBus.getDefault().send(changeBean, "TAG_GAME_WELFARE_SUBSCRIBE_CHANGE");
                    }
                });
    }

    /**
     * Emits the current refreshing value; the observer of detailEvent decides what to open.
     */
    public void openDetail() {
        detailHolder.detailEvent.setValue(refreshing.get());
    }

    public void startDetail(GaneWelfareBean ganeWelfareBean) {
        Bundle bundle = new Bundle();
        // The bean is stored as a Serializable under this key for the detail activity to read.
        bundle.putSerializable("TAG_TO_GAME_WELFARE_WITH_GAME_WELFARE", ganeWelfareBean);
        startActivity(GameWelfarePackageDetailActivity.class, bundle);
    }


    /**
     * 追加分页礼包信息
     */
    public void appendPage(boolean isRefresh, List<GaneWelfareBean> welfares) {
        // An empty or null page returns before clearing. On a refresh with no records, moreItems
        // keeps its old rows and page stays unchanged.
        if (CollectionUtils.isEmpty(welfares)) return;

        if (isRefresh) {
            moreItems.clear();
        }
        List<WelfareItemVM> vms = new ArrayList<>();
        for (GaneWelfareBean item : welfares) {
            WelfareItemVM vm = new WelfareItemVM(GameWelfarePackageVM.this, item);
            vms.add(vm);
        }
        moreItems.addAll(vms);
        // Example: loadPage(true) sets page to 1; once a non-empty page 1 is appended, page
        // becomes 2, which is the page loadMore requests next.
        page = page + 1;
    }

    public void setItems(List<GaneWelfareBean> welfares) {
        // Cleared before the empty check, so a null or empty response leaves items empty.
        items.clear();
        if (CollectionUtils.isEmpty(welfares)) return;

        List<WelfareItemVM> vms = new ArrayList<>();
        for (GaneWelfareBean item : welfares) {
            WelfareItemVM vm = new WelfareItemVM(GameWelfarePackageVM.this, item);
            vms.add(vm);
        }
        items.addAll(vms);
    }

    /**
     * Before any page response, totalPages is 1, so from a fresh start only page 1 can be
     * requested; later pages need a response that reports more pages.
     */
    public void loadMore() {
        // Requests another page only while page <= totalPages.
        if (page <= totalPages) {
            loadPage(false);
        }
    }

    /**
     * A failed request is ignored and items keeps its previous rows; a success replaces them
     * through setItems.
     */
    public void loadAll() {
        if (TextUtils.isEmpty(gameId.get())) return;
        model.getWelfareList(gameId.get(), false)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<ArrayList<GaneWelfareBean>>() {

                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(ArrayList<GaneWelfareBean> response) {
                        setItems(response);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 加载分页礼包信息
     */
    public void loadPage(boolean isRefresh) {
        // The reset comes before the gameId check, so a refresh with no game still sets page to 1.
        if (isRefresh) {
            page = 1;
        }
        if (TextUtils.isEmpty(gameId.get())) return;
        // Requests the current page; pageSize is 20 unless changed.
        model.getWelfarePage(gameId.get(), page, pageSize)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BasePageResponseBean<GaneWelfareBean>>() {

                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onSuccess(BasePageResponseBean<GaneWelfareBean> response) {
                        if (response == null) return;
                        // totalPages is updated before the append so loadMore sees the new count;
                        // a null response changes neither.
                        setTotalPages(GameWelfarePackageVM.this, response.pages);
                        // isRefresh is the value captured when the request was made, so only a
                        // refresh request clears moreItems.
                        appendPage(isRefresh, response.records);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    public void registerUpdate() {
        // Runs refreshAll each time this tag is posted.
        EventBus.getDefault().register(this, "TAG_TO_UPDATE_GAME_INFO", () -> refreshAll());
    }

    @SuppressLint("NotifyDataSetChanged")
    public void registerEvents() {
        EventBus.getDefault().register(this, "TAG_GAME_WELFARE_SUBSCRIBE_CHANGE", GameSubscribeChangeBean.class, gameBean -> {
            onSubscribeChanged(gameBean);
        });

        EventBus.getDefault().register(this, "TAG_GAME_WELFARE_RECEIVED", GameSubscribeChangeBean.class, gameBean -> {
            onReceiveChanged(gameBean);
        });
    }

    /**
     * Static setter called from loadPage's callback; it returns its argument, and that return
     * value is ignored there.
     */
    public static int setTotalPages(GameWelfarePackageVM vm, int totalPages) {
        vm.totalPages = totalPages;
        return totalPages;
    }

}
