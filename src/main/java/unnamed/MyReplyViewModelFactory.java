/*
 * Creates, through ViewModelProvider, the view models behind the mine page's lists, and hands each
 * the same Application and forum repository. getInstance builds one shared factory lazily.
 * Whichever Application the first caller passes is kept, and later calls ignore their argument.
 * create picks the class to build by assignability and throws IllegalArgumentException for any
 * class it does not know.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.garvivan.forum.viewmodel.item.mine.MineCommentSupportVM;
import com.garvivan.forum.viewmodel.item.mine.MineTopicSupportVM;
import com.garvivan.forum.viewmodel.mine.MyFavoriteVM;
import com.garvivan.forum.viewmodel.mine.MyReplyVM;
import com.garvivan.forum.viewmodel.mine.MyTopicVM;

/**
 * Builds the mine page's list view models (MyReplyVM, MyTopicVM, MyFavoriteVM and the two liked-content
 * lists) from the forum repository.
 */
public class MyReplyViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /** Holds the Application and repositories only, so it keeps no screen alive. */
    @SuppressLint("StaticFieldLeak")
    public static volatile MyReplyViewModelFactory INSTANCE;

    public final Application application;
    public final ForumRepository forumRepository;

    public MyReplyViewModelFactory(Application application, ForumRepository forumRepository) {
        this.application = application;
        this.forumRepository = forumRepository;
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once INSTANCE is set. The second
     * check under the lock stops two threads that both saw null from building two factories.
     * volatile makes the finished object visible to other threads.
     */
    public static MyReplyViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (MyReplyViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MyReplyViewModelFactory(application, RepositoryProvider.createCircleJoinProvider());
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The test asks whether the requested class is a supertype of each candidate. A request
        // for a broad type such as ViewModel itself matches this first branch, so the order of the
        // branches decides which model such a request gets.
        if (modelClass.isAssignableFrom(MyReplyVM.class)) {
            return (T) new MyReplyVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(MyTopicVM.class)) {
            return (T) new MyTopicVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(MyFavoriteVM.class)) {
            return (T) new MyFavoriteVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(MineTopicSupportVM.class)) {
            return (T) new MineTopicSupportVM(application, forumRepository);
        } else if (modelClass.isAssignableFrom(MineCommentSupportVM.class)) {
            return (T) new MineCommentSupportVM(application, forumRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
