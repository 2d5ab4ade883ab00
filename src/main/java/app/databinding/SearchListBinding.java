/*
 * Abstract data-binding base for a search screen: a text input with back and clear icons inside a
 * search bar, a divider and a results RecyclerView. It binds no variables and only stores the
 * views handed in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {

    public final View dividerView;
    public final ImageView clearIcon;
    public final ConstraintLayout searchLayout;
    public final ImageView backIcon;
    public final RecyclerView listView;
    public final EditText searchInput;

    /**
     * The two ImageView arguments, clearIcon and backIcon, share a type, so their order alone
     * decides which field each one fills.
     */
    protected SearchListBinding(Object bindingComponent, View root, int localFieldCount, View dividerView, ImageView clearIcon, ConstraintLayout searchLayout, ImageView backIcon, RecyclerView listView, EditText searchInput) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.clearIcon = clearIcon;
        this.searchLayout = searchLayout;
        this.backIcon = backIcon;
        this.listView = listView;
        this.searchInput = searchInput;
    }
}
