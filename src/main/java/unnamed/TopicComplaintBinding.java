/*
 * Binds the topic complaint layout to a TopicComplaintVM: view model fields feed the header texts,
 * the avatar, the image list and the description editor, and edits to the description flow back
 * through an inverse listener. Change callbacks and setVm only OR bits into dirtyFlags and request
 * a rebind; executeBindings later takes and clears those bits under the lock and updates just the
 * views whose mask bits are set. Bits: 0x1 items list, 0x2 toolbar, 0x4 slot 2, 0x8 complaint
 * info, 0x10 new view model, 0x20 full invalidation. The included toolbar binding is invalidated,
 * queried and executed alongside this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.BR;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicComplaintUserInfo;
import com.garvivan.forum.entity.topic.TopicUserBean;
import com.garvivan.forum.viewmodel.topic.TopicComplaintVM;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TopicComplaintBinding extends TopicComplaintBindingBase {

    /**
     * Describes the single include: the toolbar layout placed at view index 7 under the root at
     * index 0; filled in by the static block.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the ids of views that have no bindings to their indexes 8 to 11 in the array that
     * mapBindings returns.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Two-way listener installed on descriptionEdit during the first binding pass; it pushes typed
     * text into vm.description.
     */
    public InverseBindingListener descriptionCallback;
    // Bit set of pending binding updates; -1 marks everything dirty.
    public long dirtyFlags;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TopicComplaintBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings walks the root and returns an array of 12 views, indexed by layout tag or by
        // viewIdMap; the second constructor casts each slot to its view type.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, TopicComplaintBinding.includedLayouts, TopicComplaintBinding.viewIdMap));
    }

    public TopicComplaintBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 4 is the count of observable slots, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4, (androidx.appcompat.widget.AppCompatTextView) objects[4], (View) objects[8], (androidx.recyclerview.widget.RecyclerView) objects[5], (android.widget.EditText) objects[6], (com.garvivan.forum.view.supertext.shape.ShapeTextView) objects[11], (androidx.appcompat.widget.AppCompatTextView) objects[3], (com.garvivan.forum.view.ZFlowLayout) objects[10], (androidx.appcompat.widget.AppCompatTextView) objects[9], (com.garvivan.forum.view.ShapedImageView) objects[1], (androidx.appcompat.widget.AppCompatTextView) objects[2], (IncludeToolbarLayoutBinding) objects[7]);
        this.descriptionCallback = new InverseBindingListener() {
            // Writes the edited description back into the view model.
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(TopicComplaintBinding.this.descriptionEdit);
                TopicComplaintVM vm = TopicComplaintBinding.this.viewModel;
                // Runs on each text change; if the view model or its description field is null,
                // the typed text is dropped rather than stored.
                if (vm != null) {
                    ObservableField<String> description = vm.description;
                    if (description != null) {
                        description.set(text);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to find these views.
        this.contentView.setTag(null);
        this.imageList.setTag(null);
        this.descriptionEdit.setTag(null);
        this.titleView.setTag(null);
        this.avatarImage.setTag(null);
        this.nicknameView.setTag(null);
        // Registers the included toolbar binding as a child of this one.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Overwrites the -1 with 0x20; every mask in executeBindings includes 0x20, so the first
        // pass still updates all views and also runs the one-time setup.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any narrower pending bits are subsumed by the full pass;
            // the toolbar is invalidated too because its bindings run inside executeBindings.
            this.dirtyFlags = 32L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any bit set or the included toolbar still has work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 is vm.items, 2 is vm.description, 3 is
        // vm.complaintInfo; slot 1 routes to the toolbar. Unknown slots report no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModel((ObservableList<TopicComplaintModel>) object, fieldId);
            }
            case 1: {
                return this.onChangeToolbar((IncludeToolbarLayoutBinding) object, fieldId);
            }
            case 2: {
                return this.onChangeTitle((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return this.onChangeComplaintInfo((ObservableField<TopicComplaintUserInfo>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included toolbar so both bindings observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is accepted; any other variable id returns false without touching state.
        boolean b = true;
        if (BR.vm == variableId) {
            this.setVm((TopicComplaintVM) variable);
        } else {
            b = false;
        }
        return b;
    }

    public final boolean onChangeToolbar(IncludeToolbarLayoutBinding toolbarBinding, int fieldId) {
        // Only fieldId 0 sets the toolbar bit 0x2; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeComplaintInfo(ObservableField<TopicComplaintUserInfo> observableField, int fieldId) {
        // Sets 0x8 so the content, title, avatar, nickname and image list visibility are
        // recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        // Slot 2 is registered against vm.description in executeBindings, so bit 0x4 drives the
        // description editor.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModel(ObservableList<TopicComplaintModel> observableList, int fieldId) {
        // Sets 0x1 when the items list reports a change, which rebinds the image list adapter.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public void setVm(@Nullable TopicComplaintVM topicComplaintVM) {
        // Stores the model before marking 0x10; every view model mask includes 0x10, so the next
        // pass re-reads all fields and moves the registrations onto the new model's observables.
        this.viewModel = topicComplaintVM;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        // Notifies property id 4, then schedules executeBindings.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String description = null;
        ObservableList observableList = null;
        String content = null;
        String title = null;
        ItemBinding itemBinding = null;
        MediaItemBinding imageListAdapter = null;
        List<ImageVo> list = null;
        boolean userIsNull = false;
        int contentVisibility = 0;
        int imageListVisibility = 0;
        int titleVisibility = 0;
        int userVisibility = 0;
        String avatar = null;
        TopicUserBean topicUserBean = null;
        long dirty;
        synchronized (this) {
            // Takes and clears the bits atomically; changes that arrive during this pass set fresh
            // bits and cause another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TopicComplaintVM vm = this.viewModel;
        // 0x3D is every bit except the toolbar's 0x2, so a toolbar-only change skips all view
        // model reads.
        if ((0x3DL & dirty) != 0L) {
            if ((dirty & 0x31L) != 0L) {
                if (vm != null) {
                    observableList = vm.items;
                    itemBinding = vm.itemBinding;
                    imageListAdapter = vm.indicator;
                }
                // Registering null when there is no model drops the observer on the previous list.
                this.updateRegistration(0, observableList);
            }
            if ((dirty & 0x34L) != 0L) {
                ObservableField<String> descriptionField = null;
                if (vm != null) {
                    descriptionField = vm.description;
                }
                this.updateRegistration(2, descriptionField);
                if (descriptionField != null) {
                    description = descriptionField.get();
                }
            }
            // 0x38 covers complaint info, a new model or full invalidation; a null model or null
            // info leaves content, title, list and user null, so every part is hidden.
            long complaintDirty = dirty & 0x38L;
            if (complaintDirty != 0L) {
                ObservableField<TopicComplaintUserInfo> viewModelComplaintInfo = null;
                if (vm != null) {
                    viewModelComplaintInfo = vm.complaintInfo;
                }
                this.updateRegistration(3, viewModelComplaintInfo);
                TopicComplaintUserInfo complaintInfo = null;
                if (viewModelComplaintInfo != null) {
                    complaintInfo = viewModelComplaintInfo.get();
                }
                if (complaintInfo != null) {
                    content = complaintInfo.content;
                    title = complaintInfo.title;
                    list = complaintInfo.images;
                    topicUserBean = complaintInfo.userBean;
                }
                boolean stringIsEmpty = StringUtils.isEmpty(content);
                boolean titleIsEmpty = StringUtils.isEmpty(title);
                boolean listIsEmpty = CollectionUtils.isEmpty(list);
                userIsNull = (topicUserBean == null);
                // These bits only record which branch was taken; of them, only 0x1000 and 0x2000
                // are read later, to choose where the displayed name comes from.
                if (complaintDirty != 0L) {
                    if (stringIsEmpty) {
                        dirty |= 0x8000L;
                    } else {
                        dirty |= 0x4000L;
                    }
                }
                if ((dirty & 0x38L) != 0L) {
                    if (titleIsEmpty) {
                        dirty |= 0x200L;
                    } else {
                        dirty |= 0x100L;
                    }
                }
                if ((dirty & 0x38L) != 0L) {
                    if (listIsEmpty) {
                        dirty |= 0x80L;
                    } else {
                        dirty |= 0x40L;
                    }
                }
                if ((dirty & 0x38L) != 0L) {
                    if (userIsNull) {
                        dirty |= 0x800L;
                        dirty |= 0x2000L;
                    } else {
                        dirty |= 0x400L;
                        dirty |= 0x1000L;
                    }
                }
                if (topicUserBean != null) {
                    avatar = topicUserBean.avatar;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. Example: empty content, title "A", no
                // images and a present user give content 8, title 0, image list 8, avatar and
                // nickname 0.
                contentVisibility = stringIsEmpty ? 8 : 0;
                titleVisibility = titleIsEmpty ? 8 : 0;
                userVisibility = userIsNull ? 8 : 0;
                imageListVisibility = listIsEmpty ? 8 : 0;
            }
        }
        String fallbackName = null;
        // Computed only when the user is null; the fallback name text comes from NullSafeUtils.
        if ((dirty & 0x2000L) != 0L) {
            fallbackName = NullSafeUtils.emptyString();
        }
        String nickname = null;
        if ((dirty & 0x1000L) != 0L) {
            if (topicUserBean != null) {
                nickname = topicUserBean.nickname;
            }
        }
        String displayName = null;
        // With no user, the nickname view gets the fallback text, although userVisibility has
        // already hidden it.
        if ((dirty & 0x38L) != 0L) {
            if (userIsNull) {
                displayName = fallbackName;
            } else {
                displayName = nickname;
            }
        }
        // Uses the same mask as the computation above, so the default nulls and zeros are never
        // written when complaint info did not change.
        if ((dirty & 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.contentView, content);
            this.contentView.setVisibility(contentVisibility);
            this.imageList.setVisibility(imageListVisibility);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
            this.avatarImage.setVisibility(userVisibility);
            // A null avatar still goes to the loader, together with the default avatar drawable.
            ImageLoader.loadImage(this.avatarImage, avatar, R.drawable.ic_mine_default_avatar);
            TextViewBindingAdapter.setText(this.nicknameView, displayName);
            this.nicknameView.setVisibility(userVisibility);
        }
        // Only on the 0x20 pass: the layout manager and the two-way text watcher are installed
        // once per invalidateAll, not on each model change.
        if ((dirty & 0x20L) != 0L) {
            ImageViewBinder.setLayoutManager(this.imageList, LayoutManagerFactory.linear(0, false));
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, null, null, null, this.descriptionCallback);
        }
        if ((dirty & 0x31L) != 0L) {
            // Rebinds the image list when its items or the model change, passing vm.itemBinding
            // and vm.indicator; with no model, all three are null.
            BindingRecyclerViewAdapters.setAdapter(this.imageList, itemBinding, observableList, imageListAdapter, null, null, null);
        }
        if ((dirty & 0x34L) != 0L) {
            // Writes vm.description into the editor; this is the forward half of the loop that
            // descriptionCallback closes.
            TextViewBindingAdapter.setText(this.descriptionEdit, description);
        }
        // Runs the included toolbar's pending bindings on every pass, whether or not this binding
        // had bits set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    static {
        // 12 matches the view count given to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(0, new String[]{"include_toolbar_layout"}, new int[]{7}, new int[]{R.layout.include_toolbar_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.complaint_divider, 8);
        viewIdMap.put(R.id.complaint_tag_title, 9);
        viewIdMap.put(R.id.tag_layout, 10);
        viewIdMap.put(R.id.submit_button, 11);
    }
}
