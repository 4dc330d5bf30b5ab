/*
 * Binds one draft-list row to a TopicDraftItemViewModel: the draft's title and formatted save time
 * go to text views, and taps on the content area and the tags layout run the view model's save and
 * delete commands. Dirty bits record what changed: 1 for the observed draftData field, 2 for a new
 * view model and 4 for a full invalidate. executeBindings takes and clears these bits and redoes
 * only the work they call for.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.topic.TopicDraftsItemBean;
import com.garvivan.forum.view.LeftSlideLayout;
import com.garvivan.forum.view.ShapedImageView;
import androidx.databinding.ObservableField;

//草稿项
public class ItemDraftBinding extends ItemDraftBindingBase {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// These four views carry no binding tag, so mapBindings finds them by id and stores them
		// at these indexes of the 9-slot array.
		sViewsWithIds.put(R.id.iconView, 5);
		sViewsWithIds.put(R.id.realImageView, 6);
		sViewsWithIds.put(R.id.replyNumView, 7);
		sViewsWithIds.put(R.id.praiseView, 8);
	}

	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final LinearLayoutCompat tagsLayout;
	@NonNull
	public final LeftSlideLayout slideLayout;
	/**
	 * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
	 */
	public long mDirtyFlags = -1L;

	public ItemDraftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	public ItemDraftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 0 to 4 hold the tagged views and slots 5 to 8 the id-only views listed above; the
		// 1 passed up is the number of observable fields this binding can watch.
		super(bindingComponent, root, 1, (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[2], (ShapedImageView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[6]);
		this.titleView.setTag(null);
		this.timeView.setTag(null);
		this.slideLayout = (LeftSlideLayout) bindings[0];
		this.slideLayout.setTag(null);
		this.contentLayout = (ConstraintLayout) bindings[1];
		this.contentLayout.setTag(null);
		this.tagsLayout = (LinearLayoutCompat) bindings[4];
		this.tagsLayout.setTag(null);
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
			this.setViewModel((TopicDraftItemViewModel) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	public void setViewModel(@Nullable TopicDraftItemViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 2 falls in both mask 7 and mask 6, so the next pass rebinds the text and the
			// click listeners.
			this.mDirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onChangeItem((ObservableField) object, fieldId);
			default:
				return false;
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			// The flags are copied and zeroed under the lock, so a change that arrives during
			// binding sets fresh bits for the next pass instead of being lost.
			this.mDirtyFlags = 0L;
		}

		TopicDraftItemViewModel viewModel = this.viewModel;
		BindingCommand deleteCommand = null;
		BindingCommand saveCommand = null;
		String timeViewViewAndroidStringFormatTimeViewAndroidStringTextValue = null;
		String titleValue = null;
		TopicDraftsItemBean item = null;
		if ((dirtyFlags & 7L) != 0L) {
			// Commands are read only for a new view model or a full invalidate; a bean-only change
			// (flags 1, and 1 & 6 = 0) leaves the listeners as they are.
			if ((dirtyFlags & 6L) != 0L && viewModel != null) {
				deleteCommand = viewModel.deleteCommand;
				saveCommand = viewModel.saveCommand;
			}

			ObservableField<TopicDraftsItemBean> item_ = null;
			if (viewModel != null) {
				item_ = viewModel.draftData;
			}

			// Observes the current view model's draftData in slot 0, so setting a new bean calls
			// onChangeItem; with no view model the slot is cleared.
			this.updateRegistration(0, item_);
			if (item_ != null) {
				item = item_.get();
			}

			long saveTime = 0L;
			if (item != null) {
				saveTime = item.saveTime;
				titleValue = item.title;
			}

			// With no bean, saveTime stays 0 and is still formatted, so the time text is filled
			// rather than left empty.
			String dateTimeStr = DateFormatter.format(saveTime);
			timeViewViewAndroidStringFormatTimeViewAndroidStringTextValue = String.format(this.timeView.getResources().getString(R.string.draft_time), dateTimeStr);
		}

		if ((dirtyFlags & 7L) != 0L) {
			TextBindingAdapter.setText(this.titleView, titleValue);
			TextBindingAdapter.setText(this.timeView, timeViewViewAndroidStringFormatTimeViewAndroidStringTextValue);
		}

		if ((dirtyFlags & 6L) != 0L) {
			ViewClickBinder.bindClickListener(this.contentLayout, saveCommand, false);
			ViewClickBinder.bindClickListener(this.tagsLayout, deleteCommand, false);
		}

	}

	public final boolean onChangeItem(ObservableField<TopicDraftsItemBean> fieldRef, int fieldId) {
		// Only field id 0, which ObservableField sends when its value is replaced, marks the row
		// dirty; other ids are ignored and reported as unhandled.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
				return true;
			}
		}

		return false;
	}
}
