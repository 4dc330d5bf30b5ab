/*
 * Binds one circle search result to a header layout: a name with the search keyword highlighted, a
 * logo, a follower and topic count line, a join button whose text reflects the joined flag, and
 * click commands on the button and on the whole layout. Changes are tracked in dirtyFlags.
 * setViewModel and the two observed fields only set bits and request a rebind; executeBindings
 * later reads and clears the bits and refreshes just the views that depend on them. invalidateAll
 * sets the full-rebind bit, which every update mask includes.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.garvivan.forum.BR;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvivan.forum.entity.game.GameSearchCircleBean;
import com.garvivan.forum.view.supertext.shape.ShapeConstraintLayout;
import com.garvivan.forum.view.supertext.shape.ShapeTextView;
import androidx.databinding.ObservableField;

public class CircleHeaderBinding extends CircleInfoBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Maps the divider guideline's id to slot 5 of the six-slot bindings array that
        // mapBindings fills; slots 0 to 4 hold the other views cast in the constructor.
        viewsWithIds.put(R.id.divider, 5);
    }
    // variables
    // bit 0: keyword, bit 1: circle, bit 2: view model, bit 3: full rebind
    public long dirtyFlags = -1;

    public CircleHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public CircleHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1 as used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2
                , (ShapeTextView) bindings[4]
                , (RoundedImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ShapeConstraintLayout) bindings[0]
                , (Guideline) bindings[5]
                );
        this.joinButton.setTag(null);
        this.logoImage.setTag(null);
        this.nameText.setTag(null);
        this.infoText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the first executeBindings fills every view even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; bit 3 alone is enough because each mask tested in
                // executeBindings contains it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false so the caller knows this
        // layout does not take it.
        if (BR.vm == variableId) {
            setViewModel((CircleJoinEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the view model's keyword field and 1 its circle field, as
            // registered in executeBindings.
            case 0 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCircles((ObservableField<GameSearchCircleBean.Circles>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // Only fieldId 0, a change of the whole field value, marks the keyword bit; other ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCircles(ObservableField<GameSearchCircleBean.Circles> ViewModelCircles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CircleJoinEvent ViewModel) {
        // Replacing the view model sets bit 2, which makes executeBindings re-read the commands
        // and move both field registrations to the new model's fields.
        this.viewModel  = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock, so changes that arrive while binding set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CircleJoinEvent viewModel = this.viewModel;
        BindingCommand goCircleDetail;
        BindingCommand onJoinOrOutClick;
        String logo;
        String countInfo;
        Spanned highlightedName;
        String joinText;
        if ((dirtyFlags & 0xfL) != 0) {
            // Commands are read only when the view model or the full-rebind bit changed; after a
            // keyword-only or circle-only change they stay null and the command block below is
            // skipped.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                goCircleDetail = viewModel.goCircleDetail;
                onJoinOrOutClick = viewModel.onJoinOrOutClick;
            } else {
                goCircleDetail = null;
                onJoinOrOutClick = null;
            }
            ObservableField<String> keywordField;
            ObservableField<GameSearchCircleBean.Circles> circleField;
            if (viewModel != null) {
                keywordField = viewModel.keyword;
                circleField = viewModel.circle;
            } else {
                circleField = null;
                keywordField = null;
            }
            // Re-registers listeners on the current fields; with a null view model the null fields
            // drop the old registrations.
            updateRegistration(0, keywordField);
            updateRegistration(1, circleField);
            String keyword = keywordField != null ? keywordField.get() : null;
            GameSearchCircleBean.Circles circles;
            if (circleField != null) {
                circles = circleField.get();
            } else {
                circles = null;
            }
            // Bits 1 to 3 mean circle field, view model or full rebind; a keyword-only change
            // skips this block and leaves logo, count and join text untouched.
            long circleFlags = dirtyFlags & 0xeL;
            if (circleFlags != 0) {
                int topicCount;
                int followerCount;
                Boolean joinFlag;
                if (circles != null) {
                    topicCount = circles.topicCount;
                    followerCount = circles.followerCount;
                    logo = circles.logo;
                    joinFlag = circles.joinFlag;
                } else {
                    topicCount = 0;
                    followerCount = 0;
                    logo = null;
                    joinFlag = null;
                }
                // Followers come first and topics second in the format arguments; for example
                // followerCount 12 and topicCount 3 are passed as 12, 3 to the
                // game_circle_game_info_star_topic string, and a null circle yields 0, 0.
                countInfo = String.format(infoText.getResources().getString(R.string.game_circle_game_info_star_topic), Integer.valueOf(followerCount),
                        Integer.valueOf(topicCount));
                // A null joinFlag unboxes to false, so an unknown state shows the enter text
                // rather than has_enter.
                boolean joined = safeUnbox(joinFlag);
                if (circleFlags != 0) {
                    dirtyFlags |= joined ? 0x20L : 0x10L;
                }
                Resources resources;
                int textId;
                if (joined) {
                    resources = joinButton.getResources();
                    textId = R.string.has_enter;
                } else {
                    resources = joinButton.getResources();
                    textId = R.string.enter;
                }
                joinText = resources.getString(textId);
            } else {
                logo = null;
                joinText = null;
                countInfo = null;
            }
            // Recomputed on any dirty bit because the highlight depends on both the keyword and
            // the circle name; a null circle passes a null name.
            highlightedName = TextSpanHelper.highlightText(circles != null ? circles.name : null, keyword,
                    ViewDataBinding.getColorFromResource(nameText, R.color.theme_primary));
        } else {
            highlightedName = null;
            logo = null;
            countInfo = null;
            goCircleDetail = null;
            joinText = null;
            onJoinOrOutClick = null;
        }
        // Example: a keyword-only change sets just 0x1, so this block and the command block are
        // skipped and only nameText is updated below.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.joinButton, joinText);
            ImageLoader.loadImage(this.logoImage, logo, 0);
            TextViewBindingAdapter.setText(this.infoText, countInfo);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewClickBinder.bindClickListener(this.joinButton, onJoinOrOutClick, false);
            ViewClickBinder.bindClickListener(this.rootLayout, goCircleDetail, false);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, highlightedName);
        }
    }
}
