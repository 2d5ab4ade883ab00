// Stand-in for groupie's com.xwray.groupie.ExpandableGroup: a parent group always shown, its children shown only
// while expanded; toggling is diffed and passed up as item changes.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExpandableGroup extends NestedGroup {

    private boolean isExpanded = false;
    private final Group parent;
    private final List<Group> children = new ArrayList<>();

    public ExpandableGroup(@NonNull Group expandableItem) {
        this(expandableItem, false);
    }

    /**
     * This stub accepts a parent that is not an ExpandableItem, whereas groupie casts the parent
     * to ExpandableItem and throws ClassCastException for any other group.
     */
    public ExpandableGroup(@NonNull Group expandableItem, boolean isExpanded) {
        this.parent = expandableItem;
        this.isExpanded = isExpanded;
        parent.registerGroupDataObserver(this);
        if (expandableItem instanceof ExpandableItem) {
            ((ExpandableItem) expandableItem).setExpandableGroup(this);
        }
    }

    @Override
    public void add(@NonNull Group group) {
        add(children.size(), group);
    }

    public void add(int index, @NonNull Group group) {
        List<Item> before = snapshot();
        super.add(group);
        children.add(index, group);
        dispatchChanges(before, false);
    }

    @Override
    public void addAll(@NonNull Collection<? extends Group> groups) {
        List<Item> before = snapshot();
        super.addAll(groups);
        children.addAll(groups);
        dispatchChanges(before, false);
    }

    @Override
    public void remove(@NonNull Group group) {
        if (!children.contains(group)) {
            return;
        }
        List<Item> before = snapshot();
        super.remove(group);
        children.remove(group);
        dispatchChanges(before, false);
    }

    @Override
    public void removeAll(@NonNull Collection<? extends Group> groups) {
        List<Item> before = snapshot();
        for (Group group : groups) {
            if (children.remove(group)) {
                group.unregisterGroupDataObserver(this);
            }
        }
        dispatchChanges(before, false);
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean isExpanded) {
        if (this.isExpanded != isExpanded) {
            onToggleExpanded();
        }
    }

    public void onToggleExpanded() {
        List<Item> before = snapshot();
        isExpanded = !isExpanded;
        dispatchChanges(before, false);
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        return position == 0 ? parent : children.get(position - 1);
    }

    @Override
    public int getGroupCount() {
        return 1 + (isExpanded ? children.size() : 0);
    }

    @Override
    public int getPosition(@NonNull Group group) {
        if (group == parent) {
            return 0;
        }
        int index = children.indexOf(group);
        return index >= 0 && isExpanded ? index + 1 : -1;
    }

    // changes of a hidden child are not shown

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        if (isShown(group)) {
            super.onItemRangeInserted(group, positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        if (isShown(group)) {
            super.onItemRangeRemoved(group, positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount) {
        if (isShown(group)) {
            super.onItemRangeChanged(group, positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, Object payload) {
        if (isShown(group)) {
            super.onItemRangeChanged(group, positionStart, itemCount, payload);
        }
    }

    private boolean isShown(@NonNull Group group) {
        return group == parent || isExpanded;
    }
}
