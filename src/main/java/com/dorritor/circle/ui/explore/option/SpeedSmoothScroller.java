package com.dorritor.circle.ui.explore.option;

import android.content.Context;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * Smooth scroller with a fixed speed of 200 divided by the screen density per pixel.
 */
public final class SpeedSmoothScroller extends LinearSmoothScroller {
    final RecyclerView recyclerView;

    SpeedSmoothScroller(RecyclerView recyclerView, Context context) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 200.0f / ((float) displayMetrics.densityDpi);
    }
}
