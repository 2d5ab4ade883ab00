// Stand-in for groupie's com.xwray.groupie.Section: children between an optional header and footer, with an optional
// placeholder shown while there are no children; edits are diffed and passed up as item changes.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section extends NestedGroup {

    @Nullable
    private Group header;
    @Nullable
    private Group footer;
    @Nullable
    private Group placeholder;
    private final List<Group> children = new ArrayList<>();
    private boolean hideWhenEmpty = false;
    /** The groups shown when the observers were last told. */
    private List<Group> shown = new ArrayList<>();

    public Section() {
        this(null, new ArrayList<Group>());
    }

    public Section(@Nullable Group header) {
        this(header, new ArrayList<Group>());
    }

    public Section(@NonNull Collection<? extends Group> children) {
        this(null, children);
    }

    public Section(@Nullable Group header, @NonNull Collection<? extends Group> children) {
        this.header = header;
        if (header != null) {
            header.registerGroupDataObserver(this);
        }
        addAll(children);
        shown = visibleGroups();
    }

    private boolean isEmpty() {
        return children.isEmpty() || getItemCount(children) == 0;
    }

    private boolean isHeaderAndFooterVisible() {
        return !hideWhenEmpty || !isEmpty();
    }

    private boolean isPlaceholderVisible() {
        return placeholder != null && isEmpty();
    }

    /** The groups shown, in order: header, children or placeholder, footer. */
    private List<Group> visibleGroups() {
        List<Group> groups = new ArrayList<>();
        if (header != null && isHeaderAndFooterVisible()) {
            groups.add(header);
        }
        if (isPlaceholderVisible()) {
            groups.add(placeholder);
        }
        groups.addAll(children);
        if (footer != null && isHeaderAndFooterVisible()) {
            groups.add(footer);
        }
        return groups;
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        return visibleGroups().get(position);
    }

    @Override
    public int getGroupCount() {
        return visibleGroups().size();
    }

    @Override
    public int getPosition(@NonNull Group group) {
        return visibleGroups().indexOf(group);
    }

    /** The children, without header, footer or placeholder. */
    @NonNull
    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    @Override
    public void add(@NonNull Group group) {
        add(children.size(), group);
    }

    public void add(int position, @NonNull Group group) {
        List<Item> before = snapshot();
        super.add(group);
        children.add(position, group);
        dispatchChanges(before, false);
    }

    @Override
    public void addAll(@NonNull Collection<? extends Group> groups) {
        addAll(children.size(), groups);
    }

    public void addAll(int position, @NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) {
            return;
        }
        List<Item> before = snapshot();
        super.addAll(groups);
        children.addAll(position, groups);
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

    public void clear() {
        removeAll(new ArrayList<>(children));
    }

    /** Shows {@code groups} instead of the children, telling the observers only what differs. */
    public void update(@NonNull Collection<? extends Group> groups) {
        update(groups, true);
    }

    public void update(@NonNull Collection<? extends Group> groups, boolean detectMoves) {
        List<Item> before = snapshot();
        for (Group group : children) {
            group.unregisterGroupDataObserver(this);
        }
        children.clear();
        children.addAll(groups);
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
        dispatchChanges(before, detectMoves);
    }

    public void replaceAll(@NonNull Collection<? extends Group> groups) {
        update(groups, false);
    }

    public void setHeader(@NonNull Group group) {
        List<Item> before = snapshot();
        if (header != null) {
            header.unregisterGroupDataObserver(this);
        }
        header = group;
        // A null group throws NullPointerException here only after the old header has been
        // unregistered and dropped, whereas groupie checks for null before changing anything.
        group.registerGroupDataObserver(this);
        dispatchChanges(before, false);
    }

    public void removeHeader() {
        if (header == null) {
            return;
        }
        List<Item> before = snapshot();
        header.unregisterGroupDataObserver(this);
        header = null;
        dispatchChanges(before, false);
    }

    public void setFooter(@NonNull Group group) {
        List<Item> before = snapshot();
        if (footer != null) {
            footer.unregisterGroupDataObserver(this);
        }
        footer = group;
        group.registerGroupDataObserver(this);
        dispatchChanges(before, false);
    }

    public void removeFooter() {
        if (footer == null) {
            return;
        }
        List<Item> before = snapshot();
        footer.unregisterGroupDataObserver(this);
        footer = null;
        dispatchChanges(before, false);
    }

    public void setPlaceholder(@NonNull Group group) {
        List<Item> before = snapshot();
        if (placeholder != null) {
            placeholder.unregisterGroupDataObserver(this);
        }
        placeholder = group;
        group.registerGroupDataObserver(this);
        dispatchChanges(before, false);
    }

    public void removePlaceholder() {
        if (placeholder == null) {
            return;
        }
        List<Item> before = snapshot();
        placeholder.unregisterGroupDataObserver(this);
        placeholder = null;
        dispatchChanges(before, false);
    }

    public void setHideWhenEmpty(boolean hide) {
        List<Item> before = snapshot();
        hideWhenEmpty = hide;
        dispatchChanges(before, false);
    }

    // a child changed its size: header, footer and placeholder may come or go with it

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        refreshAround(group, () -> super.onItemRangeInserted(group, positionStart, itemCount));
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        refreshAround(group, () -> super.onItemRangeRemoved(group, positionStart, itemCount));
    }

    private void refreshAround(@NonNull Group group, @NonNull Runnable passUp) {
        // When a child's insertion or removal makes the header, footer or placeholder appear or
        // vanish, this stub sends one whole-group change instead of the child's range, whereas
        // groupie passes the range up and then notifies the header, footer and placeholder ranges
        // that changed.
        if (shown.equals(visibleGroups())) {
            passUp.run();
        } else {
            shown = visibleGroups();
            notifyChanged();
        }
    }

    @Override
    protected void dispatchChanges(@NonNull List<Item> before, boolean detectMoves) {
        shown = visibleGroups();
        super.dispatchChanges(before, detectMoves);
    }
}
