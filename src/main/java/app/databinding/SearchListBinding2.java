/*
 * Abstract binding for a searchable list: a RecyclerView, a clearable search input and a title,
 * exposed for callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.widgets.ClearableEditText;

public abstract class SearchListBinding2 extends ViewDataBinding {

    public final RecyclerView list;

    public final ClearableEditText searchInput;

    public final TextView title;

    /**
     * The parameter order (list, title, searchInput) differs from the field order, so a subclass
     * must pass views by this order.
     */
    protected SearchListBinding2(Object bindingComponent, View root, int localFieldCount
            , RecyclerView list
            , TextView title
            , ClearableEditText searchInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.title = title;
        this.searchInput = searchInput;
    }

}
