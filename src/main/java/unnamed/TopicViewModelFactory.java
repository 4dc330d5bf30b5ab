/*
 * Builds the topic-screen ViewModels, giving each one the same Application and TopicApi
 * repository. The factory is a lazily created singleton behind double-checked locking, so every
 * caller shares one application and repository. create walks a fixed chain of isAssignableFrom
 * tests and builds the first ViewModel type that matches; any class it does not match fails with
 * an exception.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.viewmodel.topic.DiscussionChildListVM;
import com.garvivan.forum.viewmodel.topic.DiscussionListVM;
import com.garvivan.forum.viewmodel.topic.NewTopicPostVM;
import com.garvivan.forum.viewmodel.topic.TikTokVM;
import com.garvivan.forum.viewmodel.topic.TopicComplaintVM;
import com.garvivan.forum.viewmodel.topic.TopicConversationVM;
import com.garvivan.forum.viewmodel.topic.TopicDetailV2VM;
import com.garvivan.forum.viewmodel.topic.TopicDetailVM;
import com.garvivan.forum.viewmodel.topic.TopicDraftsVM;
import com.garvivan.forum.viewmodel.topic.TopicListVM;
import com.garvivan.forum.viewmodel.topic.TopicPostVM;
import com.garvivan.forum.viewmodel.topic.TopicPublishCommentVM;
import com.garvivan.forum.viewmodel.topic.TopicReplyVM;
import com.garvivan.forum.viewmodel.topic.TopicSearchVM;
import com.garvivan.forum.viewmodel.topic.TopicSelectInsertInfoVM;
import com.garvivan.forum.viewmodel.topic.TopicVideoCommentVM;
import com.garvivan.forum.viewmodel.topic.TopicVideoDetailConversationVM;
import com.garvivan.forum.viewmodel.topic.TopicVideoDetailReplyVM;
import com.garvivan.forum.viewmodel.topic.TopicVideoVM;

/**
 * TopicViewModel创建工厂
 */
@SuppressLint("StaticFieldLeak")
public class TopicViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * volatile is what makes the double-checked locking in getInstance valid: another thread never
     * sees a partly constructed factory.
     */
    public static volatile TopicViewModelFactory instance = null;

    public final Application application;
    /**
     * Every ViewModel this factory creates receives this same repository instance.
     */
    public final TopicApi repository;

    public TopicViewModelFactory(Application application, TopicApi repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Only the Application from the first call is kept. Later calls ignore their argument and
     * return the existing factory.
     */
    public static TopicViewModelFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (TopicViewModelFactory.class) {
                if (instance == null) {
                    // The repository is created once, here, from
                    // RepositoryProvider.createCircleManageProvider, and reused for the life of
                    // the singleton.
                    instance = new TopicViewModelFactory(application, RepositoryProvider.createCircleManageProvider());
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also matches when modelClass is a supertype of the listed class, so
        // branch order matters. Example: asking for ViewModel.class matches this first test and
        // yields a TopicPostVM. A subtype listed after its parent is still reached when requested
        // exactly, unless an earlier parent check already matched.
        if (modelClass.isAssignableFrom(TopicPostVM.class)) {
            return (T) new TopicPostVM(application , repository);
        } else if (modelClass.isAssignableFrom(TopicSearchVM.class)) {
            return (T) new TopicSearchVM(application , repository);
        } else if (modelClass.isAssignableFrom(TopicListVM.class)) {
            return (T) new TopicListVM(application , repository);
        } else if (modelClass.isAssignableFrom(TopicDraftsVM.class)) {
            return (T) new TopicDraftsVM(application , repository);
        } else if (modelClass.isAssignableFrom(TopicDetailVM.class)) {
            return (T) new TopicDetailVM(application , repository);
        } else if (modelClass.isAssignableFrom(TopicPublishCommentVM.class)) {
            return (T) new TopicPublishCommentVM(application , repository);
        } else if (modelClass.isAssignableFrom(TopicReplyVM.class)) {
            return (T) new TopicReplyVM(application , repository);
        } else if (modelClass.isAssignableFrom(TopicConversationVM.class)) {
            return (T) new TopicConversationVM(application , repository);
        } else if (modelClass.isAssignableFrom(TopicComplaintVM.class)) {
            return (T) new TopicComplaintVM(application , repository);
        } else if (modelClass.isAssignableFrom(TopicVideoVM.class)) {
            return (T) new TopicVideoVM(application , repository);
        } else if (modelClass.isAssignableFrom(NewTopicPostVM.class)) {
            return (T) new NewTopicPostVM(application , repository);
        } else if (modelClass.isAssignableFrom(TopicDetailV2VM.class)) {
            return (T) new TopicDetailV2VM(application , repository);
        } else if (modelClass.isAssignableFrom(TopicSelectInsertInfoVM.class)) {
            return (T) new TopicSelectInsertInfoVM(application , repository);
        } else if (modelClass.isAssignableFrom(DiscussionListVM.class)) {
            return (T) new DiscussionListVM(application , repository);
        } else if (modelClass.isAssignableFrom(DiscussionChildListVM.class)) {
            return (T) new DiscussionChildListVM(application , repository);
        } else if (modelClass.isAssignableFrom(TopicVideoCommentVM.class)) {
            return (T) new TopicVideoCommentVM(application , repository);
        } else if (modelClass.isAssignableFrom(TopicVideoDetailReplyVM.class)) {
            return (T) new TopicVideoDetailReplyVM(application , repository);
        } else if (modelClass.isAssignableFrom(TopicVideoDetailConversationVM.class)) {
            return (T) new TopicVideoDetailConversationVM(application , repository);
        } else if (modelClass.isAssignableFrom(TikTokVM.class)) {
            return (T) new TikTokVM(application , repository);
        } else {
            // Any class not matched by the chain ends here, and the exception message carries its
            // name.
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
