/*
 * Binds one search suggestion row: the row's text shows the suggestion's name with the typed
 * keyword highlighted, and the row's click runs the item's command. Dirty bits record what
 * changed: 0x1 for the keyword field, 0x2 for the associate field, 0x4 for a new item and 0x8 for
 * invalidateAll. Field listeners and setItem only set bits and request a rebind. executeBindings
 * then takes and clears the bits under the lock and refreshes just the views those bits cover.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.garvivan.forum.entity.gamecircle.CircleSearchAssociateBean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CircleSearchAssociateBinding extends DataBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout layoutRoot;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8 before the
     * first bind.
     */
    public long mDirtyFlags = -1L;

    public CircleSearchAssociateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array holds two views: index 0 is the root LinearLayout and index 1 is the
        // keyword TextView, as the three-argument constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside both the 0xf and 0xc masks in executeBindings, so a full invalidate
            // refreshes the text and the click listener.
            this.mDirtyFlags = 8L;
        } 
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 match updateRegistration(0, keyword) and updateRegistration(1,
        // associate) in executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeKeyword((ObservableField<String>)object, fieldId);
            case 1:
                return onChangeAssociateBean((ObservableField<CircleSearchAssociateBean>)object, fieldId);
        } 
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and is cast to CircleSearchItem; any other id returns
        // false so the caller knows the variable was not taken.
        if (BR.viewModel == variableId) {
            setItem((CircleSearchItem)variable);
        } else {
            variableSet = false;
        } 
        return variableSet;
    }

    public final boolean onChangeKeyword(ObservableField<String> Keyword, int fieldId) {
        // A value change is reported with field id 0; any other id leaves the flags alone and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            } 
            return true;
        } 
        return false;
    }

    public final boolean onChangeAssociateBean(ObservableField<CircleSearchAssociateBean> AssociateBean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            } 
            return true;
        } 
        return false;
    }

    public void setItem(@Nullable CircleSearchItem Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        } 
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while binding runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Spanned repositoryContentKeywordTextJava = null;
        BindingCommand repositoryContentItemClickCommand = null;
        CircleSearchItem item = this.item;
        String repositoryContentKeywordTextJavaString = null;
        ObservableField<CircleSearchAssociateBean> repositoryContentAssociateBeanInt2 = null;
        CircleSearchAssociateBean repositoryContentAssociateBeanJavaGet = null;
        ObservableField<String> repositoryContentKeyword = null;

        if ((dirtyFlags & 0xfL) != 0L) {
            // The click command is re-read only when the item changed or all bindings were
            // invalidated (0xc), because a keyword or name change cannot change it.
            if (
                    ((dirtyFlags & 0xcL) != 0L)
                            &&
                            (item != null)) {
                        repositoryContentItemClickCommand = item.clickCommand;
                    }
            if ((dirtyFlags & 0xfL) != 0L) {
                        if (item != null) {
                            repositoryContentKeyword = item.keyword;
                            repositoryContentAssociateBeanInt2 = item.associate;
                        }
                        // Re-registration happens even when item is null, so listeners from a
                        // previous item's fields are swapped for the new ones or dropped.
                        updateRegistration(0, repositoryContentKeyword);
                        updateRegistration(1, repositoryContentAssociateBeanInt2);
                        if (repositoryContentKeyword != null) {
                            repositoryContentKeywordTextJavaString = repositoryContentKeyword.get();
                        }
                        if (repositoryContentAssociateBeanInt2 != null) {
                            repositoryContentAssociateBeanJavaGet = repositoryContentAssociateBeanInt2.get();
                        }


                        String circleSearchAssociateBeanJavaName = null;
                        if (repositoryContentAssociateBeanJavaGet != null) {
                            circleSearchAssociateBeanJavaName = repositoryContentAssociateBeanJavaGet.name;
                        }

                        // Either argument may be null when the item or its fields are unset; the
                        // highlight uses the secondary_text color resolved from the keyword view.
                        repositoryContentKeywordTextJava = TextSpanHelper.highlightText(circleSearchAssociateBeanJavaName, repositoryContentKeywordTextJavaString, ViewDataBinding.getColorFromResource(this.keywordText, R.color.secondary_text));
                    }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only for 0x4 or 0x8, so a new item replaces the row's click command.
            ViewClickBinder.bindClickListener(this.layoutRoot, repositoryContentItemClickCommand, false);
        }
        if ((dirtyFlags & 0xfL) != 0L) {

            TextViewBindingAdapter.setText(this.keywordText, repositoryContentKeywordTextJava);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pending bind, including the 0x8 set by the constructor.
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    public CircleSearchAssociateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding registers (ids 0 and 1).
        super(bindingComponent, root, 2, (TextView)bindings[1]);
        this.layoutRoot = (LinearLayout)bindings[0];
        // The tags used to locate the views are cleared once the views are mapped.
        this.layoutRoot.setTag(null);
        this.keywordText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, because the views are empty until executeBindings runs.
        invalidateAll();
    }
}
