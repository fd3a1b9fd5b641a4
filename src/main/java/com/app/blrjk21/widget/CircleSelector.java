/*
 * Custom view that draws a circle and switches between filled and outlined when tapped. Attributes
 * read once in init set the colors, the stroke width, the starting state and the radius used for
 * measuring, and the setters update the paints built there in place. A click, or the static
 * onInitClick, flips the state through setSelected. setSelected redraws and tells the listener
 * only when the state really changes. onMeasure asks for twice the radius plus padding, while
 * onDraw fits the circle inside whatever size results.
 */
package com.app.blrjk21.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.blrjk21.R;

public class CircleSelector extends View {
    private int mBorderColor;//边框颜色
    private int mBorderWidth;//边框宽度
    private int mFillColor;//填充颜色
    private boolean mIsSelected;//是否选中
    private int mRadius;//圆的半径

    private Paint mBorderPaint;//画笔
    private Paint mFillPaint;//填充画笔

    private RectF mCircleRect;//绘制圆的矩形区域

    private OnSelectedChangeListener mOnSelectedChangeListener;//选中状态改变监听器

    public CircleSelector(Context context) {
        this(context,null);
    }

    public CircleSelector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleSelector);

        mBorderColor = typedArray.getColor(R.styleable.CircleSelector_borderColor, Color.GRAY);
        mFillColor = typedArray.getColor(R.styleable.CircleSelector_fillColor, Color.BLUE);
        // The defaults 2 and 20 are raw pixels, not dp, because they are returned as given when
        // the attribute is missing.
        mBorderWidth = typedArray.getDimensionPixelSize(R.styleable.CircleSelector_borderWidth, 2);
        mIsSelected = typedArray.getBoolean(R.styleable.CircleSelector_selected, false);
        mRadius = typedArray.getDimensionPixelSize(R.styleable.CircleSelector_radius, 20);

        // Recycled only after every attribute is read, because the TypedArray must not be used
        // after recycling.
        typedArray.recycle();

        // 初始化画笔
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);

        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint.setColor(mFillColor);
        mFillPaint.setStyle(Paint.Style.FILL);

        mCircleRect = new RectF();

        setClickable(true);
        setOnClickListener(v -> setSelected(!mIsSelected));
    }

    // 点击时切换选中状态
    public static void onInitClick(CircleSelector selector, View view) {
        // Same toggle as the click listener set in init, callable by code that holds the view,
        // such as ClickDispatcher with kind 0.
        selector.setSelected(!selector.mIsSelected);
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        // Setting the current value again does nothing, so the listener never hears of a state
        // that did not change.
        if (mIsSelected != selected) {
            mIsSelected = selected;
            invalidate();

            if (mOnSelectedChangeListener != null) {
                mOnSelectedChangeListener.onSelectedChange(this, mIsSelected);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        // Half the stroke is taken off because a stroke is centred on its path. On a 40 by 40 view
        // with border 2, radius is 20 - 1 = 19, the oval spans 1 to 39, and the stroke covers
        // exactly 0 to 40.
        int radius = Math.min(centerX, centerY) - mBorderWidth / 2;

        // 绘制圆的矩形区域
        mCircleRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // 绘制填充部分
        if (mIsSelected) {
            // Drawn before the border so the border stays on top of the fill.
            canvas.drawOval(mCircleRect, mFillPaint);
        }

        // 绘制边框
        canvas.drawOval(mCircleRect, mBorderPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mRadius * 2 + getPaddingLeft() + getPaddingRight();
        int height = mRadius * 2 + getPaddingTop() + getPaddingBottom();

        // resolveSize keeps the wanted size unless the parent fixes a size exactly or caps it
        // lower.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        mBorderPaint.setColor(mBorderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        // A new width changes the drawn radius, so layout is requested as well as a redraw.
        mBorderWidth = borderWidth;
        mBorderPaint.setStrokeWidth(mBorderWidth);
        requestLayout();
        invalidate();
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
        mFillPaint.setColor(mFillColor);
        invalidate();
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        mOnSelectedChangeListener = listener;
    }

    public interface OnSelectedChangeListener {
        void onSelectedChange(CircleSelector circleSelector, boolean isSelected);
    }

    public void setRadius(int mRadius) {
        this.mRadius = mRadius;
        // Only layout is requested, since the radius feeds measuring while onDraw takes its size
        // from the view bounds.
        requestLayout();
    }

}
