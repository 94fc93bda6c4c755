package com.prisazo.kasturba.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view for dark backgrounds: its text is white.
 */
public class MyTextViewWhite extends TextView {

    public MyTextViewWhite(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
    }
}
