/*
 * Shows a drop-down list of media folders below an anchor view, with a fading background and an
 * arrow image that switches between up and down icons. The constructor inflates the layout, picks
 * both arrow drawables from the selection config and sets the list's height cap. Callers then
 * supply folders through updateFolders and the arrow view through setArrowImage before showing.
 * Opening sets the up icon and fades the background in; dismiss reverses both, and the dismissing
 * flag keeps a nested dismiss from repeating the work.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.adapter.PictureAlbumDirectoryAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.listener.OnAlbumItemClickListener;
import com.luck.picture.lib.tools.AnimUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

public class FolderPopupWindow extends PopupWindow {
    public final Context context;
    /** 是否销毁 */
    public boolean dismissing = false;
    /** 根布局 */
    public final View contentView;
    public ImageView arrowImage;
    public RecyclerView folderList;
    public PictureAlbumDirectoryAdapter folderAdapter;
    public Drawable upArrowDrawable;
    public Drawable downArrowDrawable;
    /**
     * Holds the config's chooseMode, which is handed to the adapter on each updateFolders call.
     */
    public final int defaultSelection;
    public final PictureSelectionConfig selectionConfig;
    /**
     * Sixty percent of the screen height; on a 2000 px screen the list stops at 1200 px.
     */
    public final int maxListHeight;
    public View backgroundView;

    public FolderPopupWindow(Context context) {
        this.context = context;
        this.selectionConfig = PictureSelectionConfig.getInstance();
        this.defaultSelection = this.selectionConfig.chooseMode;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.picture_window_folder, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PictureThemeWindowStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // uiStyle takes precedence over style, and style over selectionConfig. A resource id of 0
        // in uiStyle or style leaves that icon null.
        if (PictureSelectionConfig.uiStyle != null) {
            if (PictureSelectionConfig.uiStyle.picture_top_titleArrowUpDrawable != 0) {
                upArrowDrawable = ContextCompat.getDrawable(context, PictureSelectionConfig.uiStyle.picture_top_titleArrowUpDrawable);
            }
            if (PictureSelectionConfig.uiStyle.picture_top_titleArrowDownDrawable != 0) {
                downArrowDrawable = ContextCompat.getDrawable(context, PictureSelectionConfig.uiStyle.picture_top_titleArrowDownDrawable);
            }
        } else if (PictureSelectionConfig.style != null) {
            if (PictureSelectionConfig.style.pictureTitleUpResId != 0) {
                upArrowDrawable = ContextCompat.getDrawable(context, PictureSelectionConfig.style.pictureTitleUpResId);
            }
            if (PictureSelectionConfig.style.pictureTitleDownResId != 0) {
                downArrowDrawable = ContextCompat.getDrawable(context, PictureSelectionConfig.style.pictureTitleDownResId);
            }
        } else {
            if (this.selectionConfig.isWeChatStyle) {
                upArrowDrawable = ContextCompat.getDrawable(context, R.drawable.picture_icon_wechat_up);
                downArrowDrawable = ContextCompat.getDrawable(context, R.drawable.picture_icon_wechat_down);
            } else {
                if (this.selectionConfig.upResId != 0) {
                    upArrowDrawable = ContextCompat.getDrawable(context, this.selectionConfig.upResId);
                } else {
                    upArrowDrawable = ThemeResolver.resolveDrawable(context, R.attr.picture_arrow_up_icon, R.drawable.picture_icon_arrow_up);
                }
                if (this.selectionConfig.downResId != 0) {
                    downArrowDrawable = ContextCompat.getDrawable(context, this.selectionConfig.downResId);
                } else {
                    downArrowDrawable = ThemeResolver.resolveDrawable(context, R.attr.picture_arrow_down_icon, R.drawable.picture_icon_arrow_down);
                }
            }
        }
        this.maxListHeight = (int) (ScreenUtils.getScreenHeight(context) * 0.6);

        initViews();
    }

    /**
     * 背景蒙层点击
     */
    private void onBackgroundClick(View view) {
        dismiss();
    }

    /**
     * contentView点击
     */
    private void onRootClick(View view) {
        dismiss();
    }

    /**
     * 更新文件夹列表数据
     */
    public void updateFolders(List<LocalMediaFolder> list) {
        folderAdapter.setChooseMode(defaultSelection);
        folderAdapter.bindFolderData(list);
        // More than 8 folders caps the list at maxListHeight; 8 or fewer lets it wrap its content.
        folderList.getLayoutParams().height = list.size() > 8 ? maxListHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 获取对应的文件夹，越界时返回null
     */
    public LocalMediaFolder getFolder(int index) {
        if (folderAdapter.getFolderData().size() > 0 && index < folderAdapter.getFolderData().size()) {
            return folderAdapter.getFolderData().get(index);
        }
        return null;
    }

    /**
     * 返回全部文件夹
     */
    public List<LocalMediaFolder> getFolders() {
        return folderAdapter.getFolderData();
    }

    /**
     * 销毁框
     */
    @Override
    public void dismiss() {
        // Returning while dismissing is true keeps a dismiss reached from inside super.dismiss
        // from animating and rotating the arrow a second time.
        if (dismissing) {
            return;
        }
        // Requires setArrowImage and initViews to have run, since arrowImage and backgroundView
        // are used without a null check; this fade lasts 50 ms, against 250 ms on opening.
        backgroundView.animate().alpha(0).setDuration(50).start();
        arrowImage.setImageDrawable(downArrowDrawable);
        AnimUtils.rotateArrow(arrowImage, false);
        dismissing = true;
        super.dismiss();
        // Reset after the window has closed, so the next dismiss runs in full.
        dismissing = false;
    }

    public void initViews() {
        backgroundView = contentView.findViewById(R.id.rootViewBg);

        folderAdapter = new PictureAlbumDirectoryAdapter(selectionConfig);
        folderList = contentView.findViewById(R.id.folder_list);
        folderList.setLayoutManager(new LinearLayoutManager(context));
        folderList.setAdapter(folderAdapter);

        View rootView = contentView.findViewById(R.id.rootView);
        // Tapping the dimmed background closes the popup.
        backgroundView.setOnClickListener(view ->
                onBackgroundClick(view)
        );
        // The root view gets its own closing click handler only below Lollipop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            rootView.setOnClickListener(view ->
                    onRootClick(view));
        }
    }

    /**
     * 判断是否没有数据
     */
    public boolean isFolderListEmpty() {
        return folderAdapter.getFolderData().size() == 0;
    }

    /**
     * 设置下拉图标
     *
     * @param arrowImage 下拉图标
     */
    public void setArrowImage(ImageView arrowImage) {
        this.arrowImage = arrowImage;
    }

    /**
     * 标记包含所给图片的文件夹
     *
     * @param images 图片数据
     */
    public void updateFolderCounts(List<LocalMedia> images) {
        try {
            List<LocalMediaFolder> folders = folderAdapter.getFolderData();
            final int folderCount = folders.size();
            final int imageCount = images.size();
            for (int i = 0; i < folderCount; i++) {
                LocalMediaFolder folder = folders.get(i);
                // Each folder is first reset to 0, then set to 1 on the first image whose parent
                // folder name matches; a folder with bucket id -1 gets 1 whenever the list holds
                // at least one image. For example, with two images in a folder named Camera, the
                // Camera folder and the -1 folder become 1 and every other folder stays 0.
                folder.setCheckedNum(0);
                for (int j = 0; j < imageCount; j++) {
                    LocalMedia image = images.get(j);
                    if (folder.getName().equals(image.getParentFolderName()) || folder.getBucketId() == -1) {
                        folder.setCheckedNum(1);
                        break;
                    }
                }
            }
            // Binding the same list again hands the changed counts to the adapter.
            folderAdapter.bindFolderData(folders);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 文件夹选中监听
     *
     * @param albumItemClickListener 文件夹点击监听
     */
    public void setOnAlbumItemClickListener(OnAlbumItemClickListener albumItemClickListener) {
        folderAdapter.setOnAlbumItemClickListener(albumItemClickListener);
    }

    /**
     * 显示
     */
    @Override
    public void showAsDropDown(View anchor) {
        try {
            // On API level 24 the window is placed with showAtLocation at x 0 and y at the
            // anchor's bottom edge in window coordinates; an anchor at y 100 with height 48 puts
            // the popup at y 148. Other levels use the platform drop-down.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            } else {
                super.showAsDropDown(anchor);
            }
            // Cleared on each show, so the next dismiss is not skipped.
            dismissing = false;
            arrowImage.setImageDrawable(upArrowDrawable);
            AnimUtils.rotateArrow(arrowImage, true);
            // The fade-in waits 250 ms, then runs for 250 ms.
            backgroundView.animate().alpha(1).setDuration(250).setStartDelay(250).start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
