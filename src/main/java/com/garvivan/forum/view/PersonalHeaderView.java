/*
 * Pull-to-zoom header that shrinks its image as the pull callback reports movement. initView
 * inflates the layout, records a 238 by 120 dp base size and keeps the image's own layout params.
 * onMove later rewrites those params in place, so initView must run before any movement arrives.
 * Only onMove and getView do anything; the other callbacks are empty.
 */
package com.garvivan.forum.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.garvivan.forum.R;

import unnamed.PullHeaderCallback;
import unnamed.PullHeaderState;

public class PersonalHeaderView extends FrameLayout implements PullHeaderCallback {
    public ImageView headerImage;
    public int headerWidth = 0;
    public int headerHeight = 0;

    /**
     * 接下来就是各种使用layoutParams来控制
     */
    public ViewGroup.LayoutParams layoutParams;

    public PersonalHeaderView(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * 利用手的上下滑动，对图片进行缩放，但是缩放范围，是会被规定的。
     */
    @Override
    public void onMove(float scrollDistance, float overScrollDistance, float top) {
        if (scrollDistance > 1) {
            // 1是原始大小，是基准线，因而不能超过这条基准线
            // 这是不能扩大的
            applyScale(1);
        } else if (scrollDistance <= 1) {
            applyScale(scrollDistance);
        }
    }

    /**
     * 通过规定宽度、高度进行缩放
     */
    public final void applyScale(float scrollDistance) {
        // The cast truncates toward zero. At density 3 the base is 714 by 360 px, so a factor of
        // 0.5 gives 357 by 180 px.
        layoutParams.width = (int) (headerWidth * scrollDistance);
        // 高度和宽度，同步进行的缩放，从而保证了图片不会变形
        layoutParams.height = (int) (headerHeight * scrollDistance);
        // Setting the params again is what makes the image lay itself out at the new size.
        headerImage.setLayoutParams(layoutParams);
    }

    @Override
    public void onPullStart(float top, float f2) {

    }

    @Override
    public void onRelease(float f, float f2, float f3) {

    }

    @Override
    public void onFinish(PullHeaderState pullScaleState) {

    }

    @Override
    public void reset() {

    }

    @Override
    public View getView() {
        return this;
    }

    public void initView() {
        View view = View.inflate(getContext(), R.layout.native_view_personal_header, null);
        headerImage = view.findViewById(R.id.image);
        headerWidth = SizeUtils.dp2px(238);
        headerHeight = SizeUtils.dp2px(120);
        // The image's own params object is kept, so each applyScale changes it directly.
        layoutParams = headerImage.getLayoutParams();
        addView(view);
    }

}
