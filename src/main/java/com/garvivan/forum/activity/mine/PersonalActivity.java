/*
 * Shows another user's (or the viewer's own) profile page, with a collapsing header, a follow
 * button, a row of profile tags and a three-tab pager. initView reads the target user id from the
 * intent and stores it in the view model before asking it for settings. The observers set up in
 * initListeners then route view-model events to the handlers: profile refresh, follow state, the
 * share dialog, content visibility, and a one-time pager build. The app bar's offset listener
 * drives the fade and swap of the title bar, icons and background image as the header collapses.
 */
package com.garvivan.forum.activity.mine;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.mine.MinePropertiesBean;
import com.garvivan.forum.entity.mine.PersonalInfoBean;
import com.garvivan.forum.entity.mine.UserStatus;
import com.garvivan.forum.entity.shared.SharedTypeEnum;
import com.garvivan.forum.entity.tripartite.share.ShareBean;
import com.garvivan.forum.entity.tripartite.share.ShareBodyBean;
import com.garvivan.forum.entity.tripartite.share.ShareEnum;
import com.garvivan.forum.view.ZFlowLayout;
import com.garvivan.forum.viewmodel.mine.PersonalVM;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityPersonalBinding;
import unnamed.AgreementType;
import unnamed.AnimationFactory;
import unnamed.AppPreferences;
import unnamed.AreaRepository;
import unnamed.ClipboardHelper;
import unnamed.ContentParser;
import unnamed.DateFormatter;
import unnamed.MyFavoriteFragment;
import unnamed.ImageLoader;
import unnamed.IntentKeys;
import unnamed.Logger;
import unnamed.MenuAdapter;
import unnamed.MyReplyFragment;
import unnamed.NullSafeUtils;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.MyTopicFragment;
import unnamed.PropertyLabel;
import unnamed.ReplyClickListener;
import unnamed.ShapeBuilder;
import unnamed.ListBottomSheetDialog;
import unnamed.ShareListener;
import unnamed.ShareMenuFactory;
import unnamed.TextSpanHelper;
import unnamed.MainThreadToast;
import unnamed.MineViewModelFactory;

/**
 * Acts as the ShareListener for the share dialog it opens, so share-type selections come back to
 * onShareTypeSelected.
 */
public class PersonalActivity extends BaseActivity<ActivityPersonalBinding, PersonalVM> implements ShareListener {

    /**
     * Created only in initViewPager, where a non-null value makes later settings-loaded events
     * skip rebuilding the pager.
     */
    public PersonalPagerAdapter mPagerAdapter;
    /**
     * Comes from the intent extra in loadUserId and may be null or empty, in which case a share
     * click does nothing.
     */
    public String userId;
    /**
     * Filled from the personal_tabs array in initViewPager before the adapter is attached, because
     * getCount and getPageTitle read it directly.
     */
    public String[] tabTitles;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_personal;
    }

    @Override
    public int getViewModelId() {
        // 数据绑定中 viewModel 变量的 id
        return 4;
    }

    /**
     * 初始化沉浸式状态栏
     *
     */
    @Override
    public void initView() {
        // The status bar is made transparent next, so the title bar content is pushed down by the
        // status bar height to stay clear of it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.appBarTitle.titleBarContent);

        // 设置状态栏背景色为透明
        BarUtils.setStatusBarColor(getWindow(), getColor(R.color.color_transparent));

        // 列表监听
        setListeners();

        // 初始化
        loadUserId();

        // 数据接口注册
        viewModel.registerMessenger();
        // loadUserId has already written viewModel.userId at this point, so the fragments built
        // later by the pager read a set id when settings arrive.
        viewModel.getSettings();
    }

    /**
     * Each observer is bound to this activity's lifecycle, so events are delivered only while it
     * is active.
     */
    @Override
    public void initListeners() {
        // 接收个人信息
        viewModel.events.dismissLoadingEvent.observe(this, unused -> onUserInfoChanged(unused));

        // 监听关注状态
        viewModel.events.followedEvent.observe(this, this::onFollowStateChanged);

        // 监听分享数据
        viewModel.events.shareEvent.observe(this, shareBean -> onShareBeanReady(shareBean));

        // 监听内容可见性
        viewModel.events.collectEvent.observe(this, this::updateContentVisibility);

        // 初始化分页
        viewModel.events.settingsLoadedEvent.observe(this, unused -> onPagerInitRequested(unused));
    }

    /**
     * The event's payload is ignored; refreshUserInfo re-reads the profile the view model
     * currently holds.
     */
    private void onUserInfoChanged(Object unused) {
        refreshUserInfo();
    }

    private void onFollowStateChanged(Boolean isFollow) {
        setFollowButtonState(isFollow);
    }

    private void onShareBeanReady(ShareBean shareBean) {
        share(shareBean);
    }

    private void onPagerInitRequested(Object unused) {
        initViewPager();
    }

    @Override
    public PersonalVM createViewModel() {
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(PersonalVM.class);
    }

    /**
     * Nothing is done when a share type is picked.
     */
    @Override
    public void onShareTypeSelected(SharedTypeEnum type) {}

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Builds the bottom sheet from the topic, feature, like and collect counts of the profile
     * currently in the view model; cancelling it only writes a log line.
     */
    private void onMoreClick(View v) {
        PersonalInfoBean personalInfo = viewModel.personalInfo.get();
        MenuAdapter menuAdapter = new MenuAdapter(this, personalInfo.topicCount, personalInfo.featureCount, personalInfo.likeCount, personalInfo.collectCount);

        ListBottomSheetDialog shareDialog = new ListBottomSheetDialog(this);
        shareDialog.setTitle(StringUtils.getString(R.string.mine));
        shareDialog.setCancelText(StringUtils.getString(R.string.cancel));
        shareDialog.setMenuAdapter(menuAdapter);
        shareDialog.setOnCancelListener(() -> Logger.log("dialogCancel======"));
        shareDialog.show();
    }

    private void onShareClick(View v) {
        // Without a target id there is nothing to share; otherwise the view model's reply comes
        // back through shareEvent to onShareBeanReady.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        ShareBodyBean body = new ShareBodyBean(userId, null, ShareEnum.PERSON_INDEX.getValue());
        viewModel.getShareInfo(body);
    }

    private void onBackgroundLoaded(Bitmap bitmap) {
        binding.globalInfo.image.setImageBitmap(ImageLoader.toBackground(bitmap));
    }

    private void onAvatarLoaded(Bitmap bitmap) {
        binding.globalInfo.imageHead.setImageBitmap(ImageLoader.toCircle(bitmap));
    }

    /**
     * colorId is a color resource id; it is resolved with getColor and applied as the solid fill
     * of the toolbar's shape background.
     */
    public void setTitleBarColor(int colorId) {
        ShapeBuilder builder = binding.toolbar.agencyServicesToolbar.getShapeBuilder();
        builder.setSolidColor(getColor(colorId));
        builder.applyTo(binding.toolbar.agencyServicesToolbar);
    }

    /**
     * Does nothing until the view model has a profile. For a deleted account it shows only the
     * suspension state and returns before any tags, counts or images are filled.
     */
    public void refreshUserInfo() {
        PersonalInfoBean personalInfo = viewModel.personalInfo.get();
        if (personalInfo == null) {
            return;
        }
        if (personalInfo.status != null && personalInfo.status == UserStatus.DELETED) {
            // Setting relationAllowed here also makes a later updateContentVisibility(true) show
            // the suspended layout instead of the no-authority notice.
            viewModel.relationAllowed.set(true);

            binding.globalInfo.nickname.setText(getString(R.string.user_account_suspend));
            binding.flInfo.setVisibility(View.VISIBLE);
            binding.accountSuspendedLayout.setVisibility(View.VISIBLE);
            binding.noAuthorityLayout.setVisibility(View.GONE);
            return;
        }

        buildPropertyList(personalInfo);

        binding.globalInfo.nickname.setText(personalInfo.nickname);

        binding.globalInfo.introduce.setText(TextUtils.isEmpty(personalInfo.introduction) ? getString(R.string.user_empty_introduction) : personalInfo.introduction);

        binding.globalInfo.followCount.setText(personalInfo.followingCount == 0 ? "0" : String.valueOf(personalInfo.followingCount));
        binding.globalInfo.fansCount.setText(personalInfo.followerCount == 0 ? "0" : String.valueOf(personalInfo.followerCount));
        binding.globalInfo.likesCount.setText(personalInfo.likeAndCollectCount == 0 ? "0" : String.valueOf(personalInfo.likeAndCollectCount));

        // The avatar is loaded only when a URL exists, but the background is always requested,
        // with person_default_background passed to the loader.
        if (!TextUtils.isEmpty(personalInfo.avatar)) {
            ImageLoader.loadAvatar(this, personalInfo.avatar, binding.globalInfo.imageHead, bitmap -> onAvatarLoaded(bitmap));
        }
        ImageLoader.loadBackground(this, personalInfo.backgroundImg, binding.globalInfo.image, bitmap -> onBackgroundLoaded(bitmap), R.mipmap.person_default_background);
    }

    /**
     * Opens the dialog with the share menu and the copy-link menu, with this activity as the
     * listener.
     */
    public void share(ShareBean shareBean) {
        showShareDialogWithBean(
                ShareMenuFactory.buildShareMenu(),
                ShareMenuFactory.buildCopyLinkMenu(),
                this,
                shareBean
        );
    }

    /**
     * Keeps the header button and the collapsed title-bar button showing the same text, so both
     * must be updated together. A followed state uses grey text, fill and stroke, and an
     * unfollowed state uses white text on the title color. The title-bar button gets only its
     * stroke and text color changed, not its fill.
     */
    public void setFollowButtonState(boolean isFollow) {
        binding.globalInfo.rightButton.setText(isFollow ? StringUtils.getString(R.string.hasView) : StringUtils.getString(R.string.common_section_details_view));
        binding.appBarTitle.rightButton.setText(isFollow ? StringUtils.getString(R.string.hasView) : StringUtils.getString(R.string.common_section_details_view));
        binding.globalInfo.rightButton.setTextColor(isFollow ? ColorUtils.getColor(R.color.color_969AA5) : ColorUtils.getColor(R.color.white));

        ShapeBuilder builder = binding.globalInfo.rightButton.getShapeBuilder();
        builder.setSolidColor(isFollow ? ColorUtils.getColor(R.color.color_F7F7FA) : ColorUtils.getColor(R.color.color_title));
        builder.setStrokeColor(isFollow ? ColorUtils.getColor(R.color.color_E1E6EB) : ColorUtils.getColor(R.color.color_title));
        builder.applyTo(binding.globalInfo.rightButton);

        ShapeBuilder builder2 = binding.appBarTitle.rightButton.getShapeBuilder();
        builder2.setStrokeColor(isFollow ? ColorUtils.getColor(R.color.color_E1E6EB) : ColorUtils.getColor(R.color.color_title));
        builder2.applyTo(binding.appBarTitle.rightButton);

        binding.appBarTitle.rightButton.setTextColor(isFollow ? ColorUtils.getColor(R.color.color_969AA5) : ColorUtils.getColor(R.color.color_title));
    }

    /**
     * A null or false value changes nothing. True shows the content frame, and relationAllowed
     * then chooses between the no-authority notice (false) and the suspended layout (true).
     */
    public void updateContentVisibility(Boolean isAllowed) {
        if (NullSafeUtils.isTrue(isAllowed)) {
            viewModel.collectVisible.set(true);
            binding.flInfo.setVisibility(View.VISIBLE);
            if (!viewModel.relationAllowed.get()) {
                binding.accountSuspendedLayout.setVisibility(View.GONE);
                binding.noAuthorityLayout.setVisibility(View.VISIBLE);
                // Only the first link has an action: it opens the community-norms agreement URL in
                // WebChromeActivity. The second and third link callbacks are empty.
                TextSpanHelper.setClickableLinksWithoutIcons(
                        binding.idReplyLikes,
                        getString(R.string.user_no_authority),
                        "《Acme规范》",
                        "",
                        getColor(R.color.color_title),
                        getColor(R.color.color_title),
                        new ReplyClickListener() {
                            @Override
                            public void onSecondLinkClick() {

                            }

                            @Override
                            public void onFirstLinkClick() {
                                Bundle args = new Bundle();
                                args.putString(IntentKeys.URL, AgreementType.COMMUNITY_NORMS.getValue());
                                navigateToWithBundle(WebChromeActivity.class, args);
                            }

                            @Override
                            public void onThirdLinkClick() {

                            }
                        }
                );
            } else {
                binding.accountSuspendedLayout.setVisibility(View.VISIBLE);
                binding.noAuthorityLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Example, assuming dp2px(160) gives 320 px, so offsetAlpha is 160. At an offset of 80, the
     * expanded icons get alpha 1 − 80/160 = 0.5. At 160, they reach 0 and are swapped for the
     * collapsed icons. At 240, those get (240 − 160)/160 = 0.5. From 320 on, they stay at 1 and
     * the title text appears. The background image alpha is 1 − min(offset, 320)/320, so it is 0.5
     * at an offset of 160.
     */
    public void updateScrollEffects(int verticalOffset) {
        // 计算偏移量
        int offset = Math.abs(verticalOffset);
        int maxOffset = SizeUtils.dp2px(160);
        int offsetAlpha = maxOffset / 2;

        // 显示/隐藏顶部标题栏信息
        if (offset >= maxOffset) {
            // Visibility is checked first so the fade animation runs only on the crossing between
            // states, not on every scroll callback.
            if (binding.appBarTitle.titleLayout.getVisibility() == View.GONE) {
                binding.appBarTitle.titleLayout.setVisibility(View.VISIBLE);
                binding.appBarTitle.followList.setVisibility(View.VISIBLE);
                binding.appBarTitle.titleLayout.setAnimation(AnimationFactory.fadeIn(200));
                binding.appBarTitle.followList.setAnimation(AnimationFactory.fadeIn(200));

                // 判断是否显示关注按钮
                if (binding.globalInfo.rightButton.isShown()) {
                    binding.appBarTitle.rightButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (binding.appBarTitle.titleLayout.getVisibility() != View.GONE) {
                binding.appBarTitle.titleLayout.setVisibility(View.GONE);
                binding.appBarTitle.followList.setVisibility(View.GONE);
                binding.appBarTitle.rightButton.setVisibility(View.GONE);
                binding.appBarTitle.titleLayout.setAnimation(AnimationFactory.fadeOut(200));
                binding.appBarTitle.followList.setAnimation(AnimationFactory.fadeOut(200));
            }
        }

        // 切换返回和分享图标并调整透明度
        if (offset >= offsetAlpha) {
            binding.appBarTitle.toolbarBackIcon.setImageResource(R.drawable.community_back_back_icon);
            binding.appBarTitle.toolbarMoreButton.setImageResource(R.drawable.personal_round_icon);
            int overOffset = offset - offsetAlpha;
            // The clamp keeps overOffset at or below offsetAlpha, so the alpha never exceeds 1.
            float slideOffset = overOffset > offsetAlpha ? offsetAlpha : overOffset;
            float alpha = Math.abs(slideOffset) * 1.0f / offsetAlpha;
            binding.appBarTitle.toolbarBackIcon.setAlpha(alpha);
            binding.appBarTitle.toolbarMoreButton.setAlpha(alpha);
        } else {
            binding.appBarTitle.toolbarBackIcon.setImageResource(R.drawable.community_back_icon);
            binding.appBarTitle.toolbarMoreButton.setImageResource(R.drawable.personal_round_select_icon);
            float slideOffset = offset > offsetAlpha ? offsetAlpha : offset;
            float alpha = Math.abs(slideOffset) * 1.0f / offsetAlpha;
            binding.appBarTitle.toolbarBackIcon.setAlpha(1f - alpha);
            binding.appBarTitle.toolbarMoreButton.setAlpha(1f - alpha);
        }

        // 折叠时背景图片渐隐
        if (offset > 0) {
            int slideOffset = offset > maxOffset ? maxOffset : offset;
            float alpha = Math.abs(slideOffset) * 1.0f / maxOffset;
            binding.globalInfo.image.setAlpha(1f - alpha);
        } else {
            binding.globalInfo.image.setAlpha(1f);
        }

        // 完全折叠时标题栏和状态栏变为白色
        if (offset >= maxOffset) {
            // Fully collapsed gives a white toolbar and status bar. Otherwise the toolbar
            // background is made fully transparent and the status bar goes back to transparent.
            int backgroundColor =
                    // #FFFFFF
                    Color.parseColor("#FFFFFF");
            binding.appBarTitle.toolbar.setBackgroundColor(backgroundColor);
            BarUtils.setStatusBarColor(getWindow(), backgroundColor);
        } else {
            if (binding.appBarTitle.toolbar.getBackground() != null) {
                binding.appBarTitle.toolbar.getBackground().setAlpha(0);
            }
            BarUtils.setStatusBarColor(getWindow(), getColor(R.color.color_transparent));
        }
    }

    /**
     * verticalOffset is zero or negative while the bar collapses. Its absolute value reaching
     * getTotalScrollRange means the bar is fully collapsed, which turns the toolbar white instead
     * of the background color.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 设置标题栏背景色
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            setTitleBarColor(R.color.white);
        } else {
            setTitleBarColor(R.color.color_background);
        }

        // 滚动动画处理
        updateScrollEffects(verticalOffset);
    }

    /**
     * Adds up to three tags in a fixed order: id, address, then one constellation tag if either
     * the birthday or the gender is allowed to show. The order matters because the flow layout's
     * click handler treats position 0 as the id.
     */
    public void buildPropertyList(PersonalInfoBean personalInfo) {
        // 创建属性标签集合
        ArrayList<MinePropertiesBean> minePropertiesBeanArrayList = new ArrayList<>();

        // 判断用户编号是否存在
        if (!TextUtils.isEmpty(personalInfo.molaId)) {
            minePropertiesBeanArrayList.add(new MinePropertiesBean(PropertyLabel.MOLA_ID, personalInfo.molaId));
        }

        // 判断是否显示国家地址
        if (!TextUtils.isEmpty(personalInfo.countryOrRegion)) {
            minePropertiesBeanArrayList.add(new MinePropertiesBean(PropertyLabel.ADDRESS, personalInfo.countryOrRegion));
        }

        if ((!TextUtils.isEmpty(personalInfo.birthday) && NullSafeUtils.isTrue(personalInfo.birthdayShowFlag))
                || (!TextUtils.isEmpty(personalInfo.gender) && NullSafeUtils.isTrue(personalInfo.genderShowFlag))) {
            // The stored value is not used for display: createPropertyViews re-reads the profile
            // from the view model for every tag.
            minePropertiesBeanArrayList.add(new MinePropertiesBean(PropertyLabel.CONSTELLATION, personalInfo.birthday));
        }

        showProperties(minePropertiesBeanArrayList);
    }

    /**
     * 创建属性View
     *
     * @param propertiesList 属性标签数据
     * @param size           标签数量
     */
    public final List<View> createPropertyViews(List<MinePropertiesBean> propertiesList, int size) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Inflated with attachToRoot false, because the flow layout receives the finished list
            // later through setChildrenViewList.
            TextView tv = (TextView) LayoutInflater.from(PersonalActivity.this).inflate(R.layout.item_tv, binding.globalInfo.flowLayout, false);
            MinePropertiesBean minePropertiesBean = propertiesList.get(i);
            PersonalInfoBean personalInfo = viewModel.personalInfo.get();

            // 动态设置View数据
            switch (minePropertiesBean.labelEnum) {
                case MOLA_ID:
                    tv.setText(String.format(getString(R.string.mine_suggest_serialNumber), ContentParser.formatText(personalInfo.molaId)));
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.mine_add_what_id_icon, 0);
                    break;
                case ADDRESS:
                    // The parts default to empty and are joined with single spaces, so a profile
                    // with only a country gives that name followed by two spaces.
                    String contryOrRegion = "";
                    String province = "";
                    String city = "";
                    String address = "";
                    if (personalInfo != null) {
                        // 判断国家
                        if (!TextUtils.isEmpty(personalInfo.countryOrRegion)) {
                            contryOrRegion = AreaRepository.getWorldStateName(personalInfo.countryOrRegion);
                        }

                        // 判断省
                        if (!TextUtils.isEmpty(personalInfo.province)) {
                            province = AreaRepository.getProvinceName(personalInfo.province);
                        }

                        // 判断市
                        if (!TextUtils.isEmpty(personalInfo.city)) {
                            city = AreaRepository.findChildAreaName(personalInfo.city);
                        }

                        Logger.log("contryOrRegion=" + contryOrRegion + ", province=" + province + ", city=" + city);
                        address = contryOrRegion + " " + province + " " + city;
                    }
                    tv.setText(address);
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.community_profile_geo_icon, 0, 0, 0);
                    break;
                case CONSTELLATION:
                    // 显示图标/隐藏图标
                    if (!TextUtils.isEmpty(personalInfo.gender) && personalInfo.genderShowFlag) {
                        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(TextUtils.equals("0", personalInfo.gender) ? R.drawable.person_age_women_icon : R.drawable.person_age_man_icon, 0, 0, 0);
                    } else {
                        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    }

                    // 填充数据
                    if (!TextUtils.isEmpty(personalInfo.birthday) && NullSafeUtils.isTrue(personalInfo.birthdayShowFlag)) {
                        tv.setText(formatBirthday(personalInfo.birthdayShowType, personalInfo.birthday));
                    }
                    break;
            }
            // The padding is in pixels, not dp.
            tv.setCompoundDrawablePadding(4);
            views.add(tv);
        }
        return views;
    }

    /**
     * 格式化日期
     *
     * @param birth
     */
    public final String formatBirthday(boolean showType, String birth) {
        String birthStr = "";
        // 应该显示出年龄，而不是生日
        if (showType) {
            if (!TextUtils.isEmpty(birth) && birth.contains("-")) {
                int ageIndex = birth.indexOf("-");
                int age = Integer.parseInt(birth.substring(0, ageIndex));
                int currentYear = DateFormatter.getCurrentYear();
                birthStr = String.valueOf(currentYear - age) + StringUtils.getString(R.string.model_months);
            }
        } else {
            birthStr = DateFormatter.formatDate(birth);
        }
        return birthStr;
    }

    /**
     * 显示标签列表
     */
    public final void showProperties(ArrayList<MinePropertiesBean> propertiesList) {
        // 移除子控件
        binding.globalInfo.flowLayout.removeAllViews();
        // 参数校验
        if (CollectionUtils.isEmpty(propertiesList)) {
            return;
        }
        List<View> views = createPropertyViews(propertiesList, propertiesList.size());
        binding.globalInfo.flowLayout.setChildrenViewList(views);
        // Only position 0 reacts: it copies the formatted id and shows a confirmation toast. When
        // the profile has no id, position 0 holds another tag, and the empty-id check makes the
        // tap do nothing.
        binding.globalInfo.flowLayout.setOnTagClickListener(new ZFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position) {
                //点击复制
                switch (position) {
                    case 0:
                        if (TextUtils.isEmpty(viewModel.personalInfo.get().molaId)) break;
                        String content = String.format(getString(R.string.mine_suggest_serialNumber), ContentParser.formatText(Objects.requireNonNull(viewModel.personalInfo.get().molaId)));
                        ClipboardHelper.with(PersonalActivity.this).copy(content);
                        MainThreadToast.show(Utils.getApp().getApplicationContext(), getString(R.string.mine_suggest_duplicate), 5);
                        break;
                }
            }
        });
    }

    /**
     * 加载用户id
     */
    public final void loadUserId() {
        userId = getIntent().getStringExtra("TAG_TO_PERSONAL_PAGE_WITH_USER_ID");
        Logger.log("userId====" + userId);
        if (AppPreferences.isLoggedIn() && !TextUtils.isEmpty(userId)) {
            if (userId != null && userId.equals(AppPreferences.getUserId())) {
                viewModel.isVerified.set(true);
            }
        }
        viewModel.userId.set(userId);
    }

    /**
     * 初始化分页
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void initViewPager() {
        if (mPagerAdapter != null) {
            return;
        }
        // 加载字符串数组
        tabTitles = getResources().getStringArray(R.array.personal_tabs);
        // 创建pagerAdapter
        mPagerAdapter = new PersonalPagerAdapter(getSupportFragmentManager());
        binding.vpContent.setAdapter(mPagerAdapter);

        // 关联viewPager 和 tabLayout后，可以把tab的名称和布局显示到ViewPager
        binding.toolbar.tabLayout.setViewPager(binding.vpContent, tabTitles);
        // viewPager 页数限制
        binding.vpContent.setOffscreenPageLimit(3);

        // 获取 粉丝 TabView
        binding.toolbar.tabLayout.onPageSelected(0);
        // When relation content is not visible, a lock icon is placed at the start of the third
        // tab's title. setBounds is needed because setCompoundDrawables draws with the bounds it
        // is given.
        if (!NullSafeUtils.isTrue(viewModel.relationVisible.get())) {
            TextView textView = binding.toolbar.tabLayout.getTitleView(2);
            Drawable rightDrawable = Utils.getApp().getApplicationContext().getDrawable(R.drawable.person_lock_icon);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            textView.setCompoundDrawables(rightDrawable, null, null, null);
        }

        // 默认显示第一个
        binding.vpContent.setCurrentItem(0);
    }

    /**
     * 控件监听
     */
    public void setListeners() {
        // viewPager
        binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 滑动appBarLayout改变情况
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));

        // 顶部状态栏返回图标
        binding.appBarTitle.toolbarBackIcon.setOnClickListener(v -> onBackClick(v));

        // 获赞与收藏统计
        binding.globalInfo.likeCollectLayout.setOnClickListener(v -> onMoreClick(v));

        // 分享
        binding.appBarTitle.toolbarMoreButton.setOnClickListener(v -> onShareClick(v));
    }

    /**
     * 个人主页分页适配器
     */
    public class PersonalPagerAdapter extends FragmentPagerAdapter {

        public PersonalPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // 发布的帖子
                return MyTopicFragment.newInstance(viewModel.userId.get());
            } else if (position == 1) {
                // 回复我的
                return MyReplyFragment.newInstance(viewModel.userId.get());
            } else if (position == 2) {
                // 用户的信息项
                return MyFavoriteFragment.newInstance(viewModel.userId.get(), viewModel.relationVisible.get());
            } else {
                return MyTopicFragment.newInstance(viewModel.userId.get());
            }
        }

        @Override
        public int getCount() {
            // The page count follows the personal_tabs array, so an array longer than three fills
            // the extra pages with topic fragments.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
