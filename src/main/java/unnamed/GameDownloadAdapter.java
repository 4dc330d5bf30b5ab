/*
 * Binds each game row of a download list and picks which download control it shows. The choice
 * comes from sources checked in a fixed order: a leftover temp file, saved progress in
 * GameDownloadStore, queued tasks in MyApplication.downloadTasks, DownloadManager's active
 * download, a finished APK, the installed-app check and the bean's isStop flag. Taps on the
 * progress bar and install label post gameId on EventBus under string tags, and the bar can also
 * stop a download; the stop icon drops the queued request. After every bind the progress bar is
 * registered with DownloadManager. Edit mode adds checkboxes whose state lives in each bean's
 * isChecked, so it survives view recycling.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.garvivan.forum.MyApplication;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.GameDownloadRequestBean;
import com.garvivan.forum.entity.game.GameDownloadViewBean;
import com.garvivan.forum.entity.game.GameGenreBean;
import com.garvivan.forum.entity.game.MyGameItemBean;
import com.garvivan.forum.view.FlikerProgressBar;
import com.garvivan.forum.view.ShapedImageView;

import java.io.File;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 游戏下载列表适配器
 **/

public class GameDownloadAdapter extends BindingRecyclerViewAdapter<TaggedViewModel> {
    /**
     * When true, rows show a checkbox and a row tap toggles selection instead of calling the
     * listener.
     */
    public boolean editMode = false;
    /**
     * Holds the last value given to setAllChecked.
     */
    public boolean allChecked = false;

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode clears isChecked on every bean. Nothing here rebinds rows, so visible
        // checkboxes change on their next bind.
        if (!editMode) {
            setAllChecked(false);
        }
    }

    /**
     * May be null; a row tap outside edit mode then does nothing.
     */
    public OnGameClickListener listener;

    public void setOnGameClickListener(OnGameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindBinding(@NonNull ViewDataBinding binding, int bindingVariable, int layoutRes, int position, TaggedViewModel item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        // Only GameItemVM rows get the download UI; other items keep what super bound.
        if (!(item instanceof GameItemVM)) {
            return;
        }
        MyGameItemBean bean = ((GameItemVM) item).entity.get();
        if (bean == null) {
            return;
        }

        // Read once per bind and used by both the branch chain and nothing after it.
        boolean currentDownloading = DownloadManager.getInstance().isDownloading(bean.gameId);

        FlikerProgressBar flikerProgressBar = binding.getRoot().findViewById(R.id.flikerProgressBar);
        TextView tv_download_complete = binding.getRoot().findViewById(R.id.tv_download_complete);
        TextView tv_install_complete = binding.getRoot().findViewById(R.id.tv_install_complete);
        TextView iv_retry = binding.getRoot().findViewById(R.id.iv_retry);
        TextView tv_download_state = binding.getRoot().findViewById(R.id.tv_download_state);
        ShapedImageView iv_download_state = binding.getRoot().findViewById(R.id.iv_download_state);
        ConstraintLayout cl_root = binding.getRoot().findViewById(R.id.cl_game_item);
        // Width is the screen width and -2 is WRAP_CONTENT for height; every bind replaces the
        // root's layout params.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ScreenUtils.getScreenWidth(), -2);
        cl_root.setLayoutParams(params);
        CheckBox cb_select = binding.getRoot().findViewById(R.id.cb_select);
        // The listener is replaced before setChecked. On a recycled row, the new state then goes
        // to this row's bean and not the previous one. In edit mode each bind shows the bean's
        // choice, which setAllChecked and leaving edit mode set for every row.
        cb_select.setOnCheckedChangeListener((compoundButton, isChecked) -> bean.isChecked = isChecked);
        cb_select.setVisibility(editMode ? View.VISIBLE : View.GONE);
        if (editMode) {
            cb_select.setChecked(bean.isChecked);
        }
        LinearLayoutCompat ll_root = binding.getRoot().findViewById(R.id.ll_root);
        // The row tap goes through onItemChecked, which either toggles selection or reports
        // gameId.
        ll_root.setOnClickListener(v -> onItemChecked(bean, cb_select, v));

        AppCompatTextView tv_game_tag = binding.getRoot().findViewById(R.id.tv_game_tag);
        // Genres are joined with " · ", so [A, B, C] shows as "A · B · C". A null or empty list
        // clears the text, so a recycled row doesn't keep old tags.
        if (CollectionUtils.isNotEmpty(bean.genreList)) {
            StringBuilder genreStr = new StringBuilder();
            for (GameGenreBean genreBean : bean.genreList) {
                if (bean.genreList.indexOf(genreBean) == bean.genreList.size() - 1) {
                    genreStr.append(genreBean.commonName);
                } else {
                    genreStr.append(genreBean.commonName).append(" · ");
                }
            }
            tv_game_tag.setText(genreStr.toString());
        } else {
            tv_game_tag.setText("");
        }
        // The label is set on every bind, even in branches that hide it, so it is already right
        // when shown.
        tv_download_complete.setText(AppUtils.isAppInstalled(bean.appPackageName)  ? Utils.getApp().getString(R.string.btn_start):Utils.getApp().getString(R.string.install));
        // Branch order matters. A leftover temp file with saved progress wins first, then a
        // downloaded but uninstalled APK, then an active DownloadManager download, then the isStop
        // and queue checks.
        if (ApkFileHelper.hasTempFile(bean.appPackageName) && GameDownloadStore.getInt(bean.gameId) != 0
                && !MyApplication.downloadTasks.containsKey(bean.gameId) && !bean.isStop
                && !currentDownloading) {
            //退出App之前下载中的状态
            tv_download_state.setVisibility(View.VISIBLE);
            tv_download_complete.setVisibility(View.GONE);
            flikerProgressBar.setVisibility(View.VISIBLE);
            iv_retry.setVisibility(View.GONE);
            iv_download_state.setVisibility(View.GONE);
            tv_install_complete.setVisibility(View.GONE);
            flikerProgressBar.setProgress(GameDownloadStore.getInt(bean.gameId));
            // Marking the bean stopped makes the next bind skip this branch, which needs !isStop.
            // That bind falls into the isStop branch, which shows the same saved progress as
            // paused.
            bean.isStop = true;
            flikerProgressBar.setStop(true);
        } else if (ApkFileHelper.isApkDownloaded(bean.appPackageName) && !AppUtils.isAppInstalled(bean.appPackageName)) {
            //下载完成但安装失败的状态
            tv_download_state.setVisibility(View.GONE);
            tv_download_complete.setVisibility(View.GONE);
            flikerProgressBar.setVisibility(View.GONE);
            // Only the retry control shows; its click installs the downloaded APK.
            iv_retry.setVisibility(View.VISIBLE);
            iv_download_state.setVisibility(View.GONE);
            tv_install_complete.setVisibility(View.GONE);
        } else if (currentDownloading) {
            tv_download_state.setVisibility(View.GONE);
            tv_download_complete.setVisibility(View.GONE);
            flikerProgressBar.setVisibility(View.GONE);
            iv_retry.setVisibility(View.GONE);
            tv_install_complete.setVisibility(View.GONE);
            // During an active download only the state icon is visible, and the progress bar is
            // hidden.
            iv_download_state.setVisibility(View.VISIBLE);
        } else {
            // A paused row shows the saved progress as a stopped bar if progress is nonzero. With
            // zero progress it shows the action label and resets the bar to 0.
            if (bean.isStop) {
                iv_download_state.setVisibility(View.GONE);
                iv_retry.setVisibility(View.GONE);
                tv_install_complete.setVisibility(View.GONE);
                // The bar is unpaused first and paused again only in the nonzero case. The final
                // setStop after the chain re-applies isStop anyway.
                flikerProgressBar.setStop(false);
                if (GameDownloadStore.getInt(bean.gameId) != 0) {
                    flikerProgressBar.setVisibility(View.VISIBLE);
                    tv_download_state.setVisibility(View.VISIBLE);
                    tv_download_complete.setVisibility(View.GONE);
                    flikerProgressBar.setProgress(GameDownloadStore.getInt(bean.gameId));
                    flikerProgressBar.setStop(true);
                } else {
                    tv_download_complete.setVisibility(View.VISIBLE);
                    tv_download_state.setVisibility(View.GONE);
                    flikerProgressBar.setVisibility(View.GONE);
                    flikerProgressBar.setProgress(0.0F);
                }
            } else {
                // Queued in downloadTasks but not the active download: the bar shows, but its
                // progress is not set in this branch.
                if (MyApplication.downloadTasks.containsKey(bean.gameId)) {
                    tv_download_state.setVisibility(View.VISIBLE);
                    tv_download_complete.setVisibility(View.GONE);
                    flikerProgressBar.setVisibility(View.VISIBLE);
                    iv_retry.setVisibility(View.GONE);
                    iv_download_state.setVisibility(View.GONE);
                    tv_install_complete.setVisibility(View.GONE);
                } else if (AppUtils.isAppInstalled(bean.appPackageName)) {
                    tv_download_state.setVisibility(View.GONE);
                    tv_download_complete.setVisibility(View.VISIBLE);
                    flikerProgressBar.setVisibility(View.GONE);
                    iv_download_state.setVisibility(View.GONE);
                    tv_install_complete.setVisibility(View.GONE);
                    iv_retry.setVisibility(View.GONE);
                } else if (GameDownloadStore.getInt(bean.gameId) == 0) {
                    tv_download_state.setVisibility(View.GONE);
                    tv_download_complete.setVisibility(View.VISIBLE);
                    flikerProgressBar.setVisibility(View.GONE);
                    iv_download_state.setVisibility(View.GONE);
                    tv_install_complete.setVisibility(View.GONE);
                    iv_retry.setVisibility(View.GONE);
                } else {
                    tv_download_state.setVisibility(View.VISIBLE);
                    tv_download_complete.setVisibility(View.GONE);
                    flikerProgressBar.setVisibility(View.VISIBLE);
                    iv_download_state.setVisibility(View.GONE);
                    tv_install_complete.setVisibility(View.GONE);
                    iv_retry.setVisibility(View.GONE);
                    bean.isStop = true;
                    flikerProgressBar.setProgress(GameDownloadStore.getInt(bean.gameId));
                    flikerProgressBar.setStop(true);
                }

            }
        }
        //正在下载的状态点击后暂停
        iv_download_state.setOnClickListener(v -> onStopClicked(bean, position, v));
        // Clears isStop before posting gameId under this tag, so the next bind no longer treats
        // the row as paused.
        tv_install_complete.setOnClickListener(v -> {
            bean.isStop = false;
            EventBus.getDefault().send(bean.gameId, "GAME_BROWSE_DOWNLOAD_GET_GAME_INFO");
        });

        flikerProgressBar.setOnClickListener(v -> {
            // isStopped reflects the last setStop call on this bar. A stopped bar asks to resume
            // through the same tag as the install label; a running one stops in DownloadManager
            // and posts the stop tag.
            if (flikerProgressBar.isStopped()) {
                bean.isStop = false;
                EventBus.getDefault().send(bean.gameId, "GAME_BROWSE_DOWNLOAD_GET_GAME_INFO");
            } else {
                DownloadManager.getInstance().stopDownload(bean.gameId);
                EventBus.getDefault().send(bean.gameId, "TAG_STOP_ONE_DOWNLOAD_TASK");
            }
        });
        // Runs after the branch chain, so the bar's paused flag always ends equal to bean.isStop
        // whatever a branch set.
        flikerProgressBar.setStop(bean.isStop);

        iv_retry.setOnClickListener(v -> {
            if (ApkFileHelper.isApkDownloaded(bean.appPackageName)) {
                // If the file lookup returns null, the tap does nothing.
                File file = ApkFileHelper.getApkFile(bean.appPackageName);
                if (file != null) {
                    AppUtils.installApp(file);
                }
            }
        });
        GameDownloadViewBean viewBean = new GameDownloadViewBean();
        viewBean.flikerProgressBar = flikerProgressBar;
        // The key is GameBrowseFragment's class name followed by gameId, so each game gets one key
        // in this fragment.
        DownloadManager.getInstance().registerView(bean.gameId, GameBrowseFragment.class.getName() + bean.gameId, viewBean);
    }

    /**
     * In edit mode the bean is flipped first. setChecked then fires the checkbox listener, which
     * writes the same value back to the bean.
     */
    private void onItemChecked(MyGameItemBean bean, CheckBox cb_select, View v) {
        if (editMode) {
            bean.isChecked = !bean.isChecked;
            cb_select.setChecked(bean.isChecked);
        } else if (listener != null) {
            listener.onGameClick(bean.gameId);
        }
    }

    /**
     * Unlike the progress-bar tap, this calls no DownloadManager method; it only marks the bean
     * stopped and removes the queued request.
     */
    private void onStopClicked(MyGameItemBean bean, int position, View v) {
        bean.isStop = true;
        String gameId = bean.gameId;
        removeGameFromList(position, gameId);
    }

    /**
     * 移除列表中的元素后刷新
     */
    public final void removeGameFromList(int position, String gameId) {
        // The loop breaks right after remove, so the for-each never advances over the changed
        // list. Only the first matching request is removed, and the row is refreshed only when one
        // matched.
        if (CollectionUtils.isNotEmpty(MyApplication.downloadRequests)) {
            for (GameDownloadRequestBean requestBean : MyApplication.downloadRequests) {
                if (gameId.equals(requestBean.gameItem.id)) {
                    MyApplication.downloadRequests.remove(requestBean);
                    notifyItemChanged(position);
                    break;
                }
            }
        }
    }

    /**
     * Receives the tapped row's gameId when edit mode is off.
     */
    public interface OnGameClickListener {
        void onGameClick(String gameId);
    }

    /**
     * Sets isChecked on every game bean with a non-null entity. Like setEditMode it does not
     * notify the adapter, so visible checkboxes update on their next bind.
     */
    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
        for (int i = 0; i < getItemCount(); i++) {
            TaggedViewModel item = getAdapterItem(i);
            if (item instanceof GameItemVM && ((GameItemVM) item).entity.get() != null) {
                ((GameItemVM) item).entity.get().isChecked = allChecked;
            }
        }
    }
}
