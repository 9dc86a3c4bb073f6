/*
 * A text view that adds no behaviour to AppCompatTextView. Its two constructors only pass through,
 * and the one taking an AttributeSet is the one layout inflation calls.
 */
package com.ralrator.myctm.Widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the result, agency and details rows. Its text is kept as a plain String, as
 * ResultsFragment reads it back.
 */
public class AutoResizeTextView extends AppCompatTextView {

    public AutoResizeTextView(Context context) {
        super(context);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
