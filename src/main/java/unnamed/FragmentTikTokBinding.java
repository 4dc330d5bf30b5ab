package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.R;
import com.garvivan.forum.view.videoPlay.VerticalViewPager;
import com.garvivan.forum.viewmodel.topic.TikTokVM;

@SuppressWarnings({"deprecation"})
public class FragmentTikTokBinding extends BaseFragmentTikTokBinding {

     @Nullable
     public static final ViewDataBinding.h sIncludes;
     @Nullable
     public static final SparseIntArray sViewsWithIds;

     static {
          sIncludes = null;
          sViewsWithIds = new SparseIntArray();
          // The view pager is found by id into bindings[1]; the root frame is bindings[0].
          sViewsWithIds.put(R.id.vertical_view_pager, 1);
     }

     // views
     @NonNull
     public final FrameLayout frameLayout;
     // variables
     public long dirtyFlags = -1;

     public FragmentTikTokBinding(@Nullable BindingComponent bindingComponent, @NonNull View root) {
          this(bindingComponent, root, D(bindingComponent, root, 2, sIncludes,
                  sViewsWithIds));
     }

     public FragmentTikTokBinding(BindingComponent bindingComponent, View root,
                                   Object[] bindings) {
          // There are zero observed fields, which matches E never reporting a change.
          super(bindingComponent, root, 0,
                  (VerticalViewPager) bindings[1]);
          this.frameLayout = (FrameLayout) bindings[0];
          this.frameLayout.setTag(null);
          N(root);
          A();
     }

     @Override
     public void A() {
          synchronized (this) {
               // A() requests a full rebind by setting bit 0x2.
               dirtyFlags = 0x2L;
          }
          I();
     }

     @Override
     public boolean z() {
          synchronized (this) {
               if (dirtyFlags != 0) {
                    return true;
               }
          }
          return false;
     }

     @Override
     public boolean O(int variableId, @Nullable Object variable) {
          boolean variableSet = true;
          // Only variable id 4 reports as set.
          if (4 == variableId) {
               setViewModel((TikTokVM) variable);
          } else {
               variableSet = false;
          }
          return variableSet;
     }

     @Override
     public boolean E(int localFieldId, Object object, int fieldId) {
          return false;
     }

     public void setViewModel(@Nullable TikTokVM viewModel) {
     }

     @Override
     public void o() {
          // Binding only clears the flags; no view reads from the view model.
          synchronized (this) {
               this.dirtyFlags = 0;
          }
     }
}
