/*
 * Adds vertical spacing around RecyclerView items whose Groupie view holder carries a given
 * key/value pair in its extras. For each child, getItemOffsets asks matchesFilter to read that
 * holder's extras. A matching item gets topOffset above and bottomOffset below. Any other item
 * keeps the rect as it was passed in.
 */
package com.dorritor.circle.architecture.widget.filter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.GroupieViewHolder;

public class FilterItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int bottomOffset;
    private final int topOffset;
    private String filterKey;
    private String filterValue;

    public FilterItemOffsetDecoration(int topOffset, int bottomOffset, String filterKey, String filterValue) {
        this.filterKey = filterKey;
        this.filterValue = filterValue;
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
    }

    /**
     * Every holder in the parent must be a GroupieViewHolder, or the cast throws
     * ClassCastException. Returns false when the key is absent. Otherwise it compares the stored
     * value with filterValue using equals.
     */
    private boolean matchesFilter(View view, RecyclerView parent) {
        GroupieViewHolder groupieViewHolder = (GroupieViewHolder) parent.getChildViewHolder(view);
        if (groupieViewHolder.getExtras().containsKey(filterKey)) {
            return groupieViewHolder.getExtras().get(filterKey).equals(filterValue);
        }
        return false;
    }

    @Override
    public void getItemOffsets(
            Rect outRect, View view,
            RecyclerView parent, RecyclerView.State state) {
        // Only top and bottom are set. For example, offsets of 8 and 16 give a matching item 8
        // pixels above and 16 below, with left and right unchanged.
        if (!matchesFilter(view, parent)) return;
        outRect.bottom = bottomOffset;
        outRect.top = topOffset;
    }
}
