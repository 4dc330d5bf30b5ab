/*
 * Inflates an item layout into a view sized for the given parent without adding it to that parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import kotlin.jvm.internal.Intrinsics;

public final class ViewGroupExtKt {
	/**
	 * Passing the parent with attachToRoot false gives the view the parent's layout params but
	 * leaves attaching to the caller, such as a RecyclerView adapter; the Intrinsics checks throw
	 * on a null parent or a null inflate result.
	 */
	public static final View getItemView( ViewGroup $this$getItemView,  @LayoutRes int layoutResId) {

		Intrinsics.checkNotNullParameter($this$getItemView, "$this$getItemView");
		View view = LayoutInflater.from($this$getItemView.getContext()).inflate(layoutResId, $this$getItemView, false);
		Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(this\u2026layoutResId, this, false)");
		return view;
	}
}
