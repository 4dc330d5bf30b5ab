/*
 * Runs a picker screen where the user chooses a friend, a discussion topic or a game, and hands
 * that choice back to the calling post editor as a label. The intent extra sets the mode. The mode
 * decides the title, the first list load and, for discussions, a 16-character search limit. A
 * keyboard done or next action shows only that mode's list and reloads it. Picks arrive as
 * view-model events, and each pick handler wraps the item in a TopicPostContentLabelBean, sets
 * result code 8 and finishes.
 */
package com.garvivan.forum.activity.topic;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.KeyboardUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.topic.SearchTopicBean;
import com.garvivan.forum.entity.topic.TopicPostContentLabelBean;
import com.garvivan.forum.entity.topic.TopicSearchGameBean;
import com.garvivan.forum.viewmodel.topic.TopicSelectInsertInfoVM;

import unnamed.ContentType;
import unnamed.DiscussionPickEvent;
import unnamed.FriendPickEvent;
import unnamed.GamePickEvent;
import unnamed.TitleBar;
import unnamed.TopicSelectInsertInfoBinding;
import unnamed.TopicViewModelFactory;

public class TopicSelectInsertInfoActivity extends BaseActivity<TopicSelectInsertInfoBinding, TopicSelectInsertInfoVM> {
    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_topic_select_insert_info;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.topBar;
    }

    @Override
    public void initView() {
        // This call must come first, since every branch below reads the selectType it fills in.
        readIntentType();
        if (!TextUtils.isEmpty(viewModel.selectType)) {
            if (TextUtils.equals("SELECT_FRIENDS", viewModel.selectType)) {
                setTitleText(getString(R.string.select_friends));

                viewModel.loadUsers();
            } else if (TextUtils.equals("SELECT_DISCUSSION", viewModel.selectType)) {
                setTitleText(getString(R.string.select_discussion));

                // Only discussion mode limits the search field's length, and the limit is set
                // after its load starts.
                viewModel.loadTopics();

                // Set input filter for length
                binding.insertInfoBar.searchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            } else if (TextUtils.equals("SELECT_GAME", viewModel.selectType)) {
                setTitleText(getString(R.string.select_game));
                viewModel.loadGames();

            }
        } else {
            // With no type given, the title falls back to the friends text, but no mode-specific
            // list is loaded.
            setTitleText(getString(R.string.select_friends));
        }

        // This runs for every mode, including the fallback, after any mode-specific load.
        viewModel.loadInitialData();

        // Bind editor action
        bindEditorAction();
    }

    @Override
    public void initListeners() {
        // The three pick events lead to handlers that can close the screen; keyword and clear
        // events only touch the search field and the keyboard.
        viewModel.events.topicEvent.observe(this, this::returnDiscussionResult);
        viewModel.events.userEvent.observe(this, this::onFriendSelected);
        viewModel.events.gameEvent.observe(this, this::returnGameResult);
        // This is a second observer on the same game event, and it forwards to returnGameResult as
        // well.
        viewModel.events.gameEvent.observe(this, this::onGameEvent);
        viewModel.events.keywordEvent.observe(this, this::showInputText);
        viewModel.events.clearEvent.observe(this, this::hideKeyboard);
    }

    @Override
    public TopicSelectInsertInfoVM createViewModel() {
        TopicViewModelFactory factory = TopicViewModelFactory.getInstance(getApplication());
        // The provider is scoped to this activity, so the same view model is returned across
        // configuration changes.
        return new ViewModelProvider(this, factory).get(TopicSelectInsertInfoVM.class);
    }

    // Returns the picked friend to the post editor as a label
    public void onFriendSelected(FriendPickEvent event) {
        UserVo friend = event.data.get();
        // A null friend leaves the screen open with no result set.
        if (friend == null) {
            return;
        }
        Intent intent = new Intent();
        TopicPostContentLabelBean label = new TopicPostContentLabelBean(ContentType.FRIEND, friend.id, friend.nickname);
        intent.putExtra("TAG_BACK_TO_POST_WITH_LABEL", label);
        // All three pick handlers reply with code 8 and the label under
        // TAG_BACK_TO_POST_WITH_LABEL, which is the caller's contract.
        setResult(8, intent);
        finish();
    }

    public void returnGameResult(GamePickEvent event) {
        TopicSearchGameBean game = event.data.get();
        if (game == null) {
            return;
        }
        // A pick with no inner game still finishes, but no result is set here.
        if (game.game != null) {
            Intent intent = new Intent();
            TopicPostContentLabelBean label = new TopicPostContentLabelBean(ContentType.GAME, game.game.id, game.game.name);
            intent.putExtra("TAG_BACK_TO_POST_WITH_LABEL", label);
            setResult(8, intent);
        }
        finish();
    }

    public void returnDiscussionResult(DiscussionPickEvent event) {
        SearchTopicBean topic = event.data.get();
        if (topic == null) {
            return;
        }
        Intent intent = new Intent();
        // Discussions are labelled by id and title, friends by nickname and games by name.
        TopicPostContentLabelBean label = new TopicPostContentLabelBean(ContentType.DISCUSSION, topic.id, topic.title);
        intent.putExtra("TAG_BACK_TO_POST_WITH_LABEL", label);
        setResult(8, intent);
        finish();
    }

    public void readIntentType() {
        Intent intent = getIntent();

        // Without this extra, selectType keeps whatever value the view model already holds.
        if (intent.hasExtra("TAG_TO_SELECT_INSERT_TYPE")) {
            viewModel.selectType = intent.getStringExtra("TAG_TO_SELECT_INSERT_TYPE");
        }
    }

    public final void bindEditorAction() {
        binding.insertInfoBar.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the done and next actions start a search; other actions pass through.
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_NEXT) {
                // Each case shows its own list, hides the other two lists and the user empty view,
                // then reloads. A type matching no case changes nothing.
                switch (viewModel.selectType) {
                    case "SELECT_FRIENDS":
                        viewModel.userListVisibility.set(View.VISIBLE);
                        viewModel.topicListVisibility.set(View.GONE);
                        viewModel.gameListVisibility.set(View.GONE);
                        viewModel.userEmptyVisibility.set(View.GONE);
                        viewModel.loadUsers();
                        break;
                    case "SELECT_GAME":
                        viewModel.gameListVisibility.set(View.VISIBLE);
                        viewModel.userListVisibility.set(View.GONE);
                        viewModel.topicListVisibility.set(View.GONE);
                        viewModel.userEmptyVisibility.set(View.GONE);
                        viewModel.loadGames();
                        break;
                    case "SELECT_DISCUSSION":
                        viewModel.topicListVisibility.set(View.VISIBLE);
                        viewModel.userListVisibility.set(View.GONE);
                        viewModel.gameListVisibility.set(View.GONE);
                        viewModel.userEmptyVisibility.set(View.GONE);
                        viewModel.loadTopics();
                        break;
                }
            }
            // Returning false leaves the action to default handling after the search starts.
            return false;
        });
    }

    private void onGameEvent(GamePickEvent gameEvent) {
        returnGameResult(gameEvent);
    }

    private void hideKeyboard(String notUsed) {
        // The string carried by the clear event is ignored; only the soft keyboard is hidden.
        KeyboardUtils.hideSoftInput(this);
    }

    public final void showInputText(String text) {
        binding.insertInfoBar.searchInput.setText(text);
        // This puts the cursor after the new text, so "abc" leaves it at index 3.
        binding.insertInfoBar.searchInput.setSelection(text.length());
    }
}
