/*
 * Binds the topic-posting screen's views to a TopicPostVM: click commands on four views, the title
 * edit text in both directions, the submit view's enabled state and the loading view's visibility.
 * A long bit mask records what changed. Bits 0x1 to 0x4 come from the three observables registered
 * in slots 0 to 2, 0x8 from setVm and 0x10 from invalidateAll. executeBindings snapshots and
 * clears the mask, rereads only the view model members whose masks match, and pushes them onto
 * views. Text typed in the title flows back through contentCallback, which the title's text
 * watcher calls, into viewModel.titleText.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.google.android.flexbox.FlexboxLayout;
import com.garvivan.forum.view.TopicPostRichEdittext;
import com.garvivan.forum.view.supertext.SuperText;
import com.garvivan.forum.viewmodel.topic.TopicPostVM;
import androidx.databinding.ObservableField;

public class TopicPostBindingImpl extends TopicPostBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Views that carry an id but no binding expression. The number is each view's slot in the
    // array mapBindings fills, here 7 to 15, after the root in slot 0 and the six bound views in
    // slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.plate_button, 7);
    sViewsWithIds.put(R.id.upload_progress_bar, 8);
    sViewsWithIds.put(R.id.upload_progress_text, 9);
    sViewsWithIds.put(R.id.topic_post_tool_layout, 10);
    sViewsWithIds.put(R.id.circle_select_view, 11);
    sViewsWithIds.put(R.id.topic_post_count_text, 12);
    sViewsWithIds.put(R.id.rich_editor, 13);
    sViewsWithIds.put(R.id.topic_tag_flexbox, 14);
    sViewsWithIds.put(R.id.topic_post_back_icon, 15);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // listeners
  public ActionCallback contentCallback;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10. Bit
   * meanings: 0x1 canSubmit, 0x2 titleText, 0x4 loadingVisibility, 0x8 the view model, 0x10 full
   * rebind.
   */
  public long mDirtyFlags = -1L;

  public TopicPostBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // 16 is the number of slots to fill, one for each index from 0 to 15 used below.
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public TopicPostBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 3 is the number of observable slots, matching the ids 0 to 2 that onFieldChange handles and
    // executeBindings registers.
    super(bindingComponent, root, 3,
        (ImageView) bindings[15],
        (ImageView) bindings[5],
        (ImageView) bindings[6],
        (TextView) bindings[12],
        (SuperText) bindings[11],
        (LinearLayoutCompat) bindings[10],
        (EditText) bindings[4],
        (TopicPostRichEdittext) bindings[13],
        (SuperText) bindings[7],
        (FlexboxLayout) bindings[14],
        (TextView) bindings[1],
        (AppCompatTextView) bindings[3],
        (ProgressBar) bindings[8],
        (ConstraintLayout) bindings[2],
        (AppCompatTextView) bindings[9]);
    // Called by the title's text watcher, which executeBindings attaches; this is the reverse half
    // of the two-way title binding.
    this.contentCallback = new ActionCallback() {
      @Override
      public void a() {
        // Writes the edited title text back into viewModel.titleText
        String str = TextBindingAdapter.getTextString(titleEdit);
        // localize variables for thread safety
        TopicPostVM viewModel = TopicPostBindingImpl.this.viewModel;
        ObservableField<String> viewModelTitleText = null;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelTitleTextJavaLangObjectNull = false;

        // With no view model, or no titleText field, the typed text is dropped: the edit text
        // shows it but nothing stores it.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModelTitleText = viewModel.titleText;

          viewModelTitleTextJavaLangObjectNull = (viewModelTitleText) != (null);
          if (viewModelTitleTextJavaLangObjectNull) {
            viewModelTitleText.set(str);
          }
        }
      }
    };
    // Clears the tags the layout used to mark bound views; setRootTag then marks the root with
    // this binding.
    this.imageView.setTag(null);
    this.videoView.setTag(null);
    this.titleEdit.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.submitView.setTag(null);
    this.uploadView.setTag(null);
    this.loadingView.setTag(null);
    setRootTag(root);
    // Schedules the first full bind; no view is updated until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x10 lies inside every mask in executeBindings, so this bit alone
      // rereads all values, and it is the only bit that attaches the title text watcher.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one from a field change that has not been bound yet, means a pass
      // is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the layout variable viewModel is accepted; any other id changes nothing and returns
    // false.
    if (BR.viewModel == variableId) {
      setVm((TopicPostVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable TopicPostVM Vm) {
    this.viewModel = Vm;
    synchronized(this) {
      // Bit 0x8 is in masks 0x18, 0x19, 0x1a and 0x1c, so a new view model rereads the commands
      // and all three observables. The text watcher, gated on 0x10 alone, is not attached again.
      mDirtyFlags |= 0x8L;
    }
    // 2 is the property id passed for this variable, so property listeners on this binding learn
    // that it changed.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 canSubmit, 1
    // titleText, 2 loadingVisibility. The casts hold because each slot is only registered with
    // that type.
    switch (localFieldId) {
      case 0 :
        return onChangeVmBoolean((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeVmString((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeVmInt((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeVmBoolean(ObservableField<Boolean> VmCanSubmit, int fieldId) {
    // Field id 0 stands for a change of the whole observable, which is how ObservableField reports
    // set(). Any other id leaves the mask alone and returns false. The two handlers below follow
    // the same rule.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVmString(ObservableField<String> VmTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVmInt(ObservableField<Integer> VmLoadingVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock. A change that arrives while views are being set lands in
    // the now-empty mask and asks for another pass, so it is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // vm.canSubmit
    ObservableField<Boolean> vmCanSubmit = null;
    // vm.titleText
    ObservableField<String> vmTitleText = null;
    // vm.pickImageCommand
    BindingCommand vmPickImageCommand = null;
    // viewModel
    TopicPostVM viewModel = this.viewModel;
    // vm.uploadCommand
    BindingCommand vmUploadCommand = null;
    // vm.pickVideoCommand
    BindingCommand vmPickVideoCommand = null;
    // vm.loadingVisibility
    ObservableField<Integer> vmLoadingVisibility = null;
    // vm.pickGameCommand
    BindingCommand vmPickGameCommand = null;
    // vm.canSubmit.get()
    boolean vmCanSubmitGet = false;
    // vm.loadingVisibility.get()
    int vmLoadingVisibilityGet = 0;
    // vm.titleText.get()
    String vmTitleTextGet = null;

    // 0x1f covers all five bits. Each inner block tests the view model bit 0x8, the full bit 0x10
    // and its own observable's bit. Example: titleText.set("a") gives 0x2; 0x2 & 0x1a is nonzero
    // while 0x2 & 0x19 and 0x2 & 0x1c are zero, so only the title is reread and set.
    if ((dirtyFlags & 0x1fL) != 0) {
      // Commands are plain fields, not observables, so only a new view model or a full rebind
      // rereads them.
      if ((dirtyFlags & 0x18L) != 0) {
        if (viewModel != null) {
          // read vm.pickImageCommand
          vmPickImageCommand = viewModel.pickImageCommand;
          // read vm.uploadCommand
          vmUploadCommand = viewModel.uploadCommand;
          // read vm.pickVideoCommand
          vmPickVideoCommand = viewModel.pickVideoCommand;
          // read vm.pickGameCommand
          vmPickGameCommand = viewModel.pickGameCommand;
        }
      }
      if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
          // read vm.canSubmit
          vmCanSubmit = viewModel.canSubmit;
        }
        // Moves slot 0's listener to the current canSubmit and drops any earlier one. With no view
        // model this passes null, and slot 0 is left without a listener.
        updateRegistration(0, vmCanSubmit);

        // read vm.canSubmit.get()
        vmCanSubmitGet = ViewDataBinding.safeUnbox(vmCanSubmit != null ? vmCanSubmit.get() : null);
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModel != null) {
          // read vm.titleText
          vmTitleText = viewModel.titleText;
        }
        updateRegistration(1, vmTitleText);


        // With no observable, vmTitleTextGet stays null and null is what the edit text is given.
        if (vmTitleText != null) {
          // read vm.titleText.get()
          vmTitleTextGet = vmTitleText.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
          // read vm.loadingVisibility
          vmLoadingVisibility = viewModel.loadingVisibility;
        }
        // safeUnbox turns a missing value into 0, which as a visibility is View.VISIBLE.
        updateRegistration(2, vmLoadingVisibility);

        // read vm.loadingVisibility.get()
        vmLoadingVisibilityGet = ViewDataBinding.safeUnbox(vmLoadingVisibility != null ? vmLoadingVisibility.get() : null);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x18L) != 0) {
      // With no view model, all four commands are null when they are bound here.
      ViewClickBinder.bindClickListener(this.imageView, vmPickImageCommand, false);
      ViewClickBinder.bindClickListener(this.videoView, vmPickVideoCommand, false);
      ViewClickBinder.bindClickListener(this.submitView, vmPickGameCommand, false);
      ViewClickBinder.bindClickListener(this.uploadView, vmUploadCommand, false);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // Runs for bit 0x2, 0x8 or 0x10. Each keystroke also sets titleText through contentCallback,
      // which sets 0x2 and brings the same text back to this line.
      TextBindingAdapter.setText(this.titleEdit, vmTitleTextGet);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Gated on bit 0x10 alone, so later title or view model changes leave the watcher already
      // attached in place.
      TextBindingAdapter.setTextWatcher(this.titleEdit, null, null, null, contentCallback);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // With no view model or a null canSubmit, safeUnbox gives false and the submit view is
      // disabled.
      this.submitView.setEnabled(vmCanSubmitGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.loadingView.setVisibility(vmLoadingVisibilityGet);
    }
  }
}
