/*
 * Shows the pending upgrade's version name, title and feature text from Beta.getUpgradeInfo(). A
 * tap on the download text starts the download. A listener registered in bindUpgradeInfo updates
 * progress, the completed state and failures until onDestroy unregisters it.
 */
package com.garvivan.forum.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.UpgradeVM;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import unnamed.Logger;
import unnamed.ActivityUpgradeBinding;
import unnamed.ContentParser;

/**
 * 版本更新页面
 */
public class UpgradeActivity extends BaseActivity<ActivityUpgradeBinding, UpgradeVM> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_upgrade;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public void initView() {
        bindUpgradeInfo();
    }

    public void bindUpgradeInfo() {
        //  版本名称
        binding.tvVersionName.setText("V " + Beta.getUpgradeInfo().versionName);
        //  title
        binding.tvTitle.setText(Beta.getUpgradeInfo().title);
        //  更新内容
        binding.tvContent.setText(Beta.getUpgradeInfo().newFeature);
        binding.progressBar.setIsNeedProgressText(false);
        //  注册下载监听
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask task) {
                //  下载中
                Logger.log("sadasdsaad", "absolutePath=====" + task.getSaveFile().getAbsolutePath());
                // One percent value from saved and total length feeds both the progress bar and
                // the label text.
                int percent = ContentParser.percent(task.getSavedLength(), task.getTotalLength());
                binding.progressBar.setProgress(percent);
                binding.tvProgress.setText(percent + "%");
            }

            @Override
            public void onCompleted(DownloadTask task) {
                //  下载完成
                Logger.log("sadasdsaad", "absolutePath=====" + task.getSaveFile().getAbsolutePath());
                //  提示安装
                binding.tvDownload.setVisibility(View.VISIBLE);
                // On completion the download text becomes the install prompt, the progress bar and
                // the downloading layout are hidden, and the completed layout is shown.
                binding.tvDownload.setText(StringUtils.getString(R.string.string_to_install));
                binding.layoutComplete.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.layoutDownloading.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(DownloadTask task, int code, String extMsg) {
                Logger.log("sadasdsaad", "task====onFailed" + extMsg);
                //  下载失败，重置进度
                binding.progressBar.setProgress(0.0F);
                binding.tvProgress.setText("0%");
            }
        });
        binding.tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Beta.startDownload() runs inside this log call, so the log statement is also
                // what starts the download.
                Logger.log("sadasdsaad", "task.getstatus======" + Beta.startDownload().getStatus());
                //  显示下载进度
                binding.layoutProgress.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here so that download callbacks stop updating this destroyed activity's
        // views.
        Beta.unregisterDownloadListener();
    }
}
