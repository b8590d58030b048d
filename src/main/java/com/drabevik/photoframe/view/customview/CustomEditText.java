package com.drabevik.photoframe.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that reports a width 10% wider than the platform measured and keeps its text centered
 * both ways.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Call the superclass method first to perform the measurement
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Get the current measured width and add 10% to it
        int newWidth = getMeasuredWidth() + (int) (getMeasuredWidth() * 0.1f);

        // Get the current measured height
        int newHeight = getMeasuredHeight();

        // Set the new measured dimensions
        setMeasuredDimension(newWidth, newHeight);

        // Set the gravity of the text to center horizontally and vertically
        setGravity(Gravity.CENTER);
    }
}
