/*
 * Binds a comment-publishing screen to a TopicPublishCommentVM: an EditText kept in two-way sync
 * with the model's content field, a send button whose enabled state and click follow canPublish
 * and publishCommand, a grid RecyclerView of attachment items, and an included toolbar.
 * setViewModel and four field-change callbacks record work as bits in dirtyFlags. executeBindings
 * snapshots and clears those bits, re-reads only the model fields whose mask overlaps them,
 * re-registers observers on them, and applies each view update under the same mask. Typed text
 * flows the other way, through commentTextWatcher into content.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivan.forum.BR;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import com.garvivan.forum.viewmodel.topic.TopicPublishCommentVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

public class TopicPublishCommentBinding extends BaseTopicPublishCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Seven slots: the toolbar layout is included from the root into slot 4, and
        // picture_button and comment_option_icon are looked up by id into slots 5 and 6.
        INCLUDES.setIncludes(0, new String[] {"include_toolbar_layout"}, new int[] {4}, new int[] {R.layout.include_toolbar_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.picture_button, 5);
        VIEWS_WITH_IDS.put(R.id.comment_option_icon, 6);
    }

    // Writes the edited text back into viewModel.content.
    public ActionCallback commentTextWatcher = new ActionCallback(){
        @Override
        public void onAction(){
            // The current text of the edit field, read each time the watcher fires.
            String callbackArg0 = TextViewBindingAdapter.getTextString(commentEditText);
            TopicPublishCommentVM viewModel = mViewModel;
            // A null view model or null content field drops the edit. Otherwise the write fires
            // content's change callback and sets 0x2, so executeBindings hands the same text back
            // to TextViewBindingAdapter.setText, which compares it with the text already shown.
            if (viewModel != null) {
                ObservableField<String> viewModelContent = viewModel.content;
                if (viewModelContent != null) {
                    viewModelContent.set(callbackArg0);
                }
            }
        }
    };
    // Dirty bits: 0x1 toolbar, 0x2 content, 0x4 items, 0x8 canPublish, 0x10 view model, 0x20 full rebind.
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public TopicPublishCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    public TopicPublishCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local slots: toolbar 0, content 1, item list 2, canPublish 3, matching
        // onFieldChange.
        super(bindingComponent, root, 4
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (EditText) bindings[2]
            , (ShapeTextView) bindings[1]
            , (TitleBar) bindings[4]
            , (RecyclerView) bindings[3]
            );
        // All bits are set while the views are wired; invalidateAll at the end resets the flags to
        // the full-rebind bit alone.
        this.dirtyFlags = -1L;
        this.commentEditText.setTag(null);
        this.sendButton.setTag(null);
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone covers every group: each mask tested in executeBindings (0x3e, 0x34,
            // 0x32, 0x30, 0x38) contains it, and the text watcher and grid layout manager are set
            // only under it.
            dirtyFlags = 0x20L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar's pending work also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Any id other than vm is rejected with false.
        if (BR.vm == variableId) {
            setViewModel((TopicPublishCommentVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TopicPublishCommentVM viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            // 0x10 sits in every model-driven mask, so a new model refreshes the text, enabled
            // state, click command and adapter in one pass.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the updateRegistration calls in executeBindings: 1 for
        // content, 2 for items, 3 for canPublish.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((TitleBar) object, fieldId);
            case 1 :
                return onChangeCommentText((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCommentItems((ObservableList<TopicCommentRepliesItem>) object, fieldId);
            case 3 :
                return onChangeSendEnabled((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(TitleBar Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCommentText(ObservableField<java.lang.String> CommentText, int fieldId) {
        // Only fieldId 0, a change of the field's own value, counts; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCommentItems(ObservableList<TopicCommentRepliesItem> CommentItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSendEnabled(ObservableField<java.lang.Boolean> SendEnabled, int fieldId) {
        // canPublish changing sets 0x8, which re-applies only the send button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; anything flagged during this pass is handled by the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGet = null;
        BindingCommand viewModelPublishCommand = null;
        ItemBinding viewModelItemBinding = null;
        ObservableList<TopicCommentRepliesItem> viewModelItems = null;
        ObservableField<java.lang.Boolean> viewModelCanPublish = null;
        TopicPublishCommentVM viewModel = mViewModel;
        boolean viewModelCanPublishGet = false;
        BindingRecyclerViewAdapter viewModelAdapter = null;

        // 0x3e covers content, items, canPublish, view model and full rebind.
        if ((dirtyFlags & 0x3eL) != 0) {
                // Items group (0x34 = items, view model, full): re-reads the item binding, adapter
                // and list together and moves the slot-2 observer to the current list.
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.itemBinding;
                            // read viewModel.mediaAdapter
                            viewModelAdapter = viewModel.mediaAdapter;
                            // read viewModel.itemVms
                            viewModelItems = viewModel.itemVms;
                        }
                        updateRegistration(2, viewModelItems);
                }

                // Text group (0x32). Example: typing sets only 0x2; 0x2 & 0x32 is nonzero, so the
                // text is re-read, while 0x2 & 0x34 and 0x2 & 0x38 are zero, leaving the adapter
                // and the button alone.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.content;
                        }
                        updateRegistration(1, viewModelContent);
                        if (viewModelContent != null) {
                            // read viewModel.content.get()
                            viewModelContentGet = viewModelContent.get();
                        }
                }

                // The click command has no observer; it is re-read only with a new model or on a
                // full rebind (0x30).
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.publishCommand
                    viewModelPublishCommand = viewModel.publishCommand;
                }

                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.canPublish
                            viewModelCanPublish = viewModel.canPublish;
                        }
                        updateRegistration(3, viewModelCanPublish);
                        // read viewModel.canPublish.get()
                        viewModelCanPublishGet = ViewDataBinding.safeUnbox((viewModelCanPublish != null) ? viewModelCanPublish.get() : null);
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.commentEditText, viewModelContentGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The text watcher and the grid layout manager from createGrid(3) are attached once
            // per full rebind, not on each change.
            TextViewBindingAdapter.setTextWatcher(this.commentEditText, null, null, null, commentTextWatcher);
            ImageViewBinder.bindLayoutManager(this.recyclerView, LayoutManagerFactory.createGrid(3));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.sendButton.setEnabled(viewModelCanPublishGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewClickBinder.bindClickListener(this.sendButton, viewModelPublishCommand, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null, null);
        }
        // The toolbar's bindings run after this layout's own views are updated.
        executeBindingsOn(toolbarLayout);
    }
}
