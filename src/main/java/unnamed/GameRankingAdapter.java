/*
 * Binds each row of a game ranking list. Besides the data-binding variables, it fills the icon,
 * the title, up to two genre tags, a rank badge for the first three rows and the label views, then
 * decides which download control the row shows. That choice reads download state from
 * DownloadManager, ApkFileHelper, GameDownloadStore progress, the shared
 * MyApplication.downloadTasks map and the item's isStop flag, which the binding itself may change.
 * Click listeners post EventBus messages, pause downloads or install the APK, and each bind ends
 * by registering the row's progress bar with DownloadManager.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.GameDownloadViewBean;
import com.garvivan.forum.entity.game.GameRankingHotBean;
import com.garvivan.forum.viewmodel.game.GameRankingHotVM;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.io.File;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class GameRankingAdapter extends BindingRecyclerViewAdapter<GameRankingHotItemViewModel> {

    @Override
    public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, GameRankingHotItemViewModel item) {
        // Runs the standard binding first so the layout's variables are set even when this method
        // returns early.
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        if (item != null) {
            { //binding info.
                // With no bean, the method returns before touching any view, so a recycled row
                // keeps whatever its previous binding set.
                if(item.data.get() == null){
                    return;
                }
                GameRankingHotBean info = item.data.get();
                if (info == null) return;
                // Read once per bind. A finished download skips the resume branch below and,
                // unless an install is pending, shows the cancel button.
                boolean downloadFinish = DownloadManager.getInstance().isDownloadFinished(info.game.gameId);
                final AppCompatImageView rankTag = binding.getRoot().findViewById(R.id.item_ranking_icon);
                final FlikerProgressBar flikerProgressBar = binding.getRoot().findViewById(R.id.fprv_downloading);
                final ShapeTextView btnRetry = binding.getRoot().findViewById(R.id.tv_item_ranking_download_retry);
                final ShapeTextView btnDownloadRanking = binding.getRoot().findViewById(R.id.item_ranking_download);
                final ShapeTextView btnInstallRanking = binding.getRoot().findViewById(R.id.item_ranking_install);
                final ShapedImageView btnCancelDownloadRanking = binding.getRoot().findViewById(R.id.ranking_iv_cancel);
                final ShapeTextView tvDownloading = binding.getRoot().findViewById(R.id.tvDownloading);
                // Installed apps show the play text. Other apps show the download text.
                if (info.version != null) {
                    if (AppUtils.isAppInstalled(info.version.appPackageName)) {
                        btnDownloadRanking.setText(StringUtils.getString(R.string.plays));
                    } else {
                        btnDownloadRanking.setText(StringUtils.getString(R.string.download));
                    }
                } else {
                    btnDownloadRanking.setText(StringUtils.getString(R.string.download));
                }
                // Only the first three positions get a badge (cate_1 to cate_3). Every other row
                // is set to GONE so that a recycled view which showed a badge loses it.
                if (position == 0) {
                    rankTag.setVisibility(View.VISIBLE);
                    rankTag.setBackgroundResource(R.drawable.cate_1);
                } else if (position == 1) {
                    rankTag.setVisibility(View.VISIBLE);
                    rankTag.setBackgroundResource(R.drawable.cate_2);
                } else if (position == 2) {
                    rankTag.setVisibility(View.VISIBLE);
                    rankTag.setBackgroundResource(R.drawable.cate_3);
                } else {
                    rankTag.setVisibility(View.GONE);
                }
                final ShapedImageView gameRankingIcon =
                        binding.getRoot().findViewById(R.id.iv_item_ranking_icon);
                final TextView gameRankingName =
                        binding.getRoot().findViewById(R.id.item_ranking_text_title);
                final TextView gameRankingTag =
                        binding.getRoot().findViewById(R.id.item_ranking_text_tag);
                if(info.game != null) {
                    // The bitmap passed back by the loader goes through
                    // ImageLoader.transformBitmap before display. With no landscape image, the
                    // icon is left as it was.
                    if(info.game.landscapeImage != null) {
                        ImageLoader.loadImage(Utils.getApp().getApplicationContext(),info.game.landscapeImage.src,gameRankingIcon,bitmap -> {
                            gameRankingIcon.setImageBitmap(ImageLoader.transformBitmap(bitmap));
                        });
                    }
                    gameRankingName.setText(info.game.name);
                    List<String> tags = info.game.genres;
                    // With an empty list, the tag text is not set. For ["RPG", "Action",
                    // "Puzzle"], the list is cut to its first two entries and joined as "RPG ·
                    // Action"; a single tag appears alone with no separator.
                    if (tags.size() > 0) {
                        //used to render item that we can show only two tags.
                        if (tags.size() >= 2) {
                            tags = tags.subList(0, 2);
                        }
                        StringBuilder calculatedGameTags = new StringBuilder();
                        for (int i = 0; i < tags.size(); i++) {
                            String tag = tags.get(i);
                            // The separator goes after every tag except the last.
                            if (i == tags.size() - 1) {
                                calculatedGameTags.append(tag);
                            } else {
                                calculatedGameTags.append(tag);
                                calculatedGameTags.append(" · ");
                            }
                        }
                        gameRankingTag.setText(calculatedGameTags.toString());
                    }
                }
                final ShapeTextView tvItemIsNew = binding.getRoot().findViewById(R.id.tv_item_new);
                final TextView tvMola = binding.getRoot().findViewById(R.id.tv_item_ranking_mola_exclusive);
                final TextView tvPopular = binding.getRoot().findViewById(R.id.tv_item_ranking_popular);
                // Without labels, both label views are hidden.
                if (info.labels != null) {
                    tvMola.setVisibility(info.labels.molaExclusive ? View.VISIBLE : View.GONE);
                    tvPopular.setVisibility(info.labels.popular ? View.VISIBLE : View.GONE);
                } else {
                    tvMola.setVisibility(View.GONE);
                    tvPopular.setVisibility(View.GONE);
                }
                // Resume case: the package is downloadable, saved progress is non-zero, no task is
                // running in downloadTasks, and the item is neither stopped nor finished. The bar
                // shows the saved progress as paused, and info.isStop is set so that later binds
                // of this item take the stopped branch instead.
                if (info.version != null && ApkFileHelper.isDownloadable(info.version.appPackageName) && GameDownloadStore.getInt(info.game.gameId) != 0 && !(MyApplication.downloadTasks.containsKey(info.game.gameId)) && !info.isStop && !downloadFinish) {
                    tvDownloading.setVisibility(View.VISIBLE);
                    btnDownloadRanking.setVisibility(View.GONE);
                    flikerProgressBar.setVisibility(View.VISIBLE);
                    btnInstallRanking.setVisibility(View.GONE);
                    btnCancelDownloadRanking.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.GONE);
                    flikerProgressBar.setProgress(GameDownloadStore.getInt(info.game.gameId));
                    info.isStop = true;
                    flikerProgressBar.setStop(info.isStop);
                } else {
                    // A downloaded APK whose package is not installed takes priority over every
                    // remaining state.
                    if (info.version != null && ApkFileHelper.isApkDownloaded(info.version.appPackageName) && !AppUtils.isAppInstalled(info.version.appPackageName)) {
                        //show install button.
                        tvDownloading.setVisibility(View.GONE);
                        btnDownloadRanking.setVisibility(View.GONE);
                        flikerProgressBar.setVisibility(View.GONE);
                        btnInstallRanking.setVisibility(View.VISIBLE);
                        btnCancelDownloadRanking.setVisibility(View.GONE);
                        btnRetry.setVisibility(View.GONE);
                    } else {
                        if(downloadFinish){
                            //show cancel button.
                            tvDownloading.setVisibility(View.GONE);
                            btnDownloadRanking.setVisibility(View.GONE);
                            flikerProgressBar.setVisibility(View.GONE);
                            btnInstallRanking.setVisibility(View.GONE);
                            btnRetry.setVisibility(View.GONE);
                            btnCancelDownloadRanking.setVisibility(View.VISIBLE);
                        }else if(info.isStop){
                            btnCancelDownloadRanking.setVisibility(View.GONE);
                            btnRetry.setVisibility(View.GONE);
                            btnInstallRanking.setVisibility(View.GONE);
                            flikerProgressBar.setStop(false);
                            if(GameDownloadStore.getInt(info.game.gameId) != 0){
                                flikerProgressBar.setVisibility(View.VISIBLE);
                                tvDownloading.setVisibility(View.VISIBLE);
                                btnDownloadRanking.setVisibility(View.GONE);
                                flikerProgressBar.setProgress(GameDownloadStore.getInt(info.game.gameId));
                                flikerProgressBar.setStop(true);
                            }else{
                                btnDownloadRanking.setVisibility(View.VISIBLE);
                                tvDownloading.setVisibility(View.GONE);
                                flikerProgressBar.setProgress(0.0F);
                                flikerProgressBar.setVisibility(View.GONE);
                            }
                        }else if (MyApplication.downloadTasks.containsKey(info.game.gameId)) {
                            tvDownloading.setVisibility(View.VISIBLE);
                            btnDownloadRanking.setVisibility(View.GONE);
                            flikerProgressBar.setVisibility(View.VISIBLE);
                            btnInstallRanking.setVisibility(View.GONE);
                            btnCancelDownloadRanking.setVisibility(View.GONE);
                            btnRetry.setVisibility(View.GONE);
                        } else {
                            // An installed package keeps the download button, whose text was set
                            // to the play string earlier.
                            if (info.version != null && AppUtils.isAppInstalled(info.version.appPackageName)) {
                                //show download button with  message "Plays".
                                tvDownloading.setVisibility(View.GONE);
                                btnDownloadRanking.setVisibility(View.VISIBLE);
                                flikerProgressBar.setVisibility(View.GONE);
                                btnCancelDownloadRanking.setVisibility(View.GONE);
                                btnRetry.setVisibility(View.GONE);
                                btnInstallRanking.setVisibility(View.GONE);
                            } else {
                                // Saved progress without a running task is shown as a paused bar
                                // and marks the item stopped, as in the resume case above.
                                if (GameDownloadStore.getInt(info.game.gameId) != 0) {
                                    tvDownloading.setVisibility(View.VISIBLE);
                                    btnDownloadRanking.setVisibility(View.GONE);
                                    flikerProgressBar.setVisibility(View.VISIBLE);
                                    btnCancelDownloadRanking.setVisibility(View.GONE);
                                    btnRetry.setVisibility(View.GONE);
                                    btnInstallRanking.setVisibility(View.GONE);
                                    info.isStop = true;
                                    flikerProgressBar.setProgress(GameDownloadStore.getInt(info.game.gameId));
                                    flikerProgressBar.setStop(true);
                                } else {
                                    tvDownloading.setVisibility(View.GONE);
                                    btnDownloadRanking.setVisibility(View.VISIBLE);
                                    flikerProgressBar.setVisibility(View.GONE);
                                    btnCancelDownloadRanking.setVisibility(View.GONE);
                                    btnRetry.setVisibility(View.GONE);
                                    btnInstallRanking.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
                // Cancel marks the item stopped and removes its queued request, which refreshes
                // the row at the position captured at bind time.
                btnCancelDownloadRanking.setOnClickListener(v -> {
                    onDownloadButtonClick(info, position, v);
                });
                // Retry clears the stopped flag and posts the game id under the
                // DOWNLOAD_GET_GAME_INFO tag.
                btnRetry.setOnClickListener((View.OnClickListener) v -> {
                    info.isStop = false;
                    EventBus.getDefault().send(info.game.gameId, "DOWNLOAD_GET_GAME_INFO");
                });
                // The bar toggles. A stopped bar clears the flag and posts the same message as
                // retry; a running bar pauses the download in DownloadManager and posts the game
                // id under TAG_STOP_ONE_DOWNLOAD_TASK.
                flikerProgressBar.setOnClickListener(v -> {
                    if (flikerProgressBar.isStopped()) {
                        info.isStop = false;
                        EventBus.getDefault().send(info.game.gameId, "DOWNLOAD_GET_GAME_INFO");
                    } else {
                        DownloadManager.getInstance().pauseDownload(info.game.gameId);
                        EventBus.getDefault().send(info.game.gameId, "TAG_STOP_ONE_DOWNLOAD_TASK");
                    }
                });
                // Applied after all branches so the bar's paused look matches info.isStop,
                // overriding the setStop(false) in the stopped branch. For example, a stopped item
                // with zero progress ends with setStop(true) on its hidden bar.
                flikerProgressBar.setStop(info.isStop);

                // The APK is checked again at click time rather than reusing the bind-time result,
                // and the install event is tracked only when a file is returned.
                btnInstallRanking.setOnClickListener(v -> {
                    if (info.version != null) {
                        if (ApkFileHelper.isApkDownloaded(info.version.appPackageName)) {
                            File file = ApkFileHelper.getApkFile(info.version.appPackageName);
                            if (file != null) {
                                AppUtils.installApp(file);
                                Analytics.trackEvent("install", info.game.gameId, "ranking");
                            }
                        }
                    }
                });
                // Registers this row's progress bar with the download manager under the view model class
                // name plus the game id.
                GameDownloadViewBean gameDownloadRankingBean = new GameDownloadViewBean();
                gameDownloadRankingBean.flikerProgressBar = flikerProgressBar;
                // For game id "42", the key is the GameRankingHotVM class name with "42" appended;
                // the bean carries only the progress bar.
                DownloadManager.getInstance().registerView(info.game.gameId,GameRankingHotVM.class.getName()+info.game.gameId, gameDownloadRankingBean);
            }
        }
    }

    /**
     * Removes the first queued request whose gameItem id equals downloadId and notifies the row so
     * it rebinds; a null or empty list, or no match, changes nothing. The loop stops right after
     * the removal, since continuing a for-each over a list just modified is not allowed for the
     * standard fail-fast collections.
     */
    public final void removeDownloadRequest(int position, String downloadId) {
        if (CollectionUtils.isNotEmpty(MyApplication.downloadRequests)) {
            for (GameDownloadRequestBean request : MyApplication.downloadRequests) {
                if (downloadId.equals(request.gameItem.id)) {
                    MyApplication.downloadRequests.remove(request);
                    notifyItemChanged(position);
                    break;
                }
            }
        }
    }

    /**
     * Setting isStop before the removal means the rebind that notifyItemChanged triggers already
     * sees the item as stopped.
     */
    private void onDownloadButtonClick(final GameRankingHotBean infoBean, final int position, final View v) {
        infoBean.isStop = true;
        removeDownloadRequest(position, infoBean.game.gameId);
    }

}
