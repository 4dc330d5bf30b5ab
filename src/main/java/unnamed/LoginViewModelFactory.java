/*
 * Builds the login, verification, phone-binding, main and home view models, handing each the
 * Application and one shared repository. A single factory is created lazily for the whole process
 * by getInstance; ViewModelProvider then calls create with the class it needs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.viewmodel.MainVM;
import com.garvivan.forum.viewmodel.login.LoginVM;
import com.garvivan.forum.viewmodel.login.NoteVerificationVM;
import com.garvivan.forum.viewmodel.login.PhoneBindingVM;
import com.garvivan.forum.viewmodel.main.HomeVM;

public class LoginViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * The lint warning is suppressed because the static instance holds an Application, which lives
     * as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile LoginViewModelFactory INSTANCE;

    public final Application application;
    public final LoginApi repository;

    public LoginViewModelFactory(Application application, LoginApi repository) {
        this.application = application;
        this.repository = repository;
    }

    public static LoginViewModelFactory getInstance(Application application) {
        // Double-checked locking on the volatile field. Only the Application from the first call
        // is kept; later arguments are ignored.
        if (INSTANCE == null) {
            synchronized (LoginViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LoginViewModelFactory(application, RepositoryProvider.createCircleTopicProvider());
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also matches supertypes, so the order of checks matters. For example,
        // create(ViewModel.class) matches here first and returns a LoginVM.
        if (modelClass.isAssignableFrom(LoginVM.class)) {
            //noinspection unchecked
            return (T) new LoginVM(application, repository);
        } else if (modelClass.isAssignableFrom(NoteVerificationVM.class)) {
            return (T) new NoteVerificationVM(application, repository);
        }else if (modelClass.isAssignableFrom(MainVM.class)) {
            return (T) new MainVM(application, repository);
        }else if (modelClass.isAssignableFrom(HomeVM.class)) {
            return (T) new HomeVM(application, repository);
        } else if (modelClass.isAssignableFrom(PhoneBindingVM.class)) {
            return (T) new PhoneBindingVM(application, repository);
        } else {
            // Any class not listed above fails at once, instead of returning null.
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
