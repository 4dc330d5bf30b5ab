/*
 * Backs the detail screen of one welfare package. setWelfare spreads a GaneWelfareBean into three
 * observable lists, award milestones, receive-qualification tips and rule tips, and each list has
 * an adapter that adjusts its views after the default data binding. receiveCommand picks an action
 * from receiveStatus: claim the package, copy its redeem code, or send a subscribe request. A
 * logged-out user is sent to the login screen instead of either request. Otherwise the request
 * goes through the repository with the shared scheduler and exception transformers, changes the
 * held bean in place, fires refreshSignal and posts a GameSubscribeChangeBean on the event bus.
 */
package com.garvivan.forum.viewmodel.game;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.activity.login.LoginActivity;
import com.garvivan.forum.entity.game.GameSubscribeChangeBean;
import com.garvivan.forum.entity.game.GaneWelfareBean;
import com.garvivan.forum.view.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ResponseObserver;
import unnamed.NullSafeUtils;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import unnamed.VoidAction;
import androidx.databinding.ObservableList;
import unnamed.BindingCommand;
import unnamed.TextSpanHelper;
import unnamed.GameRepository;
import unnamed.DateFormatter;
import unnamed.MainThreadToast;
import unnamed.WelfareStatus;
import unnamed.RxSchedulers;
import unnamed.AppPreferences;
import unnamed.PackageItemVM;
import unnamed.GiftItemVM;
import unnamed.EventBus;
import unnamed.SingleLiveEvent;

public class GameWelfarePackageDetailVM extends BaseViewModel<GameRepository> {
    /**
     * The package being shown. It stays null until setWelfare stores a non-null bean, and every
     * adapter bind and command checks it first.
     */
    public ObservableField<GaneWelfareBean> welfare = new ObservableField<>();
    public ItemBinding<GiftItemVM> awardBinding = ItemBinding.of(BR.vm, R.layout.item_game_package_detail_item);
    /**
     * Copied from isOrdinaryWelfare in setWelfare before the awards list is filled, so award rows
     * bound afterwards read the current value; when true, rows hide the condition block and the
     * notice.
     */
    public boolean ordinaryWelfare = false;
    /**
     * Holds refreshSignal, which is fired after each successful claim or subscribe so the view can
     * redraw from the bean that was changed in place.
     */
    public Events events = new Events();
    public ObservableList<GiftItemVM> awards = new ObservableArrayList<>();
    /**
     * Draws each award as a milestone. After the default bind it sets the node icon and colors the
     * connector lines v1 and v2 by comparing subscribedNum with this award's requireNum and the
     * next award's requireNum.
     */
    public final BindingRecyclerViewAdapter<GiftItemVM> awardAdapter = new BindingRecyclerViewAdapter<GiftItemVM>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, GiftItemVM item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            if (item == null) return;
            if (welfare.get() == null) return;
            GaneWelfareBean.AwardsBean award = item.award.get();
            View container = binding.getRoot();
            View line1 = container.findViewById(R.id.v1);
            View line2 = container.findViewById(R.id.v2);
            ConstraintLayout clCondition = container.findViewById(R.id.cl_condition);
            AppCompatTextView tvNotice = container.findViewById(R.id.tv_notice);
            ShapedImageView imgType = container.findViewById(R.id.img_type);
            if (ordinaryWelfare) {
                clCondition.setVisibility(View.GONE);
                tvNotice.setVisibility(View.GONE);
            } else {
                clCondition.setVisibility(View.VISIBLE);
                tvNotice.setVisibility(View.VISIBLE);
            }
            // The last row has no following milestone, so both connector lines are hidden.
            if (position == awards.size() - 1) {
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            } else {
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
            }
            // A reached milestone gets the reached icon and two link-colored lines. Example:
            // subscribedNum 300 with requireNum 200 takes this branch.
            if (welfare.get().subscribedNum >= award.requireNum) {
                imgType.setImageDrawable(getApplication().getDrawable(R.drawable.ic_milestone_reached));
                line1.setBackgroundColor(ColorUtils.getColor(R.color.game_link_text));
                line2.setBackgroundColor(ColorUtils.getColor(R.color.game_link_text));
            } else {
                imgType.setImageDrawable(getApplication().getDrawable(R.drawable.ic_milestone_package_unreached));
                // For an unreached milestone, the next row decides whether v2 is highlighted.
                // Example: with subscribedNum 300, this requireNum 500 and next requireNum 200, v2
                // takes the link color and v1 the unreached color; with next requireNum 800, both
                // take the unreached color.
                if (awards.size() > (position + 1)) {
                    GaneWelfareBean.AwardsBean nextAward = awards.get(position + 1).award.get();
                    if (welfare.get().subscribedNum >= nextAward.requireNum) {
                        line2.setBackgroundColor(ColorUtils.getColor(R.color.game_link_text));
                        line1.setBackgroundColor(ColorUtils.getColor(R.color.welfare_line_unreached));
                    } else {
                        line2.setBackgroundColor(ColorUtils.getColor(R.color.welfare_line_unreached));
                        line1.setBackgroundColor(ColorUtils.getColor(R.color.welfare_line_unreached));
                    }
                } else {
                    // With no next row, both lines take the unreached color.
                    line2.setBackgroundColor(ColorUtils.getColor(R.color.welfare_line_unreached));
                    line1.setBackgroundColor(ColorUtils.getColor(R.color.welfare_line_unreached));
                }
            }
        }
    };
    public ItemBinding<GiftItemVM> rewardBinding = ItemBinding.of(BR.vm, R.layout.item_game_package_detail_horizontal_item);
    public ObservableList<GiftItemVM> rewardItems = new ObservableArrayList<>();
    public final BindingRecyclerViewAdapter<GiftItemVM> rewardAdapter = new BindingRecyclerViewAdapter<GiftItemVM>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, GiftItemVM item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        }
    };

    /**
     * Shares its row layout with ruleBinding, and both adapters write the bullet text into tv_tip
     * themselves.
     */
    public ItemBinding<PackageItemVM> tipBinding = ItemBinding.of(BR.vm, R.layout.item_game_terms_of_payment);
    public ObservableList<PackageItemVM> receiveTips = new ObservableArrayList<>();
    public final BindingRecyclerViewAdapter<PackageItemVM> receiveTipAdapter = new BindingRecyclerViewAdapter<PackageItemVM>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, PackageItemVM item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            View container = binding.getRoot();
            AppCompatTextView tvTip = container.findViewById(R.id.tv_tip);
            GaneWelfareBean.WelfareTipsBean tips = item.tip.get();
            // A TEXT type, or a missing type or content, shows the content as a bullet line, with
            // null content shown as empty text. Types other than TEXT and PLACEHOLDER leave the
            // text of tv_tip untouched.
            if (tips.content == null || tips.type == null || tips.type.equals("TEXT")) {
                tvTip.setText("·  " + (tips.content == null ? "" : tips.content));
            } else if (tips.type.equals("PLACEHOLDER")) {
                String ts = DateFormatter.format(tips.placeholderData, "dd天HH小时mm分");
                tvTip.setText(TextSpanHelper.highlightText("·  " + tips.content.replace("${data}", ts), ts, ColorUtils.getColor(R.color.theme_primary)));
            }
        }
    };

    public ItemBinding<PackageItemVM> ruleBinding = ItemBinding.of(BR.vm, R.layout.item_game_terms_of_payment);
    public ObservableList<PackageItemVM> ruleItems = new ObservableArrayList<>();
    /**
     * Follows the same tip rules as receiveTipAdapter, except that a PLACEHOLDER date is formatted
     * as year-month-day and highlighted with tip_highlight_text.
     */
    public final BindingRecyclerViewAdapter<PackageItemVM> ruleAdapter = new BindingRecyclerViewAdapter<PackageItemVM>() {
        @Override
        public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, PackageItemVM item) {
            super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
            View container = binding.getRoot();
            AppCompatTextView tvTip = container.findViewById(R.id.tv_tip);
            GaneWelfareBean.WelfareTipsBean tips = item.tip.get();
            if (tips.content == null || tips.type == null || tips.type.equals("TEXT")) {
                tvTip.setText("·  " + tips.content);
            } else if (tips.type.equals("PLACEHOLDER")) {
                String ts = DateFormatter.format(tips.placeholderData, "yyyy年MM月dd日");
                tvTip.setText(TextSpanHelper.highlightText("·  " + tips.content.replace("${data}", ts), ts, ColorUtils.getColor(R.color.tip_highlight_text)));
            }
        }
    };

    public GameWelfarePackageDetailVM(@NonNull Application application, GameRepository model) {
        super(application, model);
    }

    public void receiveWelfare() {
        // A logged-out user is sent to the login screen, and no request is made.
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (welfare.get() == null) return;

        // doOnSubscribe hands the request's Disposable to this view model; results arrive through
        // the ResponseObserver callbacks.
        model.receiveWelfare(welfare.get().welfarePackageId)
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
                        // The returned status replaces the bean's status in place. The
                        // ObservableField holding the bean is not set again, which is why
                        // refreshSignal is fired below.
                        welfare.get().receiveStatus = response.receiveStatus;
                        // The redeem code is taken only when the response carries one whose
                        // received flag is true; otherwise the previous code stays.
                        if (response != null && response.redeemCode != null
                                && NullSafeUtils.isTrue(response.redeemCode.received)) {
                            welfare.get().redeemCode = response.redeemCode.redeemCode;
                        }
                        events.refreshSignal.call();
                        MainThreadToast.show(Utils.getApp().getApplicationContext(), response.message, 5);
                        //发送领取消息
                        GameSubscribeChangeBean changeBean = new GameSubscribeChangeBean(welfare.get().welfarePackageId,
                                welfare.get().receiveStatus != null
                                        && welfare.get().receiveStatus == WelfareStatus.RECEIVED);
                        // The flag is true only when the new status is RECEIVED.
                        // GameWelfarePackageVM.onReceiveChanged turns true into RECEIVED and false
                        // into RECEIVING for the matching list entry.
                        EventBus.getDefault().send(changeBean, "TAG_GAME_WELFARE_RECEIVED");
                    }
                });
    }

    public class Events {
        public SingleLiveEvent refreshSignal = new SingleLiveEvent();
    }

    /**
     * Bound to the package's main button. Statuses other than the four handled below do nothing.
     */
    public BindingCommand receiveCommand = new BindingCommand(new VoidAction() {
        @Override
        public void call() {
            if (welfare.get() == null) return;
            if (welfare.get().receiveStatus == WelfareStatus.RECEIVING) {
                receiveWelfare();
            } else if (welfare.get().receiveStatus == WelfareStatus.RECEIVED) {
                ClipboardUtils.copyText("" + welfare.get().redeemCode);
                MainThreadToast.show(
                        Utils.getApp().getApplicationContext(),
                        StringUtils.getString(R.string.copy_success),
                        5
                );
            } else if (welfare.get().receiveStatus == WelfareStatus.SUBSCRIPTION) {
                // SUBSCRIPTION and SUBSCRIBED both send the same request; the new status comes
                // from the Boolean the server returns.
                subscribeWelfare();
            } else if (welfare.get().receiveStatus == WelfareStatus.SUBSCRIBED) {
                subscribeWelfare();
            }
        }
    });

    /**
     * Sends a subscribe request for the shown package, with the same login and null checks as
     * receiveWelfare.
     */
    public void subscribeWelfare() {
        if (!AppPreferences.isLoggedIn()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (welfare.get() == null) return;

        model.subscribeWelfare(welfare.get().welfarePackageId)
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
                        // A true reply becomes SUBSCRIBED and a false reply becomes SUBSCRIPTION.
                        welfare.get().receiveStatus = isSubscribed ? WelfareStatus.SUBSCRIBED : WelfareStatus.SUBSCRIPTION;
                        events.refreshSignal.call();
                        GameSubscribeChangeBean changeBean = new GameSubscribeChangeBean(welfare.get().welfarePackageId, isSubscribed);
                        // List view models registered for this tag mark the matching package the
                        // same way.
                        EventBus.getDefault().send(changeBean, "TAG_GAME_WELFARE_SUBSCRIBE_CHANGE");
                    }
                });
    }

    /**
     * Appends without clearing; setWelfare clears receiveTips before calling it.
     */
    public void addReceiveTips(List<GaneWelfareBean.WelfareTipsBean> items) {
        for (GaneWelfareBean.WelfareTipsBean item : items) {
            PackageItemVM vm = new PackageItemVM(this, item);
            receiveTips.add(vm);
        }
    }

    public void addRuleTips(List<GaneWelfareBean.WelfareTipsBean> items) {
        for (GaneWelfareBean.WelfareTipsBean item : items) {
            PackageItemVM vm = new PackageItemVM(this, item);
            ruleItems.add(vm);
        }
    }

    /**
     * A null bean is ignored, and the previous package and lists stay.
     */
    public void setWelfare(GaneWelfareBean welfare) {
        if (welfare == null) return;
        ordinaryWelfare = welfare.isOrdinaryWelfare();
        this.welfare.set(welfare);
        awards.clear();
        if (!CollectionUtils.isEmpty(welfare.awards)) {
            // Row models are built in a temporary list so that awards gets a single addAll, one
            // range-insert change, instead of one change per award.
            List<GiftItemVM> vms = new ArrayList<>();
            for (GaneWelfareBean.AwardsBean award : welfare.awards) {
                GiftItemVM vm = new GiftItemVM(this, award);
                vms.add(vm);
            }
            awards.addAll(vms);
        }
        // Both tip lists are cleared here because addReceiveTips and addRuleTips only append.
        receiveTips.clear();
        ruleItems.clear();
        addReceiveTips(welfare.receiveQualificationsDisplay);
        addRuleTips(welfare.rulesDisplay);
    }
}
