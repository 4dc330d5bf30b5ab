package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.view.NativeTopicDetailView;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.viewmodel.topic.TopicDetailVM;

/**
 * Binding base of include_topic_detail_header_layout: author row with follow button, date and
 * plate, title, the topic content and the rows of associated games and circles.
 * TopicDetailActivity reads A as the follow button, B as the date, E and F as the circles and
 * games titles, G as the content view, y and z as the circles and games lists.
 */
public abstract class TopicDetailHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ShapedImageView avatarImage;

    @NonNull
    public final AppCompatTextView nicknameText;

    @NonNull
    public final AppCompatTextView followButton;

    @NonNull
    public final AppCompatTextView A;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView B;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final NativeTopicDetailView contentView;

    @NonNull
    public final NativeTopicDetailView G;

    @NonNull
    public final AppCompatTextView gamesTitle;

    @NonNull
    public final AppCompatTextView F;

    @NonNull
    public final RecyclerView gamesList;

    @NonNull
    public final RecyclerView z;

    @NonNull
    public final AppCompatTextView circlesTitle;

    @NonNull
    public final AppCompatTextView E;

    @NonNull
    public final RecyclerView circlesList;

    @NonNull
    public final RecyclerView y;

    @Bindable
    public TopicDetailVM mViewModel;

    public TopicDetailHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            ShapedImageView avatarImage, AppCompatTextView nicknameText, AppCompatTextView followButton,
            AppCompatTextView dateText, AppCompatTextView titleText, NativeTopicDetailView contentView,
            AppCompatTextView gamesTitle, RecyclerView gamesList, AppCompatTextView circlesTitle,
            RecyclerView circlesList) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nicknameText = nicknameText;
        this.followButton = followButton;
        this.A = followButton;
        this.dateText = dateText;
        this.B = dateText;
        this.titleText = titleText;
        this.contentView = contentView;
        this.G = contentView;
        this.gamesTitle = gamesTitle;
        this.F = gamesTitle;
        this.gamesList = gamesList;
        this.z = gamesList;
        this.circlesTitle = circlesTitle;
        this.E = circlesTitle;
        this.circlesList = circlesList;
        this.y = circlesList;
    }

    public abstract void setViewModel(@Nullable TopicDetailVM viewModel);
}
