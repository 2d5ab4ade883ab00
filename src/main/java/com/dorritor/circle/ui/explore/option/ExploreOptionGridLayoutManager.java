/*
 * Grid layout manager for the explore option list. Vertical scrolling can be switched off,
 * focus-driven rectangle scrolling and predictive animations are disabled, smooth scrolls use
 * SpeedSmoothScroller, and index errors thrown during layout are caught.
 */
package com.dorritor.circle.ui.explore.option;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * GridLayoutManager whose vertical scrolling can be switched off, which ignores child
 * rectangle requests and swallows index errors during layout.
 */
public final class ExploreOptionGridLayoutManager extends GridLayoutManager {
    public static final Companion Companion = new Companion();
    /**
     * Defaults to true, so the grid scrolls as normal until setVerticalScrollEnabled(false) is
     * called.
     */
    private boolean verticalScrollEnabled = true;

    public final void setVerticalScrollEnabled(boolean enabled) {
        this.verticalScrollEnabled = enabled;
    }

    public ExploreOptionGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        // Returning false means a focused or requesting child never makes the list scroll itself
        // into view.
        return false;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so disabling here can only block scrolling, never force it
        // on.
        return verticalScrollEnabled && super.canScrollVertically();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A null recyclerView passes a null context to the scroller.
        SpeedSmoothScroller smoothScroller = new SpeedSmoothScroller(recyclerView, recyclerView != null ? recyclerView.getContext() : null);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException during layout is dropped, leaving that layout pass
        // incomplete rather than crashing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Layout index errors are ignored.
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
