/*
 * Shows a game circle's introduction: the summary and the rules under two tabs, plus a join button
 * whose look follows the circle's join state. The circle arrives as a Parcelable intent extra.
 * loadCircleFromIntent stores it in the view model before the tab setup, which reads it back from
 * there, and only then asks the view model to refresh the header and build items. View-model
 * events drive the join button's style and open a confirm dialog, and confirming that dialog sends
 * the circle's current join flag back to the view model to toggle.
 */
package com.garvivan.forum.activity.gamecircle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.TabEntity;
import com.garvivan.forum.entity.gamecircle.CircleDetailInfoBean;
import com.garvivan.forum.viewmodel.gamecircle.GameCircleIntroVM;

import java.util.ArrayList;

import unnamed.ActivityGameCircleIntroBinding;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogListener;
import unnamed.NullSafeUtils;
import unnamed.ShapeBuilder;
import unnamed.TitleBar;
import unnamed.ViewModelFactory;
import unnamed.CustomTabEntity;
import unnamed.OnTabSelectListener;

/**
 * 游戏圈子简介页面
 */
public class GameCircleIntroActivity extends BaseActivity<ActivityGameCircleIntroBinding, GameCircleIntroVM> {
    /**
     * Observer for the view model's joined event; the Boolean goes through NullSafeUtils.isTrue
     * before it picks one of the two button styles.
     */
    private void onJoinStateChanged(Boolean joined) {
        updateJoinButton(NullSafeUtils.isTrue(joined));
    }

    /**
     * Observer for chatEvent: the payload is unused and every emission opens the join dialog.
     */
    private void onJoinRequested(Object ignored) {
        showJoinDialog();
    }
    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView() {
        // The content is pushed below the status bar plus a 50dp title bar, because
        // isImmersiveStatusBar returns true and the layout would otherwise start under the status
        // bar.
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();
        layoutParams.setMargins(0,BarUtils.getStatusBarHeight()+ SizeUtils.dp2px(50),0,0 );
        binding.contentLayout.setLayoutParams(layoutParams);

        setTitleText(getString(R.string.game_circle_intro_text));
        binding.titleBar.toolbar.setNavigationIcon(getDrawable(R.drawable.ic_nav_back));
        loadCircleFromIntent();
    }

    /**
     * Must run after the view model holds a circle, since it dereferences circleDetail.get()
     * directly; empty summary or rules become "" so the text view never receives null.
     */
    public final void initTabAndIntro() {
        CircleDetailInfoBean circle = viewModel.circleDetail.get();

        final String summary = StringUtils.isEmpty(circle.summary) ? "" : circle.summary;
        final String rules = StringUtils.isEmpty(circle.rules) ? "" : circle.rules;

        // 初始化header
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(getString(R.string.tab_intro),0,0));
        tabEntities.add(new TabEntity(getString(R.string.tab_rules),0,0));
        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab switch resets the text to four lines, so an expanded summary does not
                // carry over as an expanded rules text.
                binding.introText.setMaxLines(4);
                binding.introText.setCloseText(position == 0 ? summary:rules);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // 简介
        binding.tabLayout.setCurrentTab(0);
        // Width the text gets to measure its four-line cut, assuming 16dp of padding on each side;
        // for example a 1080px screen at density 3 gives 1080 - 96 = 984px.
        binding.introText.setAvailableWidth(ScreenUtils.getScreenWidth()-SizeUtils.dp2px(32));
        binding.introText.setMaxLines(4);
        binding.introText.setCloseText(summary);
    }

    public final void loadCircleFromIntent() {
        // Nothing happens when the extra is absent or null, so the tabs, header and items stay
        // empty in that case.
        if(getIntent() != null && getIntent().hasExtra("TO_CIRCLE_INTRO_WITH_CIRCLE_DETAIL")) {
            //获取上个页面传过来的圈子数据
            if (getIntent().getParcelableExtra("TO_CIRCLE_INTRO_WITH_CIRCLE_DETAIL") != null) {
                // The order matters: initTabAndIntro reads the detail that this call stores.
                viewModel.setCircleDetail((CircleDetailInfoBean) getIntent().getParcelableExtra("TO_CIRCLE_INTRO_WITH_CIRCLE_DETAIL"));
                initTabAndIntro();
                viewModel.refreshHeader();
                viewModel.buildItems();
            }
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_game_circle_intro;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public GameCircleIntroVM createViewModel() {
        //使用自定义的ViewModelFactory来创建GameCircleIntroVM
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(GameCircleIntroVM.class);
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public void initListeners() {
        viewModel.events.joined.observe(this, this::onJoinStateChanged);
        viewModel.events.chatEvent.observe(this, this::onJoinRequested);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * Joined circles get the manager label, secondary text colour and the blue circle background;
     * otherwise the join label, white text and the join background, both with 50dp corners so the
     * button reads as a pill.
     */
    public final void updateJoinButton(boolean joined) {
        binding.joinButton.setText(getString(joined ? R.string.circle_manager_text : R.string.join_circle_text));
        binding.joinButton.setTextColor(getColor(joined ? R.color.secondary_text :R.color.white));

        final ShapeBuilder shapeBuilder = new ShapeBuilder();
        shapeBuilder.setSolidColor(getColor( joined ? R.color.blue_bg_circle:R.color.join_button_bg) );
        shapeBuilder.setCornerRadius(SizeUtils.dp2px(50));
        shapeBuilder.applyTo(binding.joinButton);
    }

    public final void showJoinDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContent(getString(R.string.to_login_text));
        dialog.setConfirmText(getString(R.string.open_text));
        dialog.setCancelText(getString(R.string.cancel_text));
        dialog.setListener(new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                final CircleDetailInfoBean circle = viewModel.circleDetail.get();
                // The detail is read when the user confirms, not when the dialog opens, so the
                // flag passed is whatever the view model holds at that moment.
                viewModel.toggleCircleJoin(circle.joinFlag);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }
}
