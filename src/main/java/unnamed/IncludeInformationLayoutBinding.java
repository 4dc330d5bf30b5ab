/*
 * Holds the two views of a game's information section and the view model they show, leaving setVm
 * and the binding logic to a subclass. The constructor hands localFieldCount to ViewDataBinding
 * first, then stores both views as given, with no checks.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.viewmodel.game.GameDetailVM;

/**
 * Binding base of include_game_information_layout: the information rows of a game detail
 * (official links, version facts) under their title.
 */
public abstract class IncludeInformationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final RecyclerView infoList;

    /**
     * Not final, so it can change after construction; nothing in this class assigns it.
     */
    public GameDetailVM mVm;

    protected IncludeInformationLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayoutCompat rootLayout, RecyclerView infoList) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.infoList = infoList;
    }

    public abstract void setVm(GameDetailVM vm);
}
