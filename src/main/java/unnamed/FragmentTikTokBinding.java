/*
 * Binds a layout made of a root FrameLayout and a VerticalViewPager. No views depend on variables
 * and no observables are registered, so invalidation just sets one bit and each binding pass only
 * clears it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.view.videoPlay.VerticalViewPager;
import com.garvivan.forum.viewmodel.topic.TikTokVM;

@SuppressWarnings({"deprecation"})
public class FragmentTikTokBinding extends BaseFragmentTikTokBinding {

     @Nullable
     public static final ViewDataBinding.IncludedLayouts sIncludes;
     @Nullable
     public static final SparseIntArray sViewsWithIds;

     static {
          // There are no includes. The pager gets slot 1 and the root frame takes slot 0.
          sIncludes = null;
          sViewsWithIds = new SparseIntArray();
          sViewsWithIds.put(R.id.vertical_view_pager, 1);
     }

     // views
     @NonNull
     public final FrameLayout frameLayout;
     // variables
     public long dirtyFlags = -1;

     public FragmentTikTokBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
          this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
                  sViewsWithIds));
     }

     public FragmentTikTokBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
          // Passing 0 registers no observable slots, so onFieldChange has nothing to handle and
          // returns false.
          super(bindingComponent, root, 0,
                  (VerticalViewPager) bindings[1]);
          this.frameLayout = (FrameLayout) bindings[0];
          this.frameLayout.setTag(null);
          setRootTag(root);
          invalidateAll();
     }

     // 0x2 is the only bit this binding uses. dirtyFlags is -1 until the constructor calls this
     // method.
     @Override
     public void invalidateAll() {
          synchronized (this) {
               // invalidateAll() requests a full rebind by setting bit 0x2.
               dirtyFlags = 0x2L;
          }
          requestRebind();
     }

     @Override
     public boolean hasPendingBindings() {
          synchronized (this) {
               if (dirtyFlags != 0) {
                    return true;
               }
          }
          return false;
     }

     // The BR.vm id is reported as handled. Any other id returns false.
     @Override
     public boolean setVariable(int variableId, @Nullable Object variable) {
          boolean variableSet = true;
          if (BR.vm == variableId) {
               setViewModel((TikTokVM) variable);
          } else {
               variableSet = false;
          }
          return variableSet;
     }

     @Override
     public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
          return false;
     }

     public void setViewModel(@Nullable TikTokVM viewModel) {
     }

     // With nothing to bind, a pass only clears the flags, after which hasPendingBindings returns
     // false.
     @Override
     public void executeBindings() {
          synchronized (this) {
               this.dirtyFlags = 0;
          }
     }
}
