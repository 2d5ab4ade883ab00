/*
 * Abstract binding that exposes an AppBarLayout, a RecyclerView, a title text and a Toolbar as
 * final fields. Its constructor passes the binding component, root and local field count to
 * ViewDataBinding and then assigns each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final Toolbar toolbar;

    protected ToolbarRecyclerBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , RecyclerView recyclerView
        , TextView titleText
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
