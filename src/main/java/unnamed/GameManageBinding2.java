package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.viewmodel.game.GameManageVM;

public abstract class GameManageBinding2 extends ViewDataBinding {

    @NonNull
    public final RadioButton rbFirst;

    @NonNull
    public final GameManageBindingBase tabBar;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbSecond;

    @NonNull
    public final RadioButton rbThird;

    @NonNull
    public final TitleBar topBar;

    public GameManageVM viewModel;

    public GameManageBinding2( Object _bindingComponent,  View _root, int _localFieldCount,  RadioButton rbFirst,  GameManageBindingBase tabBar, FrameLayout fl,  RadioGroup radioGroup,  RadioButton rb2,  RadioButton rb3,  TitleBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbFirst = rbFirst;
        this.tabBar = tabBar;
        this.radioGroup = radioGroup;
        this.rbSecond = rb2;
        this.rbThird = rb3;
        this.topBar = topBar;
    }


}
