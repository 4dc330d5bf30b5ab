package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.garvivan.forum.viewmodel.game.GameSearchPageVM;

/**
 * Binding base of activity_game_search_page: a bar with the back icon and the searched keyword, the result
 * tabs (all, circles, games, topics, users) and the pager holding one result fragment per tab.
 */
public abstract class GameSearchPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView keywordText;

    @NonNull
    public final IncludeGameSearchAllTabLayoutBinding tabBar;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected GameSearchPageVM mVm;

    protected GameSearchPageBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView backIcon,
            TextView keywordText,
            IncludeGameSearchAllTabLayoutBinding tabBar,
            ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.keywordText = keywordText;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }

    public abstract void setVm(@Nullable GameSearchPageVM vm);
}
