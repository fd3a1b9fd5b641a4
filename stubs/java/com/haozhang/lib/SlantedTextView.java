// Stand-in for the SlantedTextView library (com.haozhang.lib), which no registry serves: draws a
// diagonal band across the view's top-left corner (the library's default mode) with the text on
// it, rotated 45 degrees.
package com.haozhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class SlantedTextView extends View {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private String text = "";

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(Color.TRANSPARENT);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public SlantedTextView setText(String text) {
        this.text = text;
        invalidate();
        return this;
    }

    public SlantedTextView setSlantedBackgroundColor(int color) {
        bandPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The band runs between the diagonals at `size / 2` and `size` from the top-left corner.
        float inner = size / 2;
        band.reset();
        band.moveTo(inner, 0);
        band.lineTo(size, 0);
        band.lineTo(0, size);
        band.lineTo(0, inner);
        band.close();
        canvas.drawPath(band, bandPaint);
        canvas.save();
        float middle = (size + inner) / 4;
        canvas.rotate(-45, middle, middle);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(text, middle, middle - (metrics.ascent + metrics.descent) / 2, textPaint);
        canvas.restore();
    }
}
