/*
 * Shows a game's introduction text passed in the intent. The layout is immersive, with the root
 * padded below the status bar and a back icon in the title bar.
 */
package com.garvivan.forum.activity.game;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.game.GameIntroVM;

import unnamed.GameIntroBinding;
import unnamed.TitleBar;
import unnamed.ViewModelFactory;

public class GameIntroActivity extends BaseActivity<GameIntroBinding, GameIntroVM> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_game_intro;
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
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void initView() {
        // Because the status bar is immersive, the root gets top padding equal to the status bar
        // height, so the title bar is not drawn under it.
        binding.rootLayout.setPadding(0,BarUtils.getStatusBarHeight(),0,0);
        binding.titleBar.toolbar.setNavigationIcon(getDrawable(R.drawable.ic_go_back));
        setTitleText(getString(R.string.brief_introduction));
        //加载游戏介绍信息
        if(getIntent() != null && getIntent().hasExtra("TAG_TO_GAME_INTRO_WITH_GAME_INTRO")
                && !StringUtils.isEmpty(getIntent().getStringExtra("TAG_TO_GAME_INTRO_WITH_GAME_INTRO"))){
            // The intro text is inserted into the intro_label format string. When the extra is
            // missing or empty, setText is not called and the text view keeps its layout content.
            binding.introText.setText(String.format(getString(R.string.intro_label), getIntent().getStringExtra("TAG_TO_GAME_INTRO_WITH_GAME_INTRO")));
        }
    }

    @Override
    public GameIntroVM createViewModel() {
        ViewModelFactory mFactory = ViewModelFactory.getInstance(this.getApplication());
        return ViewModelProviders.of(this,mFactory).get(GameIntroVM.class);
    }
}
