/*
 * Data binding for a settings screen made of a root LinearLayoutCompat, an included toolbar layout
 * bound as a TitleBar, and two SettingSwitchView switches. The constructor maps the views once
 * into a four-slot array and passes them to the superclass. Bits in mDirtyFlags record pending
 * work; invalidateAll and toolbar field changes set them, and executeBindings clears them and runs
 * the toolbar's own bindings. Lifecycle owner and invalidation are forwarded to the nested toolbar
 * binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garvivan.forum.BR;
import com.garvivan.forum.view.SettingSwitchView;
import com.garvivan.forum.viewmodel.mine.PrivacySettingVM;

public class PrivacySettingBinding extends ActivityPrivacySettingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Four view slots: root 0, toolbar 1, visitor switch 2, download switch 3; view 0 hosts
    // include_toolbar_layout, bound into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(
        0,
        new String[]{
            "include_toolbar_layout"
        },
        new int[]{1},
        new int[]{
            R.layout.include_toolbar_layout
        });
    // Maps the two switch view ids to their slots in the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.setting_see_visitor_switch, 2);
    sViewsWithIds.put(R.id.setting_see_download_switch, 3);
  }

  public long mDirtyFlags = -1;
  @NonNull
  public final LinearLayoutCompat rootLayout;

  public PrivacySettingBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public PrivacySettingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields, the toolbar with local id 0; the switches are
    // passed from slots 3 then 2.
    super(bindingComponent, root, 1
        , (SettingSwitchView) bindings[3]
        , (SettingSwitchView) bindings[2]
        , (TitleBar) bindings[1]
    );
    // Registers this binding as the container of the nested toolbar binding.
    this.setContainedBinding(this.toolbar);
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first binding pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value means work is pending; 4 is a different bit from the 0x1 set on toolbar
      // changes.
      mDirtyFlags = 4;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending when this binding has dirty bits or the nested toolbar has pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the vm variable is accepted; any other id returns false to show it was ignored.
    if (BR.vm == variableId) {
      setVm((PrivacySettingVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable PrivacySettingVM Vm) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the toolbar passed to the superclass constructor.
      case 0:
        return onChangeSettingModel((TitleBar) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeSettingModel(TitleBar SettingModel, int fieldId) {
    // Field id 0 means the whole object changed: set bit 0x1 and return true so ViewDataBinding
    // schedules a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included toolbar uses the same lifecycle owner.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clears all dirty bits; this class binds no values of its own, only the nested toolbar.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.toolbar);
  }
}
