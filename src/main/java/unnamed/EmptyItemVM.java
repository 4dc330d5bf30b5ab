/*
 * Placeholder row for empty "mine" lists: the constructor sets the shared list icon and picks
 * exactly one title, testing the loggedIn flag before the owning view model's type.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.R;
import com.garvivan.forum.viewmodel.mine.MyFavoriteVM;
import com.garvivan.forum.viewmodel.mine.MyReplyVM;
import com.garvivan.forum.viewmodel.mine.MyTopicVM;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Placeholder row of an empty "mine" list: a placeholder picture over a text. Its text names what the list lacks; a false flag (the
 * favourites of a user who keeps them private, MyFavoriteFragment's "visible") says so instead.
 */
public class EmptyItemVM extends TaggedViewModel<BaseViewModel> {

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> subtitle = new ObservableField<>();

    public ObservableField<Drawable> icon = new ObservableField<>();

    public ObservableInt textColor = new ObservableInt();

    public ObservableInt visibility = new ObservableInt(View.VISIBLE);

    public final boolean loggedIn;

    public BindingCommand clickCommand = new BindingCommand(() -> {
    });

    /**
     * Defaults loggedIn to true, so the title then follows only the view model's type.
     */
    public EmptyItemVM(@NonNull BaseViewModel viewModel) {
        this(viewModel, true);
    }

    public EmptyItemVM(@NonNull BaseViewModel viewModel, boolean loggedIn) {
        super(viewModel);
        this.loggedIn = loggedIn;
        // Tags the row with the string "null", as EmptyItem does.
        setData("null");
        icon.set(ResourceUtils.getDrawable(R.drawable.mine_empty_list_icon));
        // The flag is tested first, so EmptyItemVM(myFavoriteVM, false) shows collection_private
        // rather than mine_empty_favorite_list, whatever the owner.
        if (!loggedIn) {
            title.set(StringUtils.getString(R.string.collection_private));
        } else if (viewModel instanceof MyFavoriteVM) {
            title.set(StringUtils.getString(R.string.mine_empty_favorite_list));
        } else if (viewModel instanceof MyReplyVM) {
            title.set(StringUtils.getString(R.string.mine_empty_reply_list));
        } else if (viewModel instanceof MyTopicVM) {
            title.set(StringUtils.getString(R.string.mine_empty_topic_list));
        } else {
            // Any other view model falls back to the generic empty-list text.
            title.set(StringUtils.getString(R.string.here_is_empty));
        }
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
