/*
 * Abstract data-binding holder that keeps the download-task screen's title bar, task list and
 * empty text as final view references, plus a view model slot that a subclass fills through setVm.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garvivan.forum.viewmodel.game.GameDownloadTaskVM;

/**
 * Binding base of activity_game_download_task: the title bar over the list of download tasks, and the empty
 * text.
 */
public abstract class GameDownloadTaskBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final RecyclerView taskList;

    @NonNull
    public final TextView emptyView;

    @Bindable
    protected GameDownloadTaskVM mVm;

    /**
     * A concrete subclass passes the views in this fixed order; the three parameter types differ,
     * so a swapped argument fails to compile rather than binding the wrong view.
     */
    protected GameDownloadTaskBinding(Object bindingComponent, View root, int localFieldCount,
            TitleBar titleBar,
            RecyclerView taskList,
            TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.taskList = taskList;
        this.emptyView = emptyView;
    }

    public abstract void setVm(@Nullable GameDownloadTaskVM vm);
}
