/*
 * Maps one layout to its binding. getDataBinder checks both the layout id and the root view's tag
 * before it builds EditPersonalInformationBindingImpl, and getLayoutId maps that same tag back to
 * the layout.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.R;

/**
 * Maps activity_mine_edit_infor, which the app's generated mapper does not list, to its binding.
 */
public class EditPersonalInformationBinderMapper extends DataBinderMapper {
    private static final String TAG = "layout/activity_mine_edit_infor_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.activity_mine_edit_infor) {
            // Null means this mapper has no binding for the layout.
            return null;
        }
        // A matching id with another root tag means the view was not inflated from this layout, so
        // this fails loudly instead of binding the wrong views.
        if (!TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for activity_mine_edit_infor is invalid. Received: " + view.getTag());
        }
        return new EditPersonalInformationBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots are not handled, so the answer is always null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag gives 0, meaning the layout is unknown.
        return TAG.equals(tag) ? R.layout.activity_mine_edit_infor : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
