/*
 * Binds each row of the new-games ranking list on top of the default data binding. It marks the
 * first three positions with a badge and fills the button text, cover, title, genres and labels.
 * It then picks one download state for the row and wires the stop, retry, progress and install
 * clicks. That state is read from DownloadManager's loading flag, MyApplication.downloadTasks and
 * downloadRequests, the progress saved in GameDownloadStore and the bean's own isStop flag, which
 * the binding itself may set. Last, the row's progress bar is registered with DownloadManager
 * under a key that starts with GameRankingNewVM's class name, the tag GameRankingNewFragment
 * removes when its view is destroyed.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.GameDownloadViewBean;
import com.garvivan.forum.entity.game.GameRankingHotBean;
import com.garvivan.forum.viewmodel.game.GameRankingNewVM;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;

import java.io.File;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Rows are GameRankingItemViewModel instances, and the adapter reads their hotBean field, which is
 * the same observable as data.
 */
public class GameRankingNewAdapter extends BindingRecyclerViewAdapter<GameRankingItemViewModel> {

    /**
     * Marks the row as stopped by hand before dropping its queued request. The rebind that
     * removeDownloadRequest triggers then skips the first state branch, which needs isStop false,
     * and reaches the isStop branch unless the game is still loading or its APK is complete.
     */
    private void onStopClick(GameRankingHotBean hotBean, int position, View view) {
        hotBean.isStop = true;
        removeDownloadRequest(position, hotBean.game.gameId);
    }

    @Override
    public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, GameRankingItemViewModel item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        // Nothing is drawn for a missing row or bean, so the recycled views keep what they last
        // showed.
        if (item == null || item.hotBean.get() == null) {
            return;
        }

        AppCompatImageView ivRankFlag = binding.getRoot().findViewById(R.id.iv_rank_flag);

        GameRankingHotBean hotBean = item.hotBean.get();

        // Read once per bind and used by both the first and the third state branch below.
        boolean isLoading = DownloadManager.getInstance().isLoading(hotBean.game.gameId);

        // Only positions 0, 1 and 2 get a medal; the badge is hidden for the rest so a recycled
        // view does not keep an old one.
        if (position == 0) {
            ivRankFlag.setVisibility(View.VISIBLE);
            ivRankFlag.setBackgroundResource(R.drawable.ic_rank_first);
        } else if (position == 1) {
            ivRankFlag.setVisibility(View.VISIBLE);
            ivRankFlag.setBackgroundResource(R.drawable.ic_rank_second);
        } else if (position == 2) {
            ivRankFlag.setVisibility(View.VISIBLE);
            ivRankFlag.setBackgroundResource(R.drawable.ic_rank_third);
        } else {
            ivRankFlag.setVisibility(View.GONE);
        }

        ShapedImageView ivCover = binding.getRoot().findViewById(R.id.iv_cover);
        TextView tvTitle = binding.getRoot().findViewById(R.id.tv_title);
        TextView tvContent = binding.getRoot().findViewById(R.id.tv_content);
        FlikerProgressBar flikerProgressBar = binding.getRoot().findViewById(R.id.current_progress);

        TextView tvInfo = binding.getRoot().findViewById(R.id.tv_start_install);
        TextView tvDownload = binding.getRoot().findViewById(R.id.tv_download);
        TextView tvInstall = binding.getRoot().findViewById(R.id.tv_installed);
        ImageView ivDownLoading = binding.getRoot().findViewById(R.id.stop_pause);
        TextView tvReceiving = binding.getRoot().findViewById(R.id.tv_stop_pause);

        // With a version, an installed package gives Open and an uninstalled one with a download
        // URL gives Download; an uninstalled version without a URL leaves whatever text the view
        // already had. Without a version the text is Download.
        if (hotBean.version != null) {
            if (AppUtils.isAppInstalled(hotBean.version.appPackageName)) {
                tvDownload.setText(StringUtils.getString(R.string.button_open));
            } else if (!StringUtils.isEmpty(hotBean.version.downUrl)) {
                tvDownload.setText(StringUtils.getString(R.string.button_download));
            }
        } else {
            tvDownload.setText(StringUtils.getString(R.string.button_download));
        }

        if (hotBean.game != null) {
            if (hotBean.game.landscapeImage != null) {
                // The loaded bitmap goes through ImageLoader.transformBitmap before it is set;
                // without a landscape image the cover keeps its previous picture.
                ImageLoader.loadImage(Utils.getApp().getApplicationContext(), hotBean.game.landscapeImage.src, ivCover,
                        bitmap -> ivCover.setImageBitmap(ImageLoader.transformBitmap(bitmap)));
            }
            tvTitle.setText(hotBean.game.name);

            List<String> genres = hotBean.game.genres;
            // Only the first two genres are used, so RPG, Action, Puzzle becomes "RPG · Action",
            // and a single genre is shown alone. An empty list clears the text.
            if (genres.size() > 0) {
                if (genres.size() >= 2) {
                    genres = genres.subList(0, 2);
                }

                // Joins at most two genres with a middle dot
                StringBuilder content = new StringBuilder();
                for (String genre : genres) {
                    if (genres.indexOf(genre) == genres.size() - 1) {
                        content.append(genre);
                        continue;
                    }
                    content.append(genre);
                    content.append(" \u00b7 ");
                }
                tvContent.setText(content.toString());
            } else {
                tvContent.setText("");
            }
        }

        TextView tvEditorRecommend = binding.getRoot().findViewById(R.id.tv_editor_recommend);
        TextView tvMolaExclusive = binding.getRoot().findViewById(R.id.tv_mola_exclusive);
        TextView tvPopular = binding.getRoot().findViewById(R.id.tv_popular);

        // Each of the three tags is shown only when its flag is true; with no labels object the
        // tags keep their previous visibility.
        if (hotBean.labels != null) {
            tvEditorRecommend.setVisibility(hotBean.labels.editorRecommend ? View.VISIBLE : View.GONE);
            tvMolaExclusive.setVisibility(hotBean.labels.molaExclusive ? View.VISIBLE : View.GONE);
            tvPopular.setVisibility(hotBean.labels.popular ? View.VISIBLE : View.GONE);
        }

        // Starting value only; the branches below may change isStop and the bar's stop flag, and
        // the call after the listeners syncs the bar again.
        flikerProgressBar.setStop(hotBean.isStop);

        // The branches are tried in order and the first match decides the row. This one covers a
        // partial APK with saved progress that is not queued, not stopped by hand and not loading.
        // The saved percentage is shown frozen and isStop is set, so later binds fall into the
        // isStop branch instead.
        if (hotBean.version != null && ApkFileHelper.hasUnfinishedApk(hotBean.version.appPackageName)
                && GameDownloadStore.getInt(hotBean.game.gameId) != 0
                && !MyApplication.downloadTasks.containsKey(hotBean.game.gameId) && !hotBean.isStop && !isLoading) {
            tvReceiving.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.GONE);
            flikerProgressBar.setVisibility(View.VISIBLE);
            tvInstall.setVisibility(View.GONE);
            ivDownLoading.setVisibility(View.GONE);
            tvInfo.setVisibility(View.GONE);

            flikerProgressBar.setProgress(GameDownloadStore.getInt(hotBean.game.gameId));

            hotBean.isStop = true;
            flikerProgressBar.setStop(true);
        } else if (hotBean.version != null && ApkFileHelper.isApkDownloaded(hotBean.version.appPackageName)
                && !AppUtils.isAppInstalled(hotBean.version.appPackageName)) {
            // A complete APK whose package is not installed shows only the install button.
            tvReceiving.setVisibility(View.GONE);
            tvDownload.setVisibility(View.GONE);
            flikerProgressBar.setVisibility(View.GONE);
            tvInstall.setVisibility(View.VISIBLE);
            ivDownLoading.setVisibility(View.GONE);
            tvInfo.setVisibility(View.GONE);
        } else if (isLoading) {
            // While DownloadManager reports the game as loading, only the stop icon is shown.
            tvReceiving.setVisibility(View.GONE);
            tvDownload.setVisibility(View.GONE);
            flikerProgressBar.setVisibility(View.GONE);
            tvInstall.setVisibility(View.GONE);
            tvInfo.setVisibility(View.GONE);
            ivDownLoading.setVisibility(View.VISIBLE);
        } else if (hotBean.isStop) {
            // A row stopped by hand hides everything first. It then shows its saved progress
            // frozen when some was saved, or the plain download button with the bar reset to 0
            // when none was.
            tvDownload.setVisibility(View.GONE);
            ivDownLoading.setVisibility(View.GONE);
            tvInstall.setVisibility(View.GONE);
            flikerProgressBar.setVisibility(View.GONE);
            tvInfo.setVisibility(View.GONE);

            flikerProgressBar.setStop(false);

            if (GameDownloadStore.getInt(hotBean.game.gameId) != 0) {
                flikerProgressBar.setVisibility(View.VISIBLE);
                tvReceiving.setVisibility(View.VISIBLE);
                tvDownload.setVisibility(View.GONE);
                flikerProgressBar.setProgress(GameDownloadStore.getInt(hotBean.game.gameId));
                flikerProgressBar.setStop(true);
            } else {
                tvDownload.setVisibility(View.VISIBLE);
                tvReceiving.setVisibility(View.GONE);
                flikerProgressBar.setProgress(0.0F);
                flikerProgressBar.setVisibility(View.GONE);
            }
        } else if (MyApplication.downloadTasks.containsKey(hotBean.game.gameId)) {
            // A queued game shows the bar and leaves its progress value as it is.
            tvReceiving.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.GONE);
            flikerProgressBar.setVisibility(View.VISIBLE);
            tvInstall.setVisibility(View.GONE);
            ivDownLoading.setVisibility(View.GONE);
            tvInfo.setVisibility(View.GONE);
        } else if (hotBean.version != null && AppUtils.isAppInstalled(hotBean.version.appPackageName)) {
            // For an installed game the download button is visible, and its text was set to Open
            // above.
            tvReceiving.setVisibility(View.GONE);
            tvDownload.setVisibility(View.VISIBLE);
            flikerProgressBar.setVisibility(View.GONE);
            ivDownLoading.setVisibility(View.GONE);
            tvInfo.setVisibility(View.GONE);
            tvInstall.setVisibility(View.GONE);
        } else if (GameDownloadStore.getInt(hotBean.game.gameId) != 0) {
            // Saved progress that matched none of the cases above is treated as a paused download:
            // shown frozen and marked isStop, as in the first branch.
            tvReceiving.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.GONE);
            flikerProgressBar.setVisibility(View.VISIBLE);
            ivDownLoading.setVisibility(View.GONE);
            tvInfo.setVisibility(View.GONE);
            tvInstall.setVisibility(View.GONE);

            hotBean.isStop = true;

            flikerProgressBar.setProgress(GameDownloadStore.getInt(hotBean.game.gameId));
            flikerProgressBar.setStop(true);
        } else {
            // With no download record at all, only the download button shows.
            tvReceiving.setVisibility(View.GONE);
            tvDownload.setVisibility(View.VISIBLE);
            flikerProgressBar.setVisibility(View.GONE);
            ivDownLoading.setVisibility(View.GONE);
            tvInfo.setVisibility(View.GONE);
            tvInstall.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind because the lambdas capture this bind's bean and
        // position.
        ivDownLoading.setOnClickListener(v -> onStopClick(hotBean, position, v));

        // Retry clears isStop and posts the game id as DOWNLOAD_GET_GAME_INFO, the same message
        // the row's Download command sends.
        tvInfo.setOnClickListener(v -> {
            hotBean.isStop = false;
            EventBus.getDefault().send(hotBean.game.gameId, "DOWNLOAD_GET_GAME_INFO");
        });

        // The bar acts as a toggle. A stopped bar resumes the way retry does; a running one stops
        // the download in DownloadManager and posts TAG_STOP_ONE_DOWNLOAD_TASK.
        flikerProgressBar.setOnClickListener(v -> {
            if (flikerProgressBar.isStopped()) {
                hotBean.isStop = false;
                EventBus.getDefault().send(hotBean.game.gameId, "DOWNLOAD_GET_GAME_INFO");
            } else {
                DownloadManager.getInstance().stopDownload(hotBean.game.gameId);
                EventBus.getDefault().send(hotBean.game.gameId, "TAG_STOP_ONE_DOWNLOAD_TASK");
            }
        });

        // Brings the bar in line with the final isStop. For example, a hand-stopped row with no
        // saved progress got setStop(false) above and is set back to stopped here.
        flikerProgressBar.setStop(hotBean.isStop);

        // Installs only when the APK is complete and its file is found, then logs an install event
        // with "ranking" as the source.
        tvInstall.setOnClickListener(v -> {
            if (hotBean.version != null && ApkFileHelper.isApkDownloaded(hotBean.version.appPackageName)) {
                File apkFile = ApkFileHelper.getApkFile(hotBean.version.appPackageName);
                if (apkFile != null) {
                    AppUtils.installApp(apkFile);
                    Analytics.onEvent("install", hotBean.game.gameId, "ranking");
                }
            }
        });

        // The key is GameRankingNewVM's class name followed by the game id, which is the prefix
        // the fragment passes to removeByTag.
        GameDownloadViewBean viewBean = new GameDownloadViewBean();
        viewBean.flikerProgressBar = flikerProgressBar;
        DownloadManager.getInstance().addDownloadView(hotBean.game.gameId, GameRankingNewVM.class.getName() + hotBean.game.gameId, viewBean);
    }

    /**
     * Removes only the first queued request whose game id matches and refreshes that row; later
     * matches stay in the queue.
     */
    public final void removeDownloadRequest(int position, String gameId) {
        // A null or empty queue returns at once.
        if (!CollectionUtils.isNotEmpty(MyApplication.downloadRequests)) return;
        for (GameDownloadRequestBean requestBean : MyApplication.downloadRequests) {
            if (gameId.equals(requestBean.gameItem.id)) {
                MyApplication.downloadRequests.remove(requestBean);
                notifyItemChanged(position);
                // The loop ends right after the removal, so the for-each iterator is never
                // advanced over the changed list.
                break;
            }
        }
    }
}
