/*
 * Launcher screen that gates entry on the privacy agreement. On a first run it shows the privacy
 * dialog; agreeing clears the first-run flag, starts the deferred SDK setup through
 * MyApplication.initAsync and moves on. Disagreeing opens a second dialog whose back button
 * returns to the privacy dialog and whose exit button closes the screen. Later runs go straight to
 * the main screen, and gotoMain forwards any launch URI query parameters to MainActivity before
 * finishing this activity.
 */
package com.garvivan.forum.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.garvivan.forum.BR;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.LauncherVM;

import java.util.Set;

import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.AgreementType;
import unnamed.AppPreferences;
import unnamed.LauncherBinding;
import unnamed.PermissionDialogBuilder;
import unnamed.PermissionDialogListener;
import unnamed.PrivacyDialogBuilder;
import unnamed.PrivacyDialogListener;

public class LauncherActivity extends BaseActivity<LauncherBinding, LauncherVM> {
    @Override
    public int getLayoutId(final Bundle savedInstanceState) {
        return R.layout.activity_launcher;
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public void initView() {
        //判读是都是第一次进入App
        if (AppPreferences.isUserFirstIn()) {
            showPrivacyDialog();
        } else {
            gotoMain();
        }
    }

    public void showPrivacyDialog() {
        PrivacyDialogBuilder dialog = new PrivacyDialogBuilder(this);
        // Set cancellable to false to prevent user escape/touch around the dialog
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new PrivacyDialogListener() {
            @Override
            public void onAgree() {
                // 用户主动同意隐私政策
                AppPreferences.setUserIsFirstIn(false);
                MyApplication app = (MyApplication) BaseApplication.getInstance();
                app.initAsync();
                gotoMain();
            }

            @Override
            public void onDisagree() {
                // Neither dialog can be dismissed by the back key or an outside touch, so the user
                // cycles between them until choosing agree or exit.
                showPermissionDialog();
            }

            @Override
            public void onPrivacyPolicyClick() {
                openBrowser(AgreementType.PRIVACY_POLICY.getUrl());
            }

            @Override
            public void onServiceAgreementClick() {
                openBrowser(AgreementType.SERVICE_AGREEMENT.getUrl());
            }

            @Override
            public void onChildAgreementClick() {
                openBrowser(AgreementType.CHILD_AGREEMENT.getUrl());
            }

            @Override
            public void onThirdPartySharingClick() {
                openBrowser(AgreementType.THIRD_PARTY_SHARING.getUrl());
            }
        });
        dialog.show();
    }

    public void showPermissionDialog() {
        PermissionDialogBuilder dialog = new PermissionDialogBuilder(this);
        // Set cancellable to false to prevent user escape/touch around the dialog
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new PermissionDialogListener() {
            @Override
            public void onBack() {
                // 重新显示隐私政策弹窗
                showPrivacyDialog();
            }

            // Finishing here skips gotoMain, so initAsync never runs for this launch.
            @Override
            public void onExit() {
                // 用户拒绝隐私政策, 退出APP
                finish();
            }
        });
        dialog.show();
    }

    public void gotoMain() {
        // 如果有参数,处理参数后传递给主页
        Intent intent = getIntent();
        Uri uri = intent.getData();
        Bundle bundle = new Bundle();
        // Without launch data the bundle stays empty; with a query of id=5&tab=hot it gets id="5"
        // and tab="hot", all as strings, and a repeated key keeps only its first value.
        if (uri != null) {
            Set<String> keySet = uri.getQueryParameterNames();
            for (String key : keySet) {
                String value = uri.getQueryParameter(key);
                bundle.putString(key, value);
            }
        }
        navigateToWithBundle(MainActivity.class, bundle);
        // Finishing removes the launcher from the back stack, so pressing back in MainActivity
        // does not return here.
        finish();
    }
}
