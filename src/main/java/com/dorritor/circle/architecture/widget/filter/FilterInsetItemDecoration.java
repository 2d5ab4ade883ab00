/*
 * Item decoration that adds top and bottom spacing only to RecyclerView rows whose Groupie view
 * holder extras map the configured key to the configured value. All other rows get no offset.
 */
package com.dorritor.circle.architecture.widget.filter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.GroupieViewHolder;

public class FilterInsetItemDecoration extends RecyclerView.ItemDecoration {

    private String key;
    private String value;
    private final int topPadding;
    private final int bottomPadding;

    public FilterInsetItemDecoration(int topPadding, int bottomPadding, String key, String value) {
        this.key = key;
        this.value = value;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    private boolean isInset(View view, RecyclerView parent) {
        // Requires GroupieViewHolder rows, because any other holder type makes this cast throw.
        GroupieViewHolder groupieViewHolder = (GroupieViewHolder) parent.getChildViewHolder(view);
        if (groupieViewHolder.getExtras().containsKey(key)) {
            return groupieViewHolder.getExtras().get(key).equals(value);
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isInset(view, parent))
            return;
        // Left and right are left untouched. Built with (8, 16, key, value), a matching row gets 8
        // px above it and 16 px below it.
        outRect.bottom = bottomPadding;
        outRect.top = topPadding;
    }
}
