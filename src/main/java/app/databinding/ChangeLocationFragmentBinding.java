/*
 * Base binding that holds the location search screen's views and the nullable loading flag a
 * generated subclass binds. Screens call inflate to build the layout and get back this type; the
 * subclass implements setLoading, and getLoading reads back the protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

/**
 * Binding for fragment_change_location: the place search box, its clear button, the result list
 * and the empty view; loading switches the search icon.
 */
public abstract class ChangeLocationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View emptyLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView divider;
    @NonNull
    public final EditText etEditLocationSearch;
    @NonNull
    public final ConstraintLayout loadingView;
    @NonNull
    public final RecyclerView locationList;
    @NonNull
    public final ImageView clearButton;

    /**
     * Null until a value is stored; getLoading returns it as is, so callers must handle null as
     * well as true and false.
     */
    @Nullable
    protected Boolean loading;

    protected ChangeLocationFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            View emptyLayout, Toolbar toolbar, ConstraintLayout contentLayout, ImageView divider,
            EditText etEditLocationSearch, ConstraintLayout loadingView, RecyclerView locationList,
            ImageView clearButton) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.etEditLocationSearch = etEditLocationSearch;
        this.loadingView = loadingView;
        this.locationList = locationList;
        this.clearButton = clearButton;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    @Nullable
    public Boolean getLoading() {
        return loading;
    }

    /**
     * root may be null; when given, it supplies layout parameters, and attachToRoot true also adds
     * the new view to it.
     */
    @NonNull
    public static ChangeLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout and returns its binding through the default
        // component; the cast expects the layout's binding to extend this class.
        return (ChangeLocationFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_change_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
