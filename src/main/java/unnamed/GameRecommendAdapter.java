/*
 * Binds one recommended-game row: it loads the cover image, shows badges and the open/download
 * label, then picks which download control to display. That choice is read from shared state: the
 * DownloadManager running flag, MyApplication.downloadTasks, the progress stored in
 * GameDownloadStore, the APK on disk and the bean's isStop flag. Click handlers write back to that
 * state through DownloadManager and EventBus events. Finally the progress bar is registered with
 * DownloadManager so it can receive updates for the game.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.GameDownloadViewBean;
import com.garvivan.forum.entity.game.GameRecommendItemBean;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.io.File;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class GameRecommendAdapter extends BindingRecyclerViewAdapter<GameRecommendItem> {

    /**
     * Marks the game stopped and drops its queued request; the row position is used to refresh
     * only this row.
     */
    private void stopDownload(GameRecommendItemBean gameItem, int position, View view) {
        gameItem.isStop = true;
        removeDownloadRequest(position, gameItem.id);
    }

    @Override
    public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, GameRecommendItem item) {
        // The base adapter binds the item variable first; the manual view setup below runs on top
        // of it.
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);

        // Rows whose item or bean is missing get only the base binding.
        if (item == null || item.beanLiveData.get() == null) {
            return;
        }

        GameRecommendItemBean bean = item.beanLiveData.get();
        if (bean == null) {
            return;
        }
        // Read once per bind; every branch below uses this snapshot.
        boolean downloading = DownloadManager.getInstance().isDownloading(bean.id);

        RoundedImageView pic = binding.getRoot().findViewById(R.id.image_game_pic);
        if (bean.landscapeImage != null) {
            GlideHelper.with(Utils.getApp().getApplicationContext()).load(bean.landscapeImage.src).into(pic);
        }

        ((ShapeTextView) binding.getRoot().findViewById(R.id.st_popular)).setVisibility(bean.popular ? View.VISIBLE : View.GONE);
        ((ShapeTextView) binding.getRoot().findViewById(R.id.st_recommend)).setVisibility(bean.editorRecommend ? View.VISIBLE : View.GONE);
        ((ShapeTextView) binding.getRoot().findViewById(R.id.st_molaExclusive)).setVisibility(bean.molaExclusive ? View.VISIBLE : View.GONE);

        TextView tvGameInfo = (AppCompatTextView) binding.getRoot().findViewById(R.id.tv_game_info);
        AppCompatTextView reason = binding.getRoot().findViewById(R.id.tv_reason);
        reason.setVisibility(bean.recommendReasonIsShow() ? View.VISIBLE : View.GONE);

        FlikerProgressBar pb = binding.getRoot().findViewById(R.id.pb_download);
        TextView resumeDownload = (ShapeTextView) binding.getRoot().findViewById(R.id.st_download_resume);
        TextView installGame = (ShapeTextView) binding.getRoot().findViewById(R.id.st_install);
        ImageView cancelResume = (ShapedImageView) binding.getRoot().findViewById(R.id.siv_download_cancel);
        TextView downloadSate = (ShapeTextView) binding.getRoot().findViewById(R.id.st_download_status);
        // The label reads "open" for an installed app and "download" otherwise, whether or not a
        // download URL is set.
        if (AppUtils.isAppInstalled(bean.appPackageName)) {
            tvGameInfo.setText(StringUtils.getString(R.string.open));
        } else {
            if (!StringUtils.isEmpty(bean.downloadUrl)) {
                tvGameInfo.setText(StringUtils.getString(R.string.download));
            } else {
                tvGameInfo.setText(StringUtils.getString(R.string.download));
            }
        }
        // Covers a partial download with stored progress that is not in MyApplication.downloadTasks, not
        // stopped and not running. It is shown as paused at the stored progress.
        if (ApkFileHelper.isDownloadIncomplete(bean.appPackageName) && GameDownloadStore.getInt(bean.id)!=0 && !MyApplication.downloadTasks.containsKey(bean.id) && !bean.isStop && !downloading) {
            downloadSate.setVisibility(View.VISIBLE);
            tvGameInfo.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            installGame.setVisibility(View.GONE);
            cancelResume.setVisibility(View.GONE);
            resumeDownload.setVisibility(View.GONE);
            pb.setProgress(GameDownloadStore.getInt(bean.id));
            // Setting isStop makes the next bind skip the first branch. With progress still stored
            // and no APK or running task, it reaches the isStop branch and shows the same paused
            // bar.
            bean.isStop = true;
            pb.setStop(true);
        } else if (ApkFileHelper.hasApkFile(bean.appPackageName) && !AppUtils.isAppInstalled(bean.appPackageName)) {
            downloadSate.setVisibility(View.GONE);
            tvGameInfo.setVisibility(View.GONE);
            pb.setVisibility(View.GONE);
            installGame.setVisibility(View.VISIBLE);
            cancelResume.setVisibility(View.GONE);
            resumeDownload.setVisibility(View.GONE);
        } else if (downloading) {
            downloadSate.setVisibility(View.GONE);
            tvGameInfo.setVisibility(View.GONE);
            pb.setVisibility(View.GONE);
            installGame.setVisibility(View.GONE);
            resumeDownload.setVisibility(View.GONE);
            cancelResume.setVisibility(View.VISIBLE);
        } else if (bean.isStop) {
            cancelResume.setVisibility(View.GONE);
            installGame.setVisibility(View.GONE);
            resumeDownload.setVisibility(View.GONE);
            // The stop state is cleared first and then set again only in the sub-branch that has
            // stored progress.
            pb.setStop(false);
            pb.setVisibility(View.GONE);
            if (GameDownloadStore.getInt(bean.id)!=0) {
                tvGameInfo.setVisibility(View.GONE);
                pb.setVisibility(View.VISIBLE);
                downloadSate.setVisibility(View.VISIBLE);
                pb.setProgress(GameDownloadStore.getInt(bean.id));
                pb.setStop(true);
            } else {
                tvGameInfo.setVisibility(View.VISIBLE);
                downloadSate.setVisibility(View.GONE);
                pb.setProgress(0f);
                pb.setVisibility(View.GONE);
            }
        } else if (MyApplication.downloadTasks.containsKey(bean.id)) {
            downloadSate.setVisibility(View.VISIBLE);
            tvGameInfo.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            installGame.setVisibility(View.GONE);
            cancelResume.setVisibility(View.GONE);
            resumeDownload.setVisibility(View.GONE);
        } else if (ApkFileHelper.hasApkFile(bean.appPackageName) && !AppUtils.isAppInstalled(bean.appPackageName)) {
            downloadSate.setVisibility(View.GONE);
            tvGameInfo.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);
            cancelResume.setVisibility(View.GONE);
            resumeDownload.setVisibility(View.GONE);
            installGame.setVisibility(View.GONE);
        } else if (GameDownloadStore.getInt(bean.id)!=0) {
            downloadSate.setVisibility(View.VISIBLE);
            tvGameInfo.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            cancelResume.setVisibility(View.GONE);
            resumeDownload.setVisibility(View.GONE);
            installGame.setVisibility(View.GONE);
            bean.isStop = true;
            pb.setProgress(GameDownloadStore.getInt(bean.id));
            pb.setStop(true);
        } else {
            downloadSate.setVisibility(View.GONE);
            tvGameInfo.setVisibility(View.VISIBLE);
            pb.setVisibility(View.GONE);
            cancelResume.setVisibility(View.GONE);
            resumeDownload.setVisibility(View.GONE);
            installGame.setVisibility(View.GONE);
        }
        // Listeners are reassigned on each bind, so a recycled view always captures the current
        // bean and position.
        cancelResume.setOnClickListener(view -> stopDownload(bean, position, view));
        resumeDownload.setOnClickListener(view -> {
            bean.isStop = false;
            EventBus.getDefault().send(bean.id, "DOWNLOAD_GET_GAME_INFO");
        });
        // The bar acts as a toggle. If paused, it clears isStop and posts a resume event. If
        // running, it stops the task in DownloadManager and posts a stop event.
        pb.setOnClickListener(view -> {
            if (pb.isStopped()) {
                bean.isStop = false;
                EventBus.getDefault().send(bean.id, "DOWNLOAD_GET_GAME_INFO");
            } else {
                DownloadManager.getInstance().stopTask(bean.id);
                EventBus.getDefault().send(bean.id, "TAG_STOP_ONE_DOWNLOAD_TASK");
            }
        });
        installGame.setOnClickListener(view -> {
            // getApkFile may still return null, so the install and the analytics event, tagged
            // "recommend", happen only for a real file.
            if (ApkFileHelper.hasApkFile(bean.appPackageName)) {
                File file = ApkFileHelper.getApkFile(bean.appPackageName);
                if (file != null) {
                    AppUtils.installApp(file);
                    Analytics.logEvent("install", bean.id, "recommend");
                }
            }
        });
        //将View视图绑定到ViewBean上
        GameDownloadViewBean viewBean = new GameDownloadViewBean();
        viewBean.flikerProgressBar = pb;
        // The key combines the fragment class name with the game id, which lets DownloadManager
        // reach this row's progress bar for that game.
        DownloadManager.getInstance().bindViewBean(bean.id, GameRecommendFragment.class.getName() + bean.id, viewBean);
    }

    /**
     * 从等待下载列表中删除任务
     */
    public final void removeDownloadRequest(int position, String gameId) {
        // An empty request list is skipped. Only the first request whose game id matches is
        // removed, the row is refreshed, and the loop returns at once after changing the list.
        if (CollectionUtils.isNotEmpty(MyApplication.downloadRequests)) {
            for (GameDownloadRequestBean gameDownloadRequestBean : MyApplication.downloadRequests) {
                // gameId must not be null, since equals is called on it.
                if (gameId.equals(gameDownloadRequestBean.gameItem.id)) {
                    MyApplication.downloadRequests.remove(gameDownloadRequestBean);
                    notifyItemChanged(position);
                    return;
                }
            }
        }
    }
}
