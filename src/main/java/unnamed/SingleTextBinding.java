/*
 * Binds a single text view, the layout root, to a HeaderItem's observable title. Dirty bits are 1
 * for a title change, 2 for a new HeaderItem and 4 for a full invalidate; every bit falls in mask
 * 7, so any change resets the text.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import com.garvivan.forum.BR;

public class SingleTextBinding extends ViewDataBindingBase {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Null because the only view is the root, which mapBindings finds by its binding tag.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds = null;
	@NonNull
	public final AppCompatTextView titleView;
	public long mDirtyFlags = -1L;

	public SingleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	public SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1);
		this.titleView = (AppCompatTextView) bindings[0];
		this.titleView.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4L;
		}
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BR.vm == variableId) {
			this.setViewModel((HeaderItem) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	public void setViewModel(@Nullable HeaderItem viewModel) {
		this.headerItem = viewModel;
		synchronized (this) {
			// The item is stored and bit 2 is set before requestRebind, so the scheduled pass
			// already sees the new item.
			this.mDirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onChangeTitle((ObservableField) object, fieldId);
			default:
				return false;
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		HeaderItem headerItem = this.headerItem;
		String textValue = null;
		if ((dirtyFlags & 7L) != 0L) {
			ObservableField<String> title = null;
			if (headerItem != null) {
				title = headerItem.title;
			}

			// Moves the slot 0 observation to the current item's title and drops any earlier
			// item's field, so the title of a replaced HeaderItem no longer triggers rebinds.
			this.updateRegistration(0, title);
			if (title != null) {
				textValue = title.get();
			}
		}

		if ((dirtyFlags & 7L) != 0L) {
			// With no item or no title field, the text is set to null.
			TextBindingAdapter.setText(this.titleView, textValue);
		}

	}

	public final boolean onChangeTitle(ObservableField<String> fieldRef, int fieldId) {
		// Id 0 is what ObservableField sends when its value is set; any other id leaves the flags
		// unchanged and returns false.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
				return true;
			}
		}

		return false;
	}
}
