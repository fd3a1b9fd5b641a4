// Stand-in for the MarqueeView library (com.marquee.dingrui), which no registry serves: a
// single-line TextView whose content scrolls sideways as a marquee.
package com.marquee.dingrui.marqueeviewlib;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeView extends TextView {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        // A marquee runs only while the view is selected (or focused).
        setSelected(true);
    }

    public void setContent(String content) {
        setText(content);
    }
}
