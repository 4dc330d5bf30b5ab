/*
 * Holds typed references to the main screen's drawer, fragment container, bottom navigation view
 * and four included layout bindings. Each one is cast from a fixed slot of the array that
 * mapBindings fills, and the whole array is also handed to PlainLayoutBinding. The class declares
 * no variables or bind pass of its own.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Binding of activity_main: the drawer holding the fragment container and the bottom tabs, and the
 * side menu built from the header, menu, setting and logout includes.
 */
public class ActivityMainBinding extends PlainLayoutBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The four includes sit inside the view at slot 1 and fill slots 2 to 5 in the order
        // header, menu, setting, bottom. The bottom include is exposed below as layoutLogout.
        sIncludes.setIncludes(1,
                new String[]{"include_main_index_header_layout", "include_main_index_menu_layout",
                        "include_main_index_setting_layout", "include_main_index_bottom_layout"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.include_main_index_header_layout, R.layout.include_main_index_menu_layout,
                        R.layout.include_main_index_setting_layout, R.layout.include_main_index_bottom_layout});
        sViewsWithIds.put(R.id.relative_layout_fragment_container, 6);
    }

    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final IncludeMainIndexHeaderLayoutBinding layoutHeader;
    @NonNull
    public final IncludeMainIndexMenuLayoutBinding layoutMenu;
    @NonNull
    public final IncludeMainIndexSettingLayoutBinding layoutSetting;
    @NonNull
    public final IncludeMainIndexBottomLayoutBinding layoutLogout;
    @NonNull
    public final RelativeLayout fragmentContainer;
    @NonNull
    public final PageNavigationView navigationView;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: 0 the drawer, 1 the include parent, 2 to 5 the includes, 6 the
        // fragment container and 7 the navigation view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        drawerLayout = (DrawerLayout) bindings[0];
        layoutHeader = (IncludeMainIndexHeaderLayoutBinding) bindings[2];
        layoutMenu = (IncludeMainIndexMenuLayoutBinding) bindings[3];
        layoutSetting = (IncludeMainIndexSettingLayoutBinding) bindings[4];
        layoutLogout = (IncludeMainIndexBottomLayoutBinding) bindings[5];
        fragmentContainer = (RelativeLayout) bindings[6];
        navigationView = (PageNavigationView) bindings[7];
    }
}
