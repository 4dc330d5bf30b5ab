/*
 * Draws a row of page-indicator dots for a pager whose page count and current page come from
 * BaseIndicatorView. With more pages than maxIndicatorCount it draws a window of that many slots
 * (dotPositions) centred in the view, shrinks the outer slots and adds small dots for pages
 * outside the window; otherwise it draws one full dot per page from the left padding.
 * onPageSelected moves the window when the selection reaches its edge and starts a short
 * slideOffset animation, and each animation frame redraws through onDraw with that offset added to
 * every dot's x. onMeasure sizes the view for at most maxIndicatorCount full dots.
 */
package com.garvivan.forum.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.garvivan.forum.R;
import com.zhpan.indicator.base.BaseIndicatorView;

public class RedIndicatorView extends BaseIndicatorView {
    /**
     * Shared by every draw call; its colour is set again before each circle is drawn.
     */
    public Paint paint;
    public int selectedColor = Color.parseColor("#8E97FD");
    public int unselectedColor = Color.parseColor("#BDC3D3");
    public float dotSpacing = SizeUtils.dp2px(4);
    public float dotRadius = SizeUtils.dp2px(2);
    public float smallDotRadius = SizeUtils.dp2px(1);
    public int maxIndicatorCount = 5;
    /**
     * Holds consecutive page indices that onPageSelected shifts as a block, so dotPositions[0] is
     * the first page shown and the last entry the last page shown.
     */
    public int[] dotPositions; // 保存每个指示点对应的页索引
    /**
     * Horizontal pixel offset added to every dot in limited mode; animateSlideOffset drives it
     * back to 0 after the window moves.
     */
    public float slideOffset = 0;
    public RedIndicatorView(Context context) {
        this(context, null);
    }

    public RedIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes present in attrs are visited, so the field defaults above stay for any
        // that are missing; the branches map styleable indices 0 to 4 to main radius, selected
        // colour, small radius, spacing and unselected colour.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RedIndicatorView, defStyleAttr, 0);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == 0) {
                dotRadius = typedArray.getDimension(attr, SizeUtils.dp2px(2));
            } else if (attr == 2) {
                smallDotRadius = typedArray.getDimension(attr, SizeUtils.dp2px(1));
            } else if (attr == 3) {
                dotSpacing = typedArray.getDimension(attr, SizeUtils.dp2px(4));
            } else if (attr == 1) {
                selectedColor = typedArray.getColor(attr, Color.parseColor("#8E97FD"));
            } else if (attr == 4) {
                unselectedColor = typedArray.getColor(attr, Color.parseColor("#BDC3D3"));
            }
        }
        typedArray.recycle();

        paint = new Paint();

        // 初始化位置
        if (dotPositions == null || dotPositions.length == 0) {
            // Starts the window at pages 0 to maxIndicatorCount-1, which with the default of 5 is
            // {0,1,2,3,4}.
            dotPositions = new int[maxIndicatorCount];
            for (int i = 0; i < dotPositions.length; i++) {
                dotPositions[i] = i;
            }
        }
    }

    /**
     * Places dotPositions[middleCount-1] at the horizontal centre and lays the other slots out
     * symmetrically, one pitch (dotSpacing plus a diameter) apart.
     */
    public void drawLimitedIndicators(Canvas canvas) {
        float startX = getWidth() / 2; // 中央点的位置
        // Centre slot counted from 1: with 5 slots, 5/2+1 = 3, so dotPositions[2] is the middle
        // dot and two slots sit on each side.
        int middleCount = maxIndicatorCount / 2 + 1;
        float leftX = 0; // 最左侧已绘制点的中心
        float rightX = 0; // 最右侧已绘制点的中心

        // 绘制当前页点
        paint.setColor(dotPositions[middleCount - 1] == getCurrentPosition() ? selectedColor : unselectedColor);
        canvas.drawCircle(startX + slideOffset, getHeight() / 2, dotRadius, paint);

        // 从当前页点向左绘制大点，并在必要时绘制小点
        for (int i = middleCount - 1; i > 0; i--) {
            paint.setColor(dotPositions[i - 1] == getCurrentPosition() ? selectedColor : unselectedColor);
            float currentX = startX - dotSpacing * (middleCount - i) - dotRadius;
            // The leftmost slot (i == 1) shrinks to smallDotRadius while earlier pages exist or
            // the last page is selected, unless page 0 is selected. With radius 2dp, spacing 4dp
            // and small radius 1dp it sits at centre minus 8, 2, 4 and 1, so 15dp left of centre.
            if (i == 1 && (dotPositions[i - 1] != 0 || getCurrentPosition() == getPageSize() - 1) && getCurrentPosition() != 0) {
                currentX -= (dotRadius * 2) * (middleCount - i - 1);
                currentX -= smallDotRadius;
                canvas.drawCircle(currentX + slideOffset, getHeight() / 2, smallDotRadius, paint);
            } else {
                currentX -= (dotRadius * 2) * (middleCount - i - 1);
                currentX -= dotRadius;
                canvas.drawCircle(currentX + slideOffset, getHeight() / 2, dotRadius, paint);
            }
            // leftX ends as the centre of the leftmost slot, the anchor for the overflow dots
            // below.
            leftX = currentX;
        }

        // 绘制左侧小点（如果需要）
        for (int i = 0; i < dotPositions[0]; i++) {
            paint.setColor(unselectedColor);
            leftX -= (i + 1) * dotSpacing; // 间距
            leftX -= i * (smallDotRadius * 2); // 避免重叠
            leftX -= smallDotRadius; // 中心定位
            canvas.drawCircle(leftX + slideOffset, getHeight() / 2, smallDotRadius, paint); // 左侧小点
        }

        // 绘制从当前页点向右的点
        for (int i = middleCount + 1; i <= maxIndicatorCount; i++) {
            paint.setColor(dotPositions[i - 1] == getCurrentPosition() ? selectedColor : unselectedColor);
            float currentX = startX + dotSpacing * (i - middleCount) + dotRadius;
            // The rightmost slot shrinks while later pages exist beyond it and the last page is
            // not selected, mirroring the left side.
            if (i == maxIndicatorCount && dotPositions[i - 1] != getPageSize() - 1 && getCurrentPosition() != getPageSize() - 1) {
                currentX += (dotRadius * 2) * (i - middleCount - 1);
                currentX += smallDotRadius;
                canvas.drawCircle(currentX + slideOffset, getHeight() / 2, smallDotRadius, paint);
            } else {
                currentX += (dotRadius * 2) * (i - middleCount - 1);
                currentX += dotRadius;
                canvas.drawCircle(currentX + slideOffset, getHeight() / 2, dotRadius, paint);
            }
            rightX = currentX;
        }

        // 绘制右侧小点（如果需要）
        for (int i = 0; i < getPageSize() - 1 - dotPositions[maxIndicatorCount - 1]; i++) {
            paint.setColor(unselectedColor);
            rightX += (i + 1) * dotSpacing;
            rightX += i * (smallDotRadius * 2);
            rightX += smallDotRadius;
            canvas.drawCircle(rightX + slideOffset, getHeight() / 2, smallDotRadius, paint); // 右侧小点
        }
    }

    /**
     * Left-aligned from the left padding with a pitch of dotSpacing plus a diameter; with radius
     * 2dp and spacing 4dp, dot 2 is centred at padding + 8 + 8 + 2 = 18dp. slideOffset is not
     * applied here.
     */
    public void drawAllIndicators(Canvas canvas) {
        float startX = getPaddingLeft();
        for (int i = 0; i < getPageSize(); i++) {
            paint.setColor(i == getCurrentPosition() ? selectedColor : unselectedColor);
            float currentX = startX + i * dotSpacing + i * (dotRadius * 2) + dotRadius;
            canvas.drawCircle(currentX, getHeight() / 2, dotRadius, paint);
        }
    }

    /**
     * Runs slideOffset from start to end over 300 ms and invalidates on each frame, so onDraw
     * shifts the dots; onPageSelected starts it at plus or minus dotSpacing, so the moved window
     * appears one spacing off and eases into place.
     */
    public void animateSlideOffset(float start, float end) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            slideOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The limited window is used only when there are more pages than maxIndicatorCount; with
        // exactly maxIndicatorCount pages every dot is drawn in full.
        if (getPageSize() > maxIndicatorCount && maxIndicatorCount <= getPageSize()) {
            drawLimitedIndicators(canvas);
        } else {
            drawAllIndicators(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measurement is replaced: width fits min(pageSize, maxIndicatorCount) full
        // dots with one dotSpacing gap between neighbours plus horizontal padding, and height is
        // one diameter plus vertical padding. Ten pages with radius 2dp and spacing 4dp give 5*4 +
        // 4*4 = 36dp of dots.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float w;
        if (getPageSize() >= maxIndicatorCount) {
            w = (dotRadius * 2) * maxIndicatorCount + dotSpacing * (maxIndicatorCount - 1) +
                    getPaddingLeft() + getPaddingRight();
        } else {
            w = (dotRadius * 2) * getPageSize() + dotSpacing * (getPageSize() - 1) +
                    getPaddingLeft() + getPaddingRight();
        }
        float d = (dotRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension((int) w, (int) d);
    }

    @Override
    public void onPageSelected(int position) {
        // Only slide mode 0 is handled; in any other mode this method does nothing.
        if (getSlideMode() == 0) {
            setCurrentPosition(position);
            setSlideProgress(0);

            // 如果当前页索引小于或等于最左边的点，滑动小点到左侧
            if (position <= dotPositions[0] && dotPositions[0] > 0) {
                // Shifts the window so the selected page lands one slot in from the left edge,
                // or at the edge for page 0.
                // Window {3..7} with position 3 gives a shift of 1 and becomes {2..6}.
                int emptySpaceLen = Math.min(dotPositions[0] - position + 1, dotPositions[0]);
                for (int i = 0; i < dotPositions.length; i++) {
                    // Jumping from window {5..9} to page 1 gives min(5, 5) = 5 and window {0..4};
                    // the second bound keeps the window from going below page 0.
                    dotPositions[i] -= emptySpaceLen;
                }
                // Dots are first drawn one dotSpacing to the left and animate back to offset 0.
                animateSlideOffset(-dotSpacing, 0);
            } else if (position >= dotPositions[maxIndicatorCount - 1] && dotPositions[maxIndicatorCount - 1] < getPageSize() - 1) {
                // 如果当前页索引大于或等于最右边的点，且不是 ViewPager 的最后一个索引，滑动小点到右侧
                int emptySpaceLen = Math.min(position - dotPositions[maxIndicatorCount - 1] + 1,
                        getPageSize() - 1 - dotPositions[maxIndicatorCount - 1]);
                // Mirror case: window {0..4}, position 4 and ten pages give a shift of 1 and
                // {1..5}, so the selected page sits one slot in from the right. On the last page
                // the window shifts only as far as the end.
                for (int i = 0; i < dotPositions.length; i++) {
                    // Jumping from window {0..4} to page 8 of ten pages gives min(5, 5) = 5 and
                    // window {5..9}.
                    dotPositions[i] += emptySpaceLen;
                }
                animateSlideOffset(dotSpacing, 0);
            } else {
                // The selection is still inside the window, so a redraw is enough to recolour the
                // dots.
                invalidate();
            }
        }
    }
}
