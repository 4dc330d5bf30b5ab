/*
 * Binds a coming-soon games list that mixes two kinds of rows: date headers and game rows. A date
 * header shows a "today" string, a yyyy-MM-dd date, or a "six months later" string. A game row
 * fills its image, genres, reserve count and release hour. It then chooses which action view is
 * visible from the download state read from GameDownloadManager, ApkFileHelper, GameDownloadStore
 * and the shared MyApplication.downloadTasks map. bean.isStop is state that both the binder and
 * the click handlers write. The progress bar is registered with GameDownloadManager on every bind.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GameBeComingSoonItemBean;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.GameDownloadViewBean;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;

import java.io.File;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Items are TaggedViewModel. Only ReleaseDateItem and GameItem get manual view updates; any other
 * item gets only the superclass binding.
 */
public class ComingSoonGameAdapter extends BindingRecyclerViewAdapter<TaggedViewModel> {

    /**
     * Requires API 26, so lint flags callers that may run on older platforms.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindBinding(
            @NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, TaggedViewModel item) {
        // The superclass sets the binding variable before the manual view changes below run.
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        // A null item gets nothing beyond the superclass bind.
        if (item == null) {
            return;
        }
        if (item instanceof ReleaseDateItem) {
            ReleaseDateItem releaseDateItem = (ReleaseDateItem) item;
            AppCompatTextView tvTime = binding.getRoot().findViewById(R.id.tv_time);
            View topConnectionViewId = binding.getRoot().findViewById(R.id.top_line_iv);
            // The first row hides the top connector. INVISIBLE keeps its space, so the layout does
            // not shift between the first row and later rows.
            topConnectionViewId.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            // When no release time is set, tvTime is not touched, so it keeps the text from the
            // last bind of this view.
            if(releaseDateItem.releaseTime.get() != null) {
                // The value is epoch milliseconds, which DateUtils.isToday expects.
                long time = releaseDateItem.releaseTime.get();
                boolean isToday = DateUtils.isToday(time);
                boolean sixMonth = DateFormatter.isInSixMonths(time);
                Logger.debug("time======" + time + ", isToday=" + isToday + ", isInSixMonth=" + sixMonth);
                // Today is tested first, so a timestamp from today shows the today string even if
                // it is also within six months. For example, a time 40 days away that passes
                // isInSixMonths shows as yyyy-MM-dd.
                if(isToday) {
                    tvTime.setText(Utils.getApp().getApplicationContext().getString(R.string.details_line_today));
                } else if(sixMonth) {
                    tvTime.setText(TimeUtils.millis2String(time, "yyyy-MM-dd"));
                } else {
                    tvTime.setText(Utils.getApp().getApplicationContext().getString(R.string.six_month_later));
                }
            }
        } else if (item instanceof GameItem) {
            // A null gameInfo skips all game-row binding, including the listeners and the bindView
            // registration.
            GameBeComingSoonItemBean bean = ((GameItem) item).gameInfo.get();
            if (bean == null) return;
            // Read once and reused by the state branches below.
            boolean isCompleted = GameDownloadManager.getInstance().isCompleted(bean.gameId);
            AppCompatTextView tvAlreadyOn = binding.getRoot().findViewById(R.id.tv_already_on);
            AppCompatTextView tvReserveCount = binding.getRoot().findViewById(R.id.tv_reserve_count);
            AppCompatTextView tvGameName = binding.getRoot().findViewById(R.id.tv_game_name);
            AppCompatTextView tvReleaseTime = binding.getRoot().findViewById(R.id.tv_releases_on);
            ShapeTextView tvGameType1 = binding.getRoot().findViewById(R.id.tv_game_type1);
            ShapeTextView tvGameType2 = binding.getRoot().findViewById(R.id.tv_game_type2);
            ShapeTextView tvGameType3 = binding.getRoot().findViewById(R.id.tv_game_type3);
            ShapeTextView tvAppointmentStatus = binding.getRoot().findViewById(R.id.tv_appointment_status);
            RoundedImageView ivPicture = binding.getRoot().findViewById(R.id.iv_picture);
            FlikerProgressBar releaseProgress = binding.getRoot().findViewById(R.id.release_progress);
            TextView tvResume = binding.getRoot().findViewById(R.id.tv_resume);
            TextView tvInstall = binding.getRoot().findViewById(R.id.tv_install);
            ShapedImageView release_stop = binding.getRoot().findViewById(R.id.release_stop);
            TextView tv_release = binding.getRoot().findViewById(R.id.tv_release);

            // With no landscape image, the picture is cleared so the recycled view does not show
            // an earlier game's image. A loaded bitmap goes through processBitmap before it is
            // set.
            if (bean.landscapeImage != null) {
                ImageLoader.loadImage(Utils.getApp().getApplicationContext(), bean.landscapeImage.src, ivPicture, bitmap -> {
                    ivPicture.setImageBitmap(ImageLoader.processBitmap(bitmap));
                });
            } else {
                ivPicture.setImageDrawable(null);
            }

            // A row that is not subscribable gets a white-text teal button. It reads "open" if the
            // package is installed, otherwise "download" if a URL exists, otherwise empty text.
            if (!BooleanUtil.isTrue(bean.subscribable)) {
                if (AppUtils.isAppInstalled(bean.appPackageName)) {
                    tvAppointmentStatus.setText(StringUtils.getString(R.string.open));
                } else if (!StringUtils.isEmpty(bean.downloadUrl)) {
                    tvAppointmentStatus.setText(StringUtils.getString(R.string.tv_download_word));
                } else {
                    tvAppointmentStatus.setText("");
                }
                tvAppointmentStatus.setTextColor(ColorUtils.getColor(R.color.white));
                // The shape builder is changed first; applyTo must follow so the new fill is drawn
                // on the view.
                ShapeBuilder builder = tvAppointmentStatus.getShapeBuilder();
                builder.setSolidColor(ColorUtils.getColor(R.color.color_12D3C3));
                builder.applyTo(tvAppointmentStatus);
            } else {
                // With subscribedFlag true, the button shows the cancel text in white on
                // color_7B9388. With it false, it shows the reservation text in color_12D3C3 on
                // white.
                tvAppointmentStatus.setText(bean.subscribedFlag ? StringUtils.getString(R.string.appointment_cancel) : StringUtils.getString(R.string.details_reservation));
                tvAppointmentStatus.setTextColor(bean.subscribedFlag ? ColorUtils.getColor(R.color.white) : ColorUtils.getColor(R.color.color_12D3C3));
                ShapeBuilder builder = tvAppointmentStatus.getShapeBuilder();
                builder.setSolidColor(bean.subscribedFlag ? ColorUtils.getColor(R.color.color_7B9388) : ColorUtils.getColor(R.color.white));
                builder.applyTo(tvAppointmentStatus);
            }
            String releaseVersionAttr = bean.releaseVersionAttr;
            String releaseVersionAttrCBT = StringUtils.getString(R.string.releaseVersionAttrCBT);
            String releaseVersionAttrIOS = StringUtils.getString(R.string.releaseVersionAttrIOS);
            String releaseVersionAttrPreheat = StringUtils.getString(R.string.releaseVersionAttrPreheat);

            String releaseVersionAttrOfficial = StringUtils.getString(R.string.releaseVersionAttrOfficial);
            // The server value is compared with localized resource strings, so it must match the
            // current locale's text. TextUtils.equals accepts null, so a null attribute falls to
            // the final branch. Every value other than official or CBT gets the orange background.
            if (TextUtils.equals(releaseVersionAttrOfficial, releaseVersionAttr)) {
                tvAlreadyOn.setBackgroundResource(R.drawable.shape_game_region_purple_bg);
            } else if (TextUtils.equals(releaseVersionAttrCBT, releaseVersionAttr)) {
                tvAlreadyOn.setBackgroundResource(R.drawable.shape_game_region_blue_bg);
            } else if (TextUtils.equals(releaseVersionAttrIOS, releaseVersionAttr) || TextUtils.equals(releaseVersionAttrPreheat, releaseVersionAttr)) {
                tvAlreadyOn.setBackgroundResource(R.drawable.shape_game_region_orange_bg);
            } else {
                tvAlreadyOn.setBackgroundResource(R.drawable.shape_game_region_orange_bg);
            }
            int subscribeCount = bean.subscribeCount;
            // The count sits between two resource strings. For example, subscribeCount 25 gives
            // prefix + "25" + suffix.
            tvReserveCount.setText(StringUtils.getString(R.string.subscription_count) + subscribeCount + StringUtils.getString(R.string.human));
            tvGameName.setText(bean.name);
            // Only hour and minute are shown here; the date comes from the header row.
            tvReleaseTime.setText(TimeUtils.millis2String(bean.releasedTime, "HH:mm"));
            List<String> gameGenreList = bean.gameGenreList;
            // At most three genre tags are shown. With four genres, the fourth is ignored. Every
            // branch sets all three visibilities, so a recycled row never keeps tags from an
            // earlier game.
            if (CollectionUtils.isNotEmpty(gameGenreList)) {
                if (gameGenreList.size() == 1) {
                    tvGameType1.setVisibility(View.VISIBLE);
                    tvGameType1.setText(gameGenreList.get(0));
                    tvGameType2.setVisibility(View.GONE);
                    tvGameType3.setVisibility(View.GONE);
                } else if (gameGenreList.size() == 2) {
                    tvGameType1.setVisibility(View.VISIBLE);
                    tvGameType1.setText(gameGenreList.get(0));
                    tvGameType2.setVisibility(View.VISIBLE);
                    tvGameType2.setText(gameGenreList.get(1));
                    tvGameType3.setVisibility(View.GONE);
                } else {
                    tvGameType1.setVisibility(View.VISIBLE);
                    tvGameType1.setText(gameGenreList.get(0));
                    tvGameType2.setVisibility(View.VISIBLE);
                    tvGameType2.setText(gameGenreList.get(1));
                    tvGameType3.setVisibility(View.VISIBLE);
                    tvGameType3.setText(gameGenreList.get(2));
                }
            } else {
                tvGameType1.setVisibility(View.GONE);
                tvGameType2.setVisibility(View.GONE);
                tvGameType3.setVisibility(View.GONE);
            }
            // Set on every bind, so the tag always matches the bean now shown.
            tvAppointmentStatus.setTag(bean.downloadUrl);

            // This state needs all five conditions: an APK is being downloaded, stored progress is
            // nonzero, there is no entry in downloadTasks, the bean is not stopped, and the
            // download is not complete. The stored progress is then shown paused, and isStop is
            // set so later binds take the isStop branch.
            if (ApkFileHelper.isApkDownloading(bean.appPackageName) &&
                    GameDownloadStore.getInt(bean.gameId) != 0
                    && !MyApplication.downloadTasks.containsKey(bean.gameId)
                    && !bean.isStop && !isCompleted) {
                tv_release.setVisibility(View.VISIBLE);
                tvAppointmentStatus.setVisibility(View.GONE);
                releaseProgress.setVisibility(View.VISIBLE);
                tvInstall.setVisibility(View.GONE);
                release_stop.setVisibility(View.GONE);
                tvResume.setVisibility(View.GONE);
                int n = GameDownloadStore.getInt(bean.gameId);
                releaseProgress.setProgress(n);
                bean.isStop = true;
                releaseProgress.setStop(true);
            } else {
                // A downloaded APK for an app that is not installed leaves only the install action
                // visible.
                if (ApkFileHelper.hasApkFile(bean.appPackageName) && !AppUtils.isAppInstalled(bean.appPackageName)) {
                    tv_release.setVisibility(View.GONE);
                    tvAppointmentStatus.setVisibility(View.GONE);
                    releaseProgress.setVisibility(View.GONE);
                    tvInstall.setVisibility(View.VISIBLE);
                    release_stop.setVisibility(View.GONE);
                    tvResume.setVisibility(View.GONE);
                } else {
                    // A completed download leaves only the release_stop view visible.
                    if (isCompleted) {
                        tv_release.setVisibility(View.GONE);
                        tvAppointmentStatus.setVisibility(View.GONE);
                        releaseProgress.setVisibility(View.GONE);
                        tvInstall.setVisibility(View.GONE);
                        tvResume.setVisibility(View.GONE);
                        release_stop.setVisibility(View.VISIBLE);
                    } else {
                        // For a stopped bean, nonzero stored progress shows a paused bar at that
                        // value. Zero resets the bar to 0 and brings back the appointment button.
                        if (bean.isStop) {
                            release_stop.setVisibility(View.GONE);
                            tvInstall.setVisibility(View.GONE);
                            tvResume.setVisibility(View.GONE);
                            releaseProgress.setStop(false);
                            if (GameDownloadStore.getInt(bean.gameId) != 0) {

                                tvAppointmentStatus.setVisibility(View.GONE);
                                releaseProgress.setVisibility(View.VISIBLE);
                                tv_release.setVisibility(View.VISIBLE);
                                int n2 = GameDownloadStore.getInt(bean.gameId);
                                releaseProgress.setProgress(n2);
                                releaseProgress.setStop(true);
                            } else {
                                tvAppointmentStatus.setVisibility(View.VISIBLE);
                                tv_release.setVisibility(View.GONE);
                                releaseProgress.setVisibility(View.GONE);
                                releaseProgress.setProgress(0);
                            }
                        } else if (!MyApplication.downloadTasks.containsKey(bean.gameId)) {
                            if (!AppUtils.isAppInstalled(bean.appPackageName)) {
                                if (GameDownloadStore.getInt(bean.gameId) != 0) {
                                    tv_release.setVisibility(View.VISIBLE);
                                    tvAppointmentStatus.setVisibility(View.GONE);
                                    releaseProgress.setVisibility(View.VISIBLE);
                                    release_stop.setVisibility(View.GONE);
                                    tvResume.setVisibility(View.GONE);
                                    tvInstall.setVisibility(View.GONE);

                                    int n2 = GameDownloadStore.getInt(bean.gameId);
                                    bean.isStop = true;
                                    releaseProgress.setProgress(n2);
                                    releaseProgress.setStop(true);
                                } else {
                                    tv_release.setVisibility(View.GONE);
                                    tvAppointmentStatus.setVisibility(View.VISIBLE);
                                    releaseProgress.setVisibility(View.GONE);
                                    release_stop.setVisibility(View.GONE);
                                    tvResume.setVisibility(View.GONE);
                                    tvInstall.setVisibility(View.GONE);
                                }
                            } else {
                                tv_release.setVisibility(View.GONE);
                                tvAppointmentStatus.setVisibility(View.VISIBLE);
                                releaseProgress.setVisibility(View.GONE);
                                release_stop.setVisibility(View.GONE);
                                tvResume.setVisibility(View.GONE);
                                tvInstall.setVisibility(View.GONE);
                            }
                        } else {
                            // A task exists in downloadTasks, so the running bar is shown. Its
                            // value is not set here; it is left to the view registered through
                            // bindView below.
                            tv_release.setVisibility(View.VISIBLE);
                            tvAppointmentStatus.setVisibility(View.GONE);
                            releaseProgress.setVisibility(View.VISIBLE);
                            tvInstall.setVisibility(View.GONE);
                            release_stop.setVisibility(View.GONE);
                            tvResume.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Listeners are replaced on every bind, so each one captures the bean and position of
            // the row now shown.
            release_stop.setOnClickListener(v -> stopDownload(bean, position, v));
            tvResume.setOnClickListener(v -> {
                bean.isStop = false;
                // Resuming clears isStop and posts the gameId under the DOWNLOAD_GET_GAME_INFO
                // tag.
                EventBus.getDefault().send(bean.gameId, "DOWNLOAD_GET_GAME_INFO");
            });
            releaseProgress.setOnClickListener(v -> {
                // Tapping the bar toggles its state. A stopped bar resumes the same way as
                // tvResume. A running bar pauses through the manager and posts bean.id, not
                // gameId, under the stop tag.
                if (releaseProgress.isStopped()) {
                    bean.isStop = false;
                    EventBus.getDefault().send(bean.gameId, "DOWNLOAD_GET_GAME_INFO");
                } else {
                    GameDownloadManager.getInstance().pauseDownload(bean.gameId);
                    EventBus.getDefault().send(bean.id, "TAG_STOP_ONE_DOWNLOAD_TASK");
                }
            });
            // Runs after the state branches and overrides their setStop calls. For example, in the
            // stopped branch with zero progress, setStop(false) is called above, but isStop is
            // true, so the bar ends stopped.
            releaseProgress.setStop(bean.isStop);
            tvInstall.setOnClickListener(v -> {
                // Installs only if the APK still exists and getApkFile returns a file. The
                // analytics event is logged only after installApp is called.
                if (ApkFileHelper.hasApkFile(bean.appPackageName)) {
                    File apkFile = ApkFileHelper.getApkFile(bean.appPackageName);
                    if (apkFile != null) {
                        AppUtils.installApp(apkFile);
                        Analytics.logEvent("install", bean.gameId, "be_coming_soon");
                    }
                }
            });

            // A new view bean is made on every bind. It is keyed by the fragment's class name
            // followed by the gameId, one key per game.
            GameDownloadViewBean viewBean = new GameDownloadViewBean();
            viewBean.flikerProgressBar = releaseProgress;
            GameDownloadManager.getInstance().bindView(bean.gameId, GameBeComingSoonFragment.class.getName() + bean.gameId, viewBean);
        }
    }

    /**
     * isStop is set before the request is removed, so the rebind caused by notifyItemChanged sees
     * the bean as stopped.
     */
    private void stopDownload(GameBeComingSoonItemBean bean, int n, View v) {
        bean.isStop = true;
        removeDownloadRequest(n, bean.gameId);
    }

    /**
     * 移除下载请求
     */
    public final void removeDownloadRequest(int index, String gameId) {
        // Removes only the first request whose gameItem id matches, and gameId must be non-null
        // because equals is called on it. The loop breaks right after remove so the for-each does
        // not move on over the changed collection. With no match, nothing is removed and the row
        // is not refreshed.
        if (CollectionUtils.isNotEmpty(MyApplication.downloadRequests)) {
            for (GameDownloadRequestBean downloadRequestBean : MyApplication.downloadRequests) {
                if (gameId.equals(downloadRequestBean.gameItem.id)) {
                    MyApplication.downloadRequests.remove(downloadRequestBean);
                    notifyItemChanged(index);
                    break;
                }
            }
        }
    }
}
