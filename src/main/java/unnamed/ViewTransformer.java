/*
 * Contract for moving, scaling and rotating a View about a given point, with reset and finish
 * steps.
 */
package unnamed;

import android.view.View;

/**
 * 定义Transformer的基本操作
 */
public interface ViewTransformer {

	// 平移
	void translate(float dx, float dy);

	// 放大倍率和放大中心点
	void scale(float sFactor, float focusX, float focusY);

	// 旋转角度和旋转中心点
	void rotate(float degrees, float pivotX, float pivotY);

	// 状态重置
	void reset();

	// 状态结束
	void finish();

	View getView();
}
