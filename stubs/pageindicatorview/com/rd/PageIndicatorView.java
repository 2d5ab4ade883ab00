// Stand-in for PageIndicatorView's view (the library is not served here): the layout holds it; the on-boarding
// pager tells it which page is selected.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int selectedPosition;

    /** Marks the dot at {@code position} as the selected one. */
    public void setSelected(int position) {
        selectedPosition = position;
        invalidate();
    }
}
