/*
 * Abstract holder for a search bar layout: an overlay, leading and trailing icons, a root
 * ConstraintLayout, a result list and the text input. All are kept as public final fields for
 * callers to use directly. It declares no bound variables, so a concrete subclass only has to pass
 * the views up in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBarBinding extends ViewDataBinding {

    public final View overlayView;

    public final ImageView leadingIcon;

    public final ConstraintLayout rootLayout;

    public final ImageView trailingIcon;

    public final RecyclerView itemList;

    public final EditText searchInput;

    /**
     * Arguments map in order: the overlay view, then leading icon, root, trailing icon, list
     * and input.
     */
    protected SearchBarBinding(Object bindingComponent, View root, int localFieldCount, View overlayView, ImageView leadingIcon, ConstraintLayout rootLayout, ImageView trailingIcon, RecyclerView itemList, EditText searchInput) {
        // localFieldCount goes to the base class unchanged and sets how many observables the
        // subclass may track.
        super(bindingComponent, root, localFieldCount);
        this.overlayView = overlayView;
        this.leadingIcon = leadingIcon;
        this.rootLayout = rootLayout;
        this.trailingIcon = trailingIcon;
        this.itemList = itemList;
        this.searchInput = searchInput;
    }

}
