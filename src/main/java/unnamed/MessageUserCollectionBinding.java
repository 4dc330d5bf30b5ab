/*
 * Data-binding base for the message user collection screen, keeping the avatar image, title bar
 * and name text in final fields, plus a field for the bound MessageUserCollectionVM.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.view.supertext.CircleImageView;
import com.garvivan.forum.viewmodel.message.MessageUserCollectionVM;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public abstract class MessageUserCollectionBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView nameText;

    public MessageUserCollectionVM viewModel;

    public MessageUserCollectionBinding( Object _bindingComponent,  View _root, int _localFieldCount,
                                            ConstraintLayout clRoot,  FrameLayout flContent,  CircleImageView avatar,  PageNavigationView bottomBar, TitleBar titleBar, AppCompatTextView nameText) {
        // Only avatar, titleBar and nameText are stored; the binding component, root view and
        // count of observed local fields go to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.titleBar = titleBar;
        this.nameText = nameText;
    }


}
