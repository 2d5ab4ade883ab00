package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the search bar with its overlay, icons, result list and input, all fixed at
 * construction.
 */
public abstract class SearchBarBinding extends ViewDataBinding {

    public final View overlayView;

    public final ImageView leadingIcon;

    public final ConstraintLayout rootLayout;

    public final ImageView trailingIcon;

    public final RecyclerView itemList;

    public final EditText searchInput;

    /**
     * Arguments map in order: view2 to the overlay, then leading icon, root, trailing icon, list
     * and input.
     */
    protected SearchBarBinding(Object bindingComponent, View view, int localFieldCount, View view2, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, RecyclerView recyclerView, EditText editText) {
        super(bindingComponent, view, localFieldCount);
        this.overlayView = view2;
        this.leadingIcon = imageView;
        this.rootLayout = constraintLayout;
        this.trailingIcon = imageView2;
        this.itemList = recyclerView;
        this.searchInput = editText;
    }

}
