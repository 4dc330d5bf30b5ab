/*
 * Binds one search-result row to a GameViewModel: the game name is shown with the search keyword
 * highlighted, the portrait image is loaded into the icon, and a tap on the container runs
 * joinCommand. Dirty bits are 1 for the keyword field, 2 for the game field, 4 for a new view
 * model and 8 for a full invalidate. Each output is refreshed only when one of the bits it depends
 * on is set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.entity.game.SearchGameAll;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.view.ShapedImageView;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import androidx.databinding.ObservableField;

//游戏项
public class ItemSearchGameBinding extends ItemSearchGameBindingBase {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// topLineView carries no binding tag, so it is found by id and stored at slot 3 of the
		// 4-slot array.
		sViewsWithIds.put(R.id.topLineView, 3);
	}

	public long mDirtyFlags = -1L;

	public ItemSearchGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	public ItemSearchGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 is the number of watched observable fields, name and game, which are slots 0 and 1
		// in onFieldChange.
		super(bindingComponent, root, 2, (ShapeConstraintLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (ShapedImageView) bindings[1]);
		this.container.setTag(null);
		this.nameView.setTag(null);
		this.iconView.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 8L;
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
			this.setViewModel((GameViewModel) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	public void setViewModel(@Nullable GameViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 4L;
		}

		this.notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return this.onChangeName((ObservableField) object, fieldId);
			case 1:
				return this.onChangeGame((ObservableField) object, fieldId);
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

		GameViewModel viewModel = this.viewModel;
		BindingCommand joinCommand = null;
		String portraitImageSrc = null;
		Spanned nameValue = null;
		ObservableField<String> name = null;
		ObservableField<SearchGameAll.PreciseGame> game = null;
		SearchGameAll.PreciseGame.Game gameName;
		if ((dirtyFlags & 15L) != 0L) {
			if (viewModel != null) {
				name = viewModel.name;
				game = viewModel.game;
			}

			// Re-registers slots 0 and 1 on the current model's fields, so a later set on either
			// one reaches onChangeName or onChangeGame.
			this.updateRegistration(0, name);
			this.updateRegistration(1, game);
			String highlight = name != null ? name.get() : null;
			SearchGameAll.PreciseGame _game = null;
			if (game != null) {
				_game = game.get();
			}

			gameName = null;
			if (_game != null) {
				gameName = _game.game;
			}

			String nameString = null;
			if (gameName != null) {
				nameString = gameName.name;
			}

			// Any set bit rebuilds the highlighted name, because it depends on both the keyword
			// (bit 1) and the game (bit 2); missing game or name data gives a null name string.
			nameValue = TextSpanHelper.highlightText(nameString, highlight, ViewDataBinding.getColorFromResource(this.nameView, R.color.color_A7353F));
			// Mask 14 excludes the keyword bit: a new keyword alone (flags 1, and 1 & 14 = 0)
			// re-highlights the name without reloading the image.
			if ((dirtyFlags & 14L) != 0L) {
				ImageVo portraitImageSrc_ = null;
				if (gameName != null) {
					portraitImageSrc_ = gameName.portraitImage;
				}

				if (portraitImageSrc_ != null) {
					portraitImageSrc = portraitImageSrc_.src;
				}
			}

			// Mask 12 means the click command is read again only for a new view model or a full
			// invalidate, never for a field change.
			if ((dirtyFlags & 12L) != 0L && viewModel != null) {
				joinCommand = viewModel.joinCommand;
			}
		}

		if ((dirtyFlags & 12L) != 0L) {
			ViewClickBinder.bindClickListener(this.container, joinCommand, false);
		}

		if ((dirtyFlags & 15L) != 0L) {
			TextBindingAdapter.setText(this.nameView, nameValue);
		}

		if ((dirtyFlags & 14L) != 0L) {
			// When the game has no portrait image, a null source is passed straight to the loader.
			ImageLoader.loadImage(this.iconView, portraitImageSrc, 0);
		}

	}

	public final boolean onChangeName(ObservableField<String> fieldRef, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
				return true;
			}
		}

		return false;
	}

	public final boolean onChangeGame(ObservableField<SearchGameAll.PreciseGame> fieldRef, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 2L;
				return true;
			}
		}

		return false;
	}
}
