/*
 * Binds each row of the reservation ranking list after the default binding. It adds a medal for
 * the first three positions and sets the button text from the version or the reservation state. It
 * fills the cover, title, genres, release date and version label, then chooses one download state
 * by priority and wires the stop, resume, progress and install clicks. Download state comes from
 * GameDownloadManager, MyApplication.downloadTasks and downloadRequests, the progress kept in
 * GameDownloadStore and the bean's isStop flag, which the binding may set. The progress bar is
 * registered with GameDownloadManager under GameRankingReservationVM's class name plus the game
 * id.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.GameDownloadViewBean;
import com.garvivan.forum.entity.game.GameRankingReservationBean;
import com.garvivan.forum.viewmodel.game.GameRankingReservationVM;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.io.File;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

//预约
public class GameRankingReservationAdapter extends BindingRecyclerViewAdapter<GameRankingReservationItem> {
    /**
     * The bean comes from the item's beanLiveData; a null item or bean leaves the recycled views
     * as they were.
     */
    @Override
    public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, GameRankingReservationItem item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        if (item == null) return;
        final GameRankingReservationBean model = item.beanLiveData.get();
        if (model == null) return;
        // doing is true while GameDownloadManager reports the game as downloading. The first state
        // branch requires it to be false, and the third branch is taken when it is true.
        boolean doing = false;
        if (GameDownloadManager.getInstance().isDownloading(model.game.gameId)) {
            doing = true;
        }
        AppCompatImageView ivRankNumber = binding.getRoot().findViewById(R.id.iv_rank_number);
        ShapeTextView btOpenAdv = binding.getRoot().findViewById(R.id.bt_open_adv);
        FlikerProgressBar flikerProgressBar = binding.getRoot().findViewById(R.id.progess);
        ShapeTextView ivInstall = binding.getRoot().findViewById(R.id.iv_install);
        ShapeTextView ivResume = binding.getRoot().findViewById(R.id.iv_resume);
        ShapedImageView ivStop = binding.getRoot().findViewById(R.id.iv_stop);
        ShapeTextView tvHitName = binding.getRoot().findViewById(R.id.tv_hit_name);
        //设置排行
        if (position == 0) {
            // Medal images appear only for positions 0 to 2; other rows hide the view so a
            // recycled row loses its old medal.
            ivRankNumber.setVisibility(View.VISIBLE);
            ivRankNumber.setBackgroundResource(R.mipmap.first_pic);
        } else if (position == 1) {
            ivRankNumber.setVisibility(View.VISIBLE);
            ivRankNumber.setBackgroundResource(R.mipmap.second_pic);
        } else if (position == 2) {
            ivRankNumber.setVisibility(View.VISIBLE);
            ivRankNumber.setBackgroundResource(R.mipmap.third_pic);
        } else {
            ivRankNumber.setVisibility(View.GONE);
        }
        //设置预约状态
        if (model.version != null && !TextUtils.isEmpty(model.version.downUrl)) {
            // A version with a download URL turns the button into a launch button when the package
            // is installed and a download button otherwise.
            if (AppUtils.isAppInstalled(model.version.appPackageName)) {
                btOpenAdv.setText(StringUtils.getString(R.string.mlgb_start));
            } else {
                if (!StringUtils.isEmpty(model.version.downUrl)) {
                    btOpenAdv.setText(StringUtils.getString(R.string.mlgb_download));
                }
            }
        } else {
            // Without a version URL, the text follows the reservation: one string when BooleanUtil
            // reports subscribedFlag true, another otherwise. With no subscription the text is
            // left unchanged.
            if (model.subscription != null) {
                if (BooleanUtil.isTrue(model.subscription.subscribedFlag)) {
                    btOpenAdv.setText(StringUtils.getString(R.string.mlgb_open_adv));
                } else {
                    btOpenAdv.setText(StringUtils.getString(R.string.mlgb_closed_adv));
                }
            }
        }
        if (model.game != null) {
            ShapedImageView ivIcon = binding.getRoot().findViewById(R.id.iv_icon);
            if (model.game.landscapeImage != null) {
                // The loaded bitmap passes through ImageLoader.processBitmap; without a landscape
                // image the icon keeps its previous picture.
                ImageLoader.loadBitmap(Utils.getApp().getApplicationContext(), model.game.landscapeImage.src, ivIcon, bitmap ->
                ivIcon.setImageBitmap(ImageLoader.processBitmap(bitmap)));
            }
            AppCompatTextView title = binding.getRoot().findViewById(R.id.tv_title);
            title.setText(model.game.name);
            TextView tvDesc = binding.getRoot().findViewById(R.id.tv_desc);
            List<String> results = model.game.genres;
            // At most two genres are joined with " · ", so Strategy, Card, Puzzle becomes
            // "Strategy · Card". An empty list leaves the description as it was.
            if (results.size() > 0) {
                if (results.size() >= 2) {
                    results = results.subList(0, 2);
                }
                StringBuilder finalStr = new StringBuilder();
                for (int i = 0; i < results.size(); i++) {
                    String result = results.get(i);
                    if (i == results.size() - 1) {
                        finalStr.append(result);
                    } else {
                        finalStr.append(result).append(" · ");
                    }
                }
                tvDesc.setText(finalStr.toString());
            }
        }
        TextView tvYuDingTime = binding.getRoot().findViewById(R.id.tv_yu_ding_time);
        View divisionView = binding.getRoot().findViewById(R.id.dv_yd_line);
        TextView tvYuDingVersionStatue = binding.getRoot().findViewById(R.id.tv_version_statue);
        // With no subscription, the date, divider and version label keep their previous visibility
        // and text.
        if (model.subscription != null) {
            // The date shows only when releasedTime is non-empty. The value is parsed as epoch
            // milliseconds and printed as yyyy-MM-dd, and a non-numeric value makes Long.parseLong
            // throw NumberFormatException.
            tvYuDingTime.setVisibility(TextUtils.isEmpty(model.subscription.releasedTime) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(model.subscription.releasedTime)) {
                tvYuDingTime.setText(TimeUtils.millis2String(Long.parseLong(model.subscription.releasedTime), "yyyy-MM-dd"));
            }
            // The divider appears only when both the release date and the version attribute are
            // present.
            divisionView.setVisibility(TextUtils.isEmpty(model.subscription.releasedTime) || TextUtils.isEmpty(model.subscription.releaseVersionAttr) ? View.GONE : View.VISIBLE);
            tvYuDingVersionStatue.setVisibility(TextUtils.isEmpty(model.subscription.releaseVersionAttr) ? View.GONE : View.VISIBLE);
            // The version label text and color are only set when the attribute is present; the
            // download-state views and listeners below are applied either way.
            if (!StringUtils.isEmpty(model.subscription.releaseVersionAttr)) {
            String test = StringUtils.getString(R.string.mlgb_test);
            String alpha = StringUtils.getString(R.string.mlgb_alpha);
            String beta = StringUtils.getString(R.string.mlgb_beta);
            String beta_game = StringUtils.getString(R.string.mlgb_beta_game);
            String appVersionName = model.subscription.releaseVersionAttr;
            // The attribute is compared, ignoring case, with the localized test, alpha, beta and
            // beta-game strings. Test and both beta values show in red, alpha in the primary
            // color, and any other value keeps the label's previous text and color.
            if (test.equalsIgnoreCase(appVersionName)) {
                tvYuDingVersionStatue.setTextColor(ColorUtils.getColor(R.color.red));
                tvYuDingVersionStatue.setText(StringUtils.getString(R.string.mlgb_version_testing));
            } else if (alpha.equalsIgnoreCase(appVersionName)) {
                tvYuDingVersionStatue.setTextColor(ColorUtils.getColor(R.color.colorPrimary));
                tvYuDingVersionStatue.setText(StringUtils.getString(R.string.mlgb_apk));
            } else if (beta.equalsIgnoreCase(appVersionName) || beta_game.equalsIgnoreCase(appVersionName)) {
                tvYuDingVersionStatue.setTextColor(ColorUtils.getColor(R.color.red));
                tvYuDingVersionStatue.setText(StringUtils.getString(R.string.mlgb_version_beta));
            }
            }
        }
        //判断是否下载等显示
        if (model.version != null && GameStatusUtil.hasDownloadRecord(model.version.appPackageName) && GameDownloadStore.getInt(model.game.gameId) != 0
                && !MyApplication.downloadTasks.containsKey(model.game.gameId) && !model.isStop && !doing) {//队列中有，并且在下载管理中有进度，显示下载状态，非手动暂停，直接显示动态进度
            // Setting isStop here makes later binds skip this branch and land in the isStop branch
            // instead.
            tvHitName.setVisibility(View.VISIBLE);
            btOpenAdv.setVisibility(View.GONE);
            flikerProgressBar.setVisibility(View.VISIBLE);
            ivInstall.setVisibility(View.GONE);
            ivStop.setVisibility(View.GONE);
            ivResume.setVisibility(View.GONE);
            flikerProgressBar.setProgress(GameDownloadStore.getInt(model.game.gameId));
            model.isStop = true;
            flikerProgressBar.setStop(true);
        } else if (model.version != null && GameStatusUtil.isApkDownloaded(model.version.appPackageName) && !AppUtils.isAppInstalled(model.version.appPackageName)) {//已下载未安装，显示安装
            // A complete APK whose package is not installed shows only the install button.
            tvHitName.setVisibility(View.GONE);
            btOpenAdv.setVisibility(View.GONE);
            flikerProgressBar.setVisibility(View.GONE);
            ivInstall.setVisibility(View.VISIBLE);
            ivStop.setVisibility(View.GONE);
            ivResume.setVisibility(View.GONE);
        } else if (doing) {
            // While the game is downloading, only the stop view is shown.
            tvHitName.setVisibility(View.GONE);
            btOpenAdv.setVisibility(View.GONE);
            flikerProgressBar.setVisibility(View.GONE);
            ivInstall.setVisibility(View.GONE);
            ivResume.setVisibility(View.GONE);
            ivStop.setVisibility(View.VISIBLE);
        } else if (model.isStop) { //如果是手动暂停，显示继续下载状态，所有布局控件重置
            // With no saved progress, the bar is reset to 0 and hidden and the main button comes
            // back.
            ivStop.setVisibility(View.GONE);
            ivInstall.setVisibility(View.GONE);
            ivResume.setVisibility(View.GONE);
            flikerProgressBar.setVisibility(View.GONE);
            flikerProgressBar.setStop(false);
            if (GameDownloadStore.getInt(model.game.gameId) != 0) {
                flikerProgressBar.setVisibility(View.VISIBLE);
                tvHitName.setVisibility(View.VISIBLE);
                btOpenAdv.setVisibility(View.GONE);
                flikerProgressBar.setProgress(GameDownloadStore.getInt(model.game.gameId));
                flikerProgressBar.setStop(true);
            } else {
                btOpenAdv.setVisibility(View.VISIBLE);
                tvHitName.setVisibility(View.GONE);
                flikerProgressBar.setProgress(0f);
                flikerProgressBar.setVisibility(View.GONE);
            }
        } else if (MyApplication.downloadTasks.containsKey(model.game.gameId)) {//队列中有
            // The bar is shown without giving it a new progress value.
            tvHitName.setVisibility(View.VISIBLE);
            btOpenAdv.setVisibility(View.GONE);
            flikerProgressBar.setVisibility(View.VISIBLE);
            ivInstall.setVisibility(View.GONE);
            ivStop.setVisibility(View.GONE);
            ivResume.setVisibility(View.GONE);
        } else if (model.version != null && AppUtils.isAppInstalled(model.version.appPackageName)) {//当app存在时，显示启动状态
            // For an installed game the main button is visible; its text was set above to the
            // launch string when the version has a download URL.
            tvHitName.setVisibility(View.GONE);
            btOpenAdv.setVisibility(View.VISIBLE);
            flikerProgressBar.setVisibility(View.GONE);
            ivStop.setVisibility(View.GONE);
            ivResume.setVisibility(View.GONE);
            ivInstall.setVisibility(View.GONE);
        } else if (GameDownloadStore.getInt(model.game.gameId) != 0) {//有进度，显示暂停的进度
            // Like the first branch but without its other conditions: the saved progress is shown
            // frozen and isStop is set.
            tvHitName.setVisibility(View.VISIBLE);
            btOpenAdv.setVisibility(View.GONE);
            flikerProgressBar.setVisibility(View.VISIBLE);
            ivStop.setVisibility(View.GONE);
            ivResume.setVisibility(View.GONE);
            ivInstall.setVisibility(View.GONE);
            model.isStop = true;
            flikerProgressBar.setProgress(GameDownloadStore.getInt(model.game.gameId));
            flikerProgressBar.setStop(true);
        } else {
            // With no download record, only the main button shows.
            tvHitName.setVisibility(View.GONE);
            btOpenAdv.setVisibility(View.VISIBLE);
            flikerProgressBar.setVisibility(View.GONE);
            ivStop.setVisibility(View.GONE);
            ivResume.setVisibility(View.GONE);
            ivInstall.setVisibility(View.GONE);
        }
        // Listeners are set on every bind because the lambdas capture this bind's model and
        // position.
        ivStop.setOnClickListener(v -> onStopClick(model, position, v));

        // Resume clears isStop and posts the game id as DOWNLOAD_GET_GAME_INFO.
        ivResume.setOnClickListener(v -> {
            model.isStop = false;
            EventBus.getDefault().send(model.game.gameId, "DOWNLOAD_GET_GAME_INFO");
        });
        // A stopped bar resumes the way ivResume does; a running one stops the download in
        // GameDownloadManager and posts TAG_STOP_ONE_DOWNLOAD_TASK.
        flikerProgressBar.setOnClickListener(v -> {
            if (flikerProgressBar.isStopped()) {
                model.isStop = false;
                EventBus.getDefault().send(model.game.gameId, "DOWNLOAD_GET_GAME_INFO");
            } else {
                GameDownloadManager.getInstance().stopDownload(model.game.gameId);
                EventBus.getDefault().send(model.game.gameId, "TAG_STOP_ONE_DOWNLOAD_TASK");
            }
        });
        // Brings the bar in line with the final isStop. For example, a hand-stopped row with no
        // saved progress got setStop(false) above and is marked stopped again here.
        flikerProgressBar.setStop(model.isStop);
        // Installs only when the APK is complete and its file is found, then logs an install event
        // with "ranking" as the source, as the new-games list does.
        ivInstall.setOnClickListener(v -> {
            if (model.version != null && GameStatusUtil.isApkDownloaded(model.version.appPackageName)) {
                File file = GameStatusUtil.getApkFile(model.version.appPackageName);
                if (file != null) {
                    AppUtils.installApp(file);
                    Analytics.onEvent("install", model.game.gameId, "ranking");
                }
            }
        });
        // The key starts with GameRankingReservationVM's class name, followed by the game id.
        GameDownloadViewBean t = new GameDownloadViewBean();
        t.flikerProgressBar = flikerProgressBar;
        GameDownloadManager.getInstance().addDownloadView(model.game.gameId, GameRankingReservationVM.class.getName() + model.game.gameId, t);
    }

    /**
     * Marks the row as stopped before dropping its queued request, so the rebind from
     * notifyItemChanged cannot take the first state branch.
     */
    private void onStopClick(GameRankingReservationBean model, int position, View v) {
        model.isStop = true;
        removeDownloadRequest(position, model.game.gameId);
    }

    /**
     * Removes only the first queued request whose game id matches and refreshes that row; later
     * matches stay in the queue.
     */
    public final void removeDownloadRequest(int position, String gameId) {
        if (CollectionUtils.isNotEmpty(MyApplication.downloadRequests)) {
            for (GameDownloadRequestBean bean : MyApplication.downloadRequests) {
                if (gameId.equals(bean.gameItem.id)) {
                    MyApplication.downloadRequests.remove(bean);
                    this.notifyItemChanged(position);
                    // The loop stops right after the removal, so the for-each iterator is never
                    // advanced over the changed list.
                    break;
                }
            }
        }
    }
}
