package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvivan.forum.viewmodel.mine.PersonalVM;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding base of activity_personal: an app bar holding the user's header include (read as
 * globalInfo) and the tab strip include (read as toolbar), the pager of the user's topics,
 * replies and games, the collapsing title include (read as appBarTitle), and the layouts shown
 * instead of the pages when the account is suspended or its relations are hidden.
 */
public abstract class ActivityPersonalBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final IncludePersonalHeaderLayoutBinding globalInfo;

    @NonNull
    public final IncludePersonalHeaderSlideBarLayoutBinding toolbar;

    @NonNull
    public final IncludePersonalToolbarLayoutBinding appBarTitle;

    @NonNull
    public final ViewPager vpContent;

    @NonNull
    public final View flInfo;

    @NonNull
    public final View accountSuspendedLayout;

    @NonNull
    public final View noAuthorityLayout;

    @NonNull
    public final TextView idReplyLikes;

    @Bindable
    protected PersonalVM mVm;

    protected ActivityPersonalBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout,
            IncludePersonalHeaderLayoutBinding globalInfo,
            IncludePersonalHeaderSlideBarLayoutBinding toolbar,
            IncludePersonalToolbarLayoutBinding appBarTitle,
            ViewPager vpContent,
            View flInfo,
            View accountSuspendedLayout,
            View noAuthorityLayout,
            TextView idReplyLikes) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.globalInfo = globalInfo;
        this.toolbar = toolbar;
        this.appBarTitle = appBarTitle;
        this.vpContent = vpContent;
        this.flInfo = flInfo;
        this.accountSuspendedLayout = accountSuspendedLayout;
        this.noAuthorityLayout = noAuthorityLayout;
        this.idReplyLikes = idReplyLikes;
    }

    public abstract void setVm(@Nullable PersonalVM vm);
}
