/*
 * Builds the view models of the message screens. getInstance makes one shared factory, with its
 * message repository, forum repository and ForumApi. create then matches the requested class and
 * passes each view model the Application plus the one dependency it needs. MessageVM gets the
 * message repository. The comment and favourite-topic view models get the forum repository. The
 * follow, notice, support and user-collection view models get the ForumApi.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.garvivan.forum.viewmodel.main.MessageVM;
import com.garvivan.forum.viewmodel.message.MessageCommentVM;
import com.garvivan.forum.viewmodel.message.MessageFavoriteTopicVM;
import com.garvivan.forum.viewmodel.message.MessageFollowVM;
import com.garvivan.forum.viewmodel.message.MessageNoticeVM;
import com.garvivan.forum.viewmodel.message.MessageSupportCollectionVM;
import com.garvivan.forum.viewmodel.message.MessageUserCollectionVM;
import java.util.HashMap;

/**
 * Builds the message-tab view models from the message repository, the forum repository and the forum API.
 */
public class MessageFavoriteTopicViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /** Holds the Application and repositories only, so it keeps no screen alive. */
    @SuppressLint("StaticFieldLeak")
    public static volatile MessageFavoriteTopicViewModelFactory INSTANCE;

    public final Application application;
    public final MessageRepository messageRepository;
    public final ForumRepository forumRepository;
    public final ForumApi forumApi;

    public MessageFavoriteTopicViewModelFactory(Application application, MessageRepository messageRepository, ForumRepository forumRepository, ForumApi forumApi) {
        this.application = application;
        this.messageRepository = messageRepository;
        this.forumRepository = forumRepository;
        this.forumApi = forumApi;
    }

    /**
     * Only the first call's application is kept; later calls return the existing factory whatever
     * they pass.
     */
    public static MessageFavoriteTopicViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (MessageFavoriteTopicViewModelFactory.class) {
                if (INSTANCE == null) {
                    // The repositories come from the RepositoryProvider methods as named, and the
                    // ForumApi from a new ApiClient on ApiConfig.baseUrl with an empty map.
                    INSTANCE = new MessageFavoriteTopicViewModelFactory(application, RepositoryProvider.createCircleRewardProvider(), RepositoryProvider.createCircleJoinProvider(), new ApiClient(ApiConfig.baseUrl, new HashMap<>()).create(ForumApi.class));
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The tests run in order and the first match wins; isAssignableFrom is true for a
        // supertype too, so asking for ViewModel.class itself gets a MessageVM.
        if (modelClass.isAssignableFrom(MessageVM.class)) {
            return (T) new MessageVM(application, messageRepository);
        } else if (modelClass.isAssignableFrom(MessageCommentVM.class)) {
            return (T) new MessageCommentVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(MessageFavoriteTopicVM.class)) {
            return (T) new MessageFavoriteTopicVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(MessageFollowVM.class)) {
            return (T) new MessageFollowVM(application, forumApi);
        } else if (modelClass.isAssignableFrom(MessageNoticeVM.class)) {
            return (T) new MessageNoticeVM(application, forumApi);
        } else if (modelClass.isAssignableFrom(MessageSupportCollectionVM.class)) {
            return (T) new MessageSupportCollectionVM(application, forumApi);
        } else if (modelClass.isAssignableFrom(MessageUserCollectionVM.class)) {
            return (T) new MessageUserCollectionVM(application, forumApi);
        }
        // A class matching none of the seven view models fails here instead of returning null.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
