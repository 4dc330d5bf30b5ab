/*
 * Shows another user's favourite topics. It copies the user id, avatar and nickname from the
 * launching intent into the view model, then places one topic fragment built for that user id in
 * the container. The order in initView matters because the fragment reads the user id from the
 * view model. The activity keeps a list of the fragments it has created.
 */
package com.garvivan.forum.activity.message;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.viewmodel.message.MessageUserCollectionVM;

import java.util.ArrayList;

import unnamed.BaseMvvmFragment;
import unnamed.MessageFavoriteTopicFragment;
import unnamed.MessageFavoriteTopicViewModelFactory;
import unnamed.MessageUserCollectionBinding;
import unnamed.TitleBar;
import androidx.fragment.app.FragmentTransaction;

public class MessageUserCollectionActivity extends BaseActivity<MessageUserCollectionBinding, MessageUserCollectionVM> {

    /**
     * After showFragment runs this list holds exactly one fragment, at index 0.
     */
    public ArrayList<BaseMvvmFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message_user_collection;
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.message_user_collection));
        // This must run before showFragment; otherwise the fragment would be created with the view
        // model's unset user id.
        loadIntentExtras();
        showFragment();
    }

    public final void showFragment() {
        // Clearing first means that repeated calls never leave more than one fragment in the list.
        fragments.clear();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragments.add(MessageFavoriteTopicFragment.newInstance(viewModel.userId.get()));
        // replace removes whatever fragment is already in the container, so a second call swaps
        // the old fragment out instead of stacking a new one on top.
        transaction.replace(R.id.con_user_fvc_container, fragments.get(0));
        // commit only schedules the transaction, so the fragment attaches after this method
        // returns.
        transaction.commit();
    }

    public void loadIntentExtras() {
        // The launching intent must carry extras, because getExtras returns null otherwise. Any
        // key that is absent yields a null string, which is stored in the view model as is.
        Bundle bundle = getIntent().getExtras();
        String userId = bundle.getString("TAG_TO_USER_FAVORITE_PAGE_WITH_USER_ID");
        String avatarUrl = bundle.getString("TAG_TO_USER_FAVORITE_PAGE_WITH_USER_AVATAR");
        String nickname = bundle.getString("TAG_TO_USER_FAVORITE_PAGE_WITH_USER_NAME");
        viewModel.avatarUrl.set(avatarUrl);
        viewModel.nickname.set(nickname);
        viewModel.userId.set(userId);
    }

    @Override
    public MessageUserCollectionVM createViewModel() {
        MessageFavoriteTopicViewModelFactory factory = MessageFavoriteTopicViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(MessageUserCollectionVM.class);
    }
}
