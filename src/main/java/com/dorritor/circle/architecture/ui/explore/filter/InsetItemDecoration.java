/*
 * Adds spacing to grid items whose Groupie view holder carries an extras entry equal to the given
 * key and value, and paints that spacing in one color. isInset picks the matching children.
 * getItemOffsets reserves left, right and bottom space for them, splitting padding between
 * neighbouring columns and giving outer columns edgePadding. onDraw then fills the reserved space
 * before the items are drawn. It requires a GridLayoutManager with GroupieViewHolder children,
 * since both are cast without checks.
 */
package com.dorritor.circle.architecture.ui.explore.filter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.GroupieViewHolder;

public class InsetItemDecoration extends RecyclerView.ItemDecoration {
    private String key;
    private String value;
    private final Paint paint;
    private final int padding;
    private final int edgePadding;

    public InsetItemDecoration(int color, int padding, int edgePadding, String key, String value) {
        this.key = key;
        this.value = value;
        paint = new Paint();
        paint.setColor(color);
        this.padding = padding;
        this.edgePadding = edgePadding;
    }

    /**
     * Matches only when the extras contain the key and the stored extra equals value, using the
     * extra's own equals, so a String value matches only a String extra.
     */
    private boolean isInset(View child, RecyclerView parent) {
        GroupieViewHolder rwvh = (GroupieViewHolder) parent.getChildViewHolder(child);
        return  rwvh.getExtras().containsKey(key) &&
                rwvh.getExtras().get(key).equals(value);
    }

    @Override
    public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
        if (isInset(child, parent)) {
            GridLayoutManager.LayoutParams groupieLp =
                    (GridLayoutManager.LayoutParams) child.getLayoutParams();
            GridLayoutManager groupieLm = (GridLayoutManager) parent.getLayoutManager();
            float spanSizeForItemPt1 = groupieLp.getSpanSize();
            // numSpans is how many items of this span size fit in a row, and index is the item's
            // column among them. With span count 4 and span size 2, numSpans is 2, and span index
            // 2 gives index 1.
            float numSpansPt1 = groupieLm.getSpanCount() / spanSizeForItemPt1;
            float index = groupieLp.getSpanIndex() / spanSizeForItemPt1;

            // Splits padding so the two gaps meeting between columns add up to padding. With
            // padding 16 and 4 columns, index 0 gets right 4, index 1 gets left 12 and right 8,
            // index 2 gets left 8 and right 12, and index 3 gets left 4.
            float rightDelta = padding * ((index + 1) / numSpansPt1);
            float leftDelta  = padding * ((numSpansPt1 - index) / numSpansPt1);

            // The first and last columns swap their outer side for edgePadding. In the example
            // above, index 0's left and index 3's right become edgePadding.
            float index_ = index % numSpansPt1;
            float left = index_ == 0 ? edgePadding : leftDelta;
            float right = index_ == numSpansPt1 - 1 ? edgePadding : rightDelta;

            // The int casts truncate fractional deltas. No top offset is set, so rows are
            // separated only by the bottom padding.
            outRect.left = (int) left;
            outRect.right = (int) right;
            outRect.bottom = padding;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (isInset(child, parent)) {
                float startY;
                float endY;
                float rightEdge;

                // An untranslated child gets three strips covering only its offset areas: the left
                // gap, the right gap and the bottom gap.
                if (child.getTranslationX() == 0 && child.getTranslationY() == 0) {
                    boolean lastChild = i == count-1;
                    startY = child.getTop() + child.getTranslationY();
                    endY = child.getBottom() + child.getTranslationY();
                    c.drawRect((layoutManager.getDecoratedLeft(child) + child.getTranslationX()),
                            startY,
                            child.getLeft() + child.getTranslationX(),
                            endY,
                            paint);

                    // rightEdge is shared by the right strip and the bottom strip, so both end at
                    // the same x.
                    rightEdge = layoutManager.getDecoratedRight(child) + child.getTranslationX();
                    if (lastChild) {
                        // Extend the rect to the end of the screen...
                        rightEdge = Math.max(rightEdge, parent.getWidth());
                    }
                    c.drawRect(child.getRight() + child.getTranslationX(),
                            startY,
                            rightEdge,
                            endY,
                            paint);


                    // Now draw for the bottom line...
                    c.drawRect((layoutManager.getDecoratedLeft(child) + child.getTranslationY()),
                            endY,
                            rightEdge,
                            layoutManager.getDecoratedBottom(child) + child.getTranslationY(),
                            paint);
                } else {
                    // While a child is moved by translation, its whole decorated box is filled,
                    // including the child's own area. onDraw runs before children are drawn, so
                    // the child still paints over its part.
                    c.drawRect(layoutManager.getDecoratedLeft(child),
                            layoutManager.getDecoratedTop(child),
                            layoutManager.getDecoratedRight(child),
                            layoutManager.getDecoratedBottom(child),
                            paint);
                }
            }
        }
    }
}
