// Stand-in for groupie's com.xwray.groupie.ExpandableItem: an item that heads an ExpandableGroup and is told which.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface ExpandableItem {

    void setExpandableGroup(@NonNull ExpandableGroup onToggleListener);
}
