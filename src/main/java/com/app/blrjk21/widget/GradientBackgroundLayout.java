/*
 * LinearLayout whose background is a three-color GradientDrawable built once, at construction.
 * init takes colors and direction from XML attributes when they are present, turns each color
 * string into an int through parseColor, and sets the result as the background. Nothing in this
 * class rebuilds it later.
 */
package com.app.blrjk21.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.app.blrjk21.R;

public class GradientBackgroundLayout extends LinearLayout {

    public GradientBackgroundLayout(Context context) {
        super(context);
        init(context, null);
    }
    
    public GradientBackgroundLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
    public GradientBackgroundLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    
    private void init(Context context, AttributeSet attrs) {
        // 默认渐变颜色
        String startColor = "#4CAF50";
        String middleColor = "#FFFFFF";
        String endColor = "#FFFFFF";
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
        
        // 从XML中获取自定义属性
        if (attrs != null) {
            // Once attrs exist, all three strings are replaced by whatever the XML holds. A
            // missing attribute yields null, which the parse step turns into the matching default.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientBackgroundLayout);
            startColor = a.getString(R.styleable.GradientBackgroundLayout_startColor);
            middleColor = a.getString(R.styleable.GradientBackgroundLayout_middleColor);
            endColor = a.getString(R.styleable.GradientBackgroundLayout_endColor);
            
            // The default 2 gives TL_BR, and any value other than 0, 1 or 2 keeps the TL_BR set
            // above.
            int orientationValue = a.getInt(R.styleable.GradientBackgroundLayout_orientation, 2);
            switch (orientationValue) {
                case 0: orientation = GradientDrawable.Orientation.LEFT_RIGHT; break;
                case 1: orientation = GradientDrawable.Orientation.TOP_BOTTOM; break;
                case 2: orientation = GradientDrawable.Orientation.TL_BR; break;
            }

            a.recycle();
        }

        // 将颜色字符串转换为颜色值
        int startColorInt = parseColor(startColor, 0xFF4CAF50);
        int middleColorInt = parseColor(middleColor, Color.WHITE);
        int endColorInt = parseColor(endColor, Color.WHITE);

        // 创建渐变背景
        GradientDrawable gradientDrawable = new GradientDrawable(
            orientation,
            new int[]{startColorInt, middleColorInt, endColorInt}
        );

        setBackground(gradientDrawable);
    }

    /**
     * 解析颜色字符串为颜色值
     */
    private int parseColor(String colorStr, int defaultColor) {
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return defaultColor;
        }
    }
    
}
