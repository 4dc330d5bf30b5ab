package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.ZFlowLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.game.GameDetailVM;

/**
 * Binding base of include_game_detail_game_label_layout: the genre tags of a game detail and its
 * provider. The detail screen names the tag flow layout tagsLayout: the pair is one view.
 */
public abstract class IncludeLabelLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ZFlowLayout flowLayout;

    @NonNull
    public final AppCompatTextView flowLabelText;

    @NonNull
    public final ShapeTextView providerText;

    @NonNull
    public final AppCompatTextView gameLabelTitle;

    @NonNull
    public final ZFlowLayout tagsLayout;

    public GameDetailVM mViewModel;

    protected IncludeLabelLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ZFlowLayout flowLayout, AppCompatTextView flowLabelText, ShapeTextView providerText,
            AppCompatTextView gameLabelTitle) {
        super(bindingComponent, root, localFieldCount);
        this.flowLayout = flowLayout;
        this.flowLabelText = flowLabelText;
        this.providerText = providerText;
        this.gameLabelTitle = gameLabelTitle;
        this.tagsLayout = flowLayout;
    }

    public abstract void setViewModel(GameDetailVM viewModel);
}
