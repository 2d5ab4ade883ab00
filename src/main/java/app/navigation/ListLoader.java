/*
 * Navigation base type whose subclasses load a list of items for a target, or a single item.
 */
package app.navigation;

import java.util.List;

public abstract class ListLoader extends NavigationBase {
    public ListLoader(boolean enabled) {
        super(enabled);
    }

    public abstract List loadItems(Object target);

    public abstract Object loadItem();
}
