/*
 * Hosts the game management screen. Three tabs switch among the local, current and favorite game
 * fragments, and a download bar shows up to three icons and a progress state. initView builds the
 * fragments, shows the first one, wires the tab group, then asks the view model to update list
 * state and register events. View-model streams drive the bar's icons and progress, and a game
 * item event asks for storage permissions before the view model starts a download. Fragments are
 * found again by a string tag equal to their list index.
 */
package com.garvivan.forum.activity.game;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.viewmodel.game.GameManageVM;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlertDialogInfo;
import unnamed.CurrentGameFragment;
import unnamed.FavoriteGameFragment;
import unnamed.ActivityGameManageBindingBase;
import unnamed.GlideHelper;
import unnamed.LocalGameFragment;
import unnamed.RxPermissions;
import unnamed.TaskScheduler;
import unnamed.TitleBar;
import unnamed.ViewModelFactory;

public class GameManageActivity extends BaseActivity<ActivityGameManageBindingBase, GameManageVM> {

    /**
     * The index order matches the tab positions 0, 1 and 2 used by the tab listener and by the
     * fragment tags.
     */
    public List<Fragment> fragments;
    /**
     * Cancelled in onDestroy when it is not null.
     */
    public TaskScheduler disposable;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_game_manage;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void initView() {
        binding.titleBar.toolbar.setNavigationIcon(getDrawable(R.drawable.ic_back));
        //初始化不同状态游戏Fragment
        initFragments();
        //监听Tab状态切换
        setupTabListener();
        viewModel.updateListState();
        viewModel.registerEvents();
    }

    public final void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new LocalGameFragment());
        fragments.add(new CurrentGameFragment());
        fragments.add(new FavoriteGameFragment());
        // The first showFragment call adds LocalGameFragment under tag "0", since no fragment with
        // that tag exists yet.
        showFragment(0);
    }

    public void selectTab(int position) {
        showFragment(position);
    }

    // Fragments are tagged with their index in the list
    public final void showFragment(int position) {
        // Hiding runs in its own transaction, committed before this one. For example, switching
        // from tab 0 to tab 2 for the first time hides the fragment tagged "0" and adds
        // fragments.get(2) under tag "2". Returning to tab 0 later shows the existing fragment
        // instead of adding another.
        hideAllFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String tag = position + "";
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            // A fragment not found under its tag is taken from the list and placed in
            // fragment_container with the index as its tag.
            transaction.add(R.id.fragment_container, fragments.get(position), tag);
        }
        transaction.commit();
    }

    public final void hideAllFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides only the fragments the manager finds under tags "0" up to the list size minus one;
        // tags with no fragment are skipped.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + i);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void setupTabListener() {
        binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup pRadioGroup, int pI) {
                // An unknown id changes no fragment, but the bold updates below still run.
                switch (pI) {
                    case R.id.rb_local_game:
                        selectTab(0);
                        break;
                    case R.id.rb_current_game:
                        selectTab(1);
                        break;
                    case R.id.rb_favorite:
                        selectTab(2);
                        break;
                }
                //游戏管理顶部Tab切换选中bold状态
                binding.rbLocalGame.getPaint().setFakeBoldText(R.id.rb_local_game == pI);
                //游戏管理 - 当前正在游戏的TextView bold状态
                binding.rbCurrentGame.getPaint().setFakeBoldText(R.id.rb_current_game == pI);
                //游戏管理 - 收藏的TextView bold状态
                binding.rbFavorite.getPaint().setFakeBoldText(R.id.rb_favorite == pI);
            }
        });
        // The listener only reacts to later changes, so the first tab's bold state is set by hand
        // to match the fragment shown by initFragments.
        binding.rbLocalGame.getPaint().setFakeBoldText(true);
    }

    @Override
    public GameManageVM createViewModel() {
        ViewModelFactory mFactory = ViewModelFactory.getInstance(this.getApplication());
        return new ViewModelProvider(this, mFactory).get(GameManageVM.class);
    }

    @Override
    public void initListeners() {
        viewModel.events.imageUrls.observe(this, this::loadImages);
        viewModel.events.progress.observe(this, this::updateProgress);
        viewModel.events.gameItemEvent.observe(this, this::onItemClicked);
    }

    /**
     * Each frame is visible only when the list has enough entries: one entry shows the front
     * frame, two add the middle frame, and three add the back frame. Icons fill from back to
     * front, so for one to three entries the last URL lands in the front icon. For example, [a, b]
     * loads a into the middle icon and b into the front icon. An empty list hides all three frames
     * and loads nothing.
     */
    public void loadImages(List<String> allExtensions) {
        binding.downloadBar.frontIconFrame.setVisibility(allExtensions.size() > 0 ? View.VISIBLE : View.GONE);
        binding.downloadBar.middleIconFrame.setVisibility(allExtensions.size() > 1 ? View.VISIBLE : View.GONE);
        binding.downloadBar.backIconFrame.setVisibility(allExtensions.size() > 2 ? View.VISIBLE : View.GONE);
        if (allExtensions.size() == 1) {
            GlideHelper.with(this)
                    .load(allExtensions.get(0))
                    .into(binding.downloadBar.frontIcon);
        } else if (allExtensions.size() == 2) {
            GlideHelper.with(this)
                    .load(allExtensions.get(0))
                    .into(binding.downloadBar.middleIcon);
            GlideHelper.with(this)
                    .load(allExtensions.get(1))
                    .into(binding.downloadBar.frontIcon);
        } else if (allExtensions.size() == 3) {
            GlideHelper.with(this)
                    .load(allExtensions.get(0))
                    .into(binding.downloadBar.backIcon);
            GlideHelper.with(this)
                    .load(allExtensions.get(1))
                    .into(binding.downloadBar.middleIcon);
            GlideHelper.with(this)
                    .load(allExtensions.get(2))
                    .into(binding.downloadBar.frontIcon);
        }
    }

    private void updateProgress(Integer percent) {
        binding.downloadBar.progressBar.setProgress(percent);
        // At 100 the bar is hidden and the complete view is shown. Any other value, such as 40,
        // shows the bar at that value and hides the complete view.
        binding.downloadBar.progressBar.setVisibility(percent == 100 ? View.GONE : View.VISIBLE);
        binding.downloadBar.completeView.setVisibility(percent == 100 ? View.VISIBLE : View.GONE);
    }

    /**
     * The clicked item itself is not read here; it only starts the permission request.
     */
    private void onItemClicked(MyGameItemBean data) {
        requestStoragePermission();
    }

    /**
     * True leads to the view model's download; false shows the storage alert dialog instead.
     */
    private void onPermissionResult(Boolean result) throws Exception {
        if (result) {
            viewModel.downloadGame();
        } else {
            showAlertDialog(AlertDialogInfo.STORAGE);
        }
    }

    @SuppressLint("CheckResult")
    public final void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Asks for write and read external storage together and passes the boolean result to
        // onPermissionResult.
        rxPermissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).
                subscribe(this::onPermissionResult);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.cancelTask();
        }
    }
}
