/*
 * Keeps the views of the complaint screen, each stored once by the constructor, plus the
 * TopicComplaintVM the layout binds to, which enters through the abstract setVm. The one toolbar
 * binding passed in is stored twice, so toolbar and titleBar name the same object, and a change
 * made through either shows in both.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.ZFlowLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.topic.TopicComplaintVM;

/**
 * Binding base of activity_topic_complaint: the reported topic (avatar, nickname, title, content,
 * images), the reason tags, the description box and the submit button under the included toolbar.
 * TopicComplaintActivity reads the toolbar as titleBar.
 */
public abstract class TopicComplaintBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView contentView;

    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final EditText descriptionEdit;

    @NonNull
    public final ShapeTextView submitButton;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ZFlowLayout tagLayout;

    @NonNull
    public final AppCompatTextView reasonTitle;

    @NonNull
    public final ShapedImageView avatarImage;

    @NonNull
    public final AppCompatTextView nicknameView;

    /**
     * Both fields come from the constructor's single toolbar argument; no argument sets titleBar
     * by itself.
     */
    @NonNull
    public final IncludeToolbarLayoutBinding toolbar;

    @NonNull
    public final IncludeToolbarLayoutBinding titleBar;

    /**
     * Null until setVm is called.
     */
    @Bindable
    protected TopicComplaintVM viewModel;

    /**
     * Arguments follow the field order except for titleBar, which has no parameter. contentView,
     * titleView, reasonTitle and nicknameView share a type, so swapping any two of them would
     * still compile.
     */
    protected TopicComplaintBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView contentView,
            View line,
            RecyclerView imageList,
            EditText descriptionEdit,
            ShapeTextView submitButton,
            AppCompatTextView titleView,
            ZFlowLayout tagLayout,
            AppCompatTextView reasonTitle,
            ShapedImageView avatarImage,
            AppCompatTextView nicknameView,
            IncludeToolbarLayoutBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.line = line;
        this.imageList = imageList;
        this.descriptionEdit = descriptionEdit;
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.tagLayout = tagLayout;
        this.reasonTitle = reasonTitle;
        this.avatarImage = avatarImage;
        this.nicknameView = nicknameView;
        this.toolbar = toolbar;
        this.titleBar = toolbar;
    }

    /**
     * Named setVm while the field is viewModel; implementations decide how the value reaches that
     * field.
     */
    public abstract void setVm(@Nullable TopicComplaintVM vm);
}
