/*
 * Holds the views of the game management screen: three radio buttons inside a tab radio group, a
 * download bar binding and a title bar. All are final and are set once in the constructor, while
 * viewModel stays mutable and is left null here.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.game.GameManageVM;

public abstract class ActivityGameManageBindingBase extends ViewDataBinding {

    @NonNull
    public final RadioButton rbLocalGame;

    @NonNull
    public final GameManageBindingBase downloadBar;

    @NonNull
    public final RadioGroup tabGroup;

    @NonNull
    public final RadioButton rbCurrentGame;

    @NonNull
    public final RadioButton rbFavorite;

    @NonNull
    public final TitleBar titleBar;

    public GameManageVM viewModel;

    /**
     * Arguments map to fields in order: rbFirst to rbLocalGame, tabBar to downloadBar, radioGroup
     * to tabGroup, rb2 to rbCurrentGame, rb3 to rbFavorite and topBar to titleBar.
     */
    public ActivityGameManageBindingBase( Object _bindingComponent,  View _root, int _localFieldCount,  RadioButton rbFirst,  GameManageBindingBase tabBar, FrameLayout fl,  RadioGroup radioGroup,  RadioButton rb2,  RadioButton rb3,  TitleBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbLocalGame = rbFirst;
        this.downloadBar = tabBar;
        this.tabGroup = radioGroup;
        this.rbCurrentGame = rb2;
        this.rbFavorite = rb3;
        this.titleBar = topBar;
    }


}
