/*
 * Draws a rounded progress bar whose fill width is progress divided by maxProgress, with a
 * centered percentage label that turns white where the fill covers it. onMeasure fixes the height
 * and, on the first pass only, creates the paints, the fill rectangle and an offscreen bitmap
 * sized to that measurement. Each onDraw paints the fill into the bitmap and uses it as a shader
 * for a rounded rectangle, then draws the label twice. setProgress clamps at maxProgress and
 * switches to the stopped state, which changes the color and adds a suffix to the label. Once
 * stopped, setProgress is ignored until setStop(false).
 */
package com.garvivan.forum.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.garvivan.forum.R;

import unnamed.ContentParser;

public class FlikerProgressBar extends View {

    /**
     * Height used when the parent does not give an exact height.
     */
    public int defaultHeightDp = 35;
    public PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    public Paint strokePaint; // 边框的画笔
    public Paint fillPaint;
    public Paint textPaint;
    /**
     * Filled by drawProgressText and reused by drawClippedText in the same frame.
     */
    public Rect textBounds;
    public RectF progressRect;
    /**
     * Offscreen surface that the fill is painted into before being used as a shader. It is created
     * once, at the first measured size.
     */
    public Bitmap progressBitmap; // 绘制进度条的bitmap
    public Canvas progressCanvas; // 绘制进度条的canvas

    public float progress; // 进度
    /**
     * Divisor for both the fill width and the percentage.
     */
    public float maxProgress = 100; // 进度上限 默认一百
    public int textSize; // 字体大小
    public int cornerRadius; // 圆角
    public int normalColor; // 正常颜色
    /**
     * Either normalColor or stopColor, depending on stopped; used for the fill, the label and the
     * border paint.
     */
    public int currentColor; // 当前颜色
    public int stopColor; // 停止时显示的颜色
    public BitmapShader bitmapShader; // 进度位图的着色器
    public String progressText; // 进度文字
    public int strokeWidth; // 边框的尺寸
    /**
     * While true, setProgress does nothing.
     */
    public boolean stopped = false; // 是否终止了显示
    public boolean needProgressText = true;

    public FlikerProgressBar(Context context) {
        this(context, null, 0);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Defaults are 12 px text, the two parsed hex colors, radius 0, a 1 px stroke and a maximum of
     * 100.
     */
    public final void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlikerProgressBar);
        try {
            textSize = (int) a.getDimension(5, 12);
            normalColor = a.getColor(1, Color.parseColor("#40c4ff"));
            stopColor = a.getColor(4, Color.parseColor("#ff9800"));
            cornerRadius = (int) a.getDimension(3, 0);
            strokeWidth = (int) a.getDimension(0, 1);
            maxProgress = a.getInteger(2, 100);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST and UNSPECIFIED both give the fixed default height, even if the parent allows
        // less. Width is always the spec size, whatever its mode.
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                heightMeasureSpec = SizeUtils.dp2px(defaultHeightDp);
                break;
            case MeasureSpec.EXACTLY:
                heightMeasureSpec = height;
                break;
            default:
                heightMeasureSpec = 0;
                break;
        }
        setMeasuredDimension(width, heightMeasureSpec);
        // Runs only while progressBitmap is null, so later size changes keep the first rectangle
        // and bitmap.
        if (progressBitmap == null) {
            initPaints();
        }
    }

    /**
     * 初始化画笔 初始化位图
     */
    public final void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textBounds = new Rect();

        // Inset by strokeWidth on each side. Example: a 300x70 view with a 1 px stroke gives (1,
        // 1, 299, 69).
        progressRect = new RectF(strokeWidth, strokeWidth, getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth);

        // Picks the color from the state at creation time; setStop updates it later.
        if (stopped) {
            currentColor = stopColor;
        } else {
            currentColor = normalColor;
        }

        initBitmap();
    }

    public final void initBitmap() {
        // Example: a 300x70 view with a 1 px stroke gives a 299x69 bitmap.
        progressBitmap = Bitmap.createBitmap(getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth, Bitmap.Config.ARGB_8888);
        progressCanvas = new Canvas(progressBitmap);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawProgressText must come before drawClippedText, because it sets progressText and
        // textBounds for it.
        drawBorder(canvas);
        drawProgressFill(canvas);
        drawProgressText(canvas);
        drawClippedText(canvas); // 进度到达文字处时显示白色文字
    }

    public final void drawBorder(Canvas canvas) {
        strokePaint.setColor(currentColor);
    }

    public final void drawProgressFill(Canvas canvas) {
        // The bitmap is reused every frame, so without clearing it a fill from an earlier, larger
        // progress would remain.
        progressCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR); // 清除上一次绘制的位图
        fillPaint.setColor(currentColor);
        // Example: progress 40 of 100 on a 300 px view fills 120 px.
        float fillAreaWidth = (progress / maxProgress) * getMeasuredWidth();
        progressCanvas.save(); // 保存画布状态
        progressCanvas.clipRect(0, 0, fillAreaWidth, getMeasuredHeight()); // 剪切画布
        progressCanvas.drawColor(currentColor); // 绘制进度条颜色
        progressCanvas.restore(); // 恢复画布状态
        if (!stopped) {
            fillPaint.setXfermode(xfermode);
            fillPaint.setXfermode(null);
        }
        // Drawing the rounded rectangle with this shader gives the fill the rectangle's rounded
        // shape. CLAMP repeats edge pixels wherever the rectangle reaches past the bitmap.
        bitmapShader = new BitmapShader(progressBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        fillPaint.setShader(bitmapShader);
        // 参数分别是矩形的位置和圆角大小
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, fillPaint);
    }

    public final void drawProgressText(Canvas canvas) {
        if (!needProgressText) {
            return;
        }
        textPaint.setColor(currentColor);
        progressText = getProgressText();
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        int progressTextWidth = textBounds.width();
        int progressTextHeight = textBounds.height();
        // Integer division happens before the conversion to float. Example: (300 - 40) / 2 = 130.
        // The baseline (70 + 16) / 2 = 43 roughly centers the text vertically.
        float x = (getMeasuredWidth() - progressTextWidth) / 2;
        float y = (getMeasuredHeight() + progressTextHeight) / 2;
        canvas.drawText(progressText, x, y, textPaint);
    }

    public final void drawClippedText(Canvas canvas) {
        if (!needProgressText) {
            return;
        }
        // 设置文字颜色为白色
        textPaint.setColor(Color.WHITE);
        // 重新绘制文字，这里的文字应该是与进度条进度保持一致的
        int textWidth = textBounds.width();
        int textHeight = textBounds.height();
        float x = (getMeasuredWidth() - textWidth) / 2;
        float y = (getMeasuredHeight() + textHeight) / 2;
        // 设置剪切区域
        float clipLeft = x;
        float clipTop = 0;
        // The white copy shows only between the text's left edge and the fill's edge, capped at
        // 1.1 times the text width. Example: x=130 and width 40 with the fill at 145 clip to
        // 130..145; with the fill at 200 they clip to 130..174.
        float clipRight = progress / maxProgress * getMeasuredWidth();
        float clipBottom = getMeasuredHeight();
        if (clipRight > clipLeft) { // 设置 剪切区域有宽度时 再进行绘制
            canvas.save(); // 保存画布状态
            // 扩展了剪切区域的右侧以确保整个文字都被包含
            canvas.clipRect(clipLeft, clipTop, Math.min(clipRight, clipLeft + (1.1f * textWidth)), clipBottom); // 剪切画布
            if (progressText != null) {
                canvas.drawText(progressText, x, y, textPaint); // 绘制被剪切的文字
            }
            canvas.restore(); // 恢复画布状态
        }

    }

    private String getProgressText() {
        // The ratio is scaled by 100 and rounded. Example: a ratio of 0.4 gives "40%".
        double v = ContentParser.divide(progress, maxProgress, 2); // 保留小数点后两位
        int ivo = (int) Math.round(100 * v);
        String progressText = ivo + "%";
        if (stopped) {
            progressText += " " + getContext().getString(R.string.text_receive_red_packet_end);
        }
        return progressText;
    }

    /**
     * 设置进度 内部根据当前进度和最大进度比较
     */
    public void setProgress(float progress) {
        // A value equal to or above maxProgress is clamped to it and stops the bar. Example: 120
        // with a maximum of 100 stores 100 and stops.
        if (!stopped) {
            if (progress < maxProgress) {
                this.progress = progress;
            } else {
                this.progress = maxProgress;
                stopProgress();
            }
            invalidate();
        }

    }

    /**
     * 获取进度值
     */
    public float getProgress() {
        return progress;
    }

    /**
     * 停止进度
     */
    public void stopProgress() {
        setStop(true);
    }

    /**
     * 设置是否终止
     */
    public void setStop(boolean stopped) {
        // invalidate repaints with the new color and, through getProgressText, the stopped suffix.
        this.stopped = stopped;
        if (stopped) {
            currentColor = stopColor;
        } else {
            currentColor = normalColor;
        }
        invalidate();
    }

    /**
     * 是否已经终止了
     */
    public boolean isStopped() {
        return stopped;
    }

    /**
     * Does not invalidate, so the change shows on the next redraw.
     */
    public void setIsNeedProgressText(boolean isNeedProgressText) {
        this.needProgressText = isNeedProgressText;
    }

}
