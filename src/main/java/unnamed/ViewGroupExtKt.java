package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public final class ViewGroupExtKt {
	public static final View getItemView( ViewGroup $this$getItemView,  @LayoutRes int layoutResId) {

		pp3.f($this$getItemView, "$this$getItemView");
		View view = LayoutInflater.from($this$getItemView.getContext()).inflate(layoutResId, $this$getItemView, false);
		pp3.b(view, "LayoutInflater.from(this\u2026layoutResId, this, false)");
		return view;
	}
}
