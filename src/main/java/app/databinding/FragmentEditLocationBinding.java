/*
 * Declares the view references and the two Boolean variables of the edit-location layout, plus
 * static inflate helpers. Inflation goes through ViewDataBinding.inflateInternal with the layout
 * resource, and the result is cast to this type. EditLocationBinding, shown above, fills these
 * fields from the array mapBindings builds and implements both setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public abstract class FragmentEditLocationBinding extends ViewDataBinding {
    public final View backgroundView;
    public final ConstraintLayout rootLayout;
    public final ImageView dividerLine;
    public final EditText searchInput;
    public final RecyclerView searchResults;
    public final Toolbar toolbar;
    public final ImageView cancelButton;
    public final TextView hintView;
    /**
     * Both fields stay null until their setters run. EditLocationBinding treats null as false when
     * it reads them during its binding pass.
     */
    protected Boolean searchEnabled;
    protected Boolean emptyState;

    protected FragmentEditLocationBinding(Object bindingComponent, View root, int localFieldCount, View backgroundView, ConstraintLayout rootLayout, ImageView dividerLine, EditText searchInput, RecyclerView searchResults, Toolbar toolbar, ImageView cancelButton, TextView hintView) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.rootLayout = rootLayout;
        this.dividerLine = dividerLine;
        this.searchInput = searchInput;
        this.searchResults = searchResults;
        this.toolbar = toolbar;
        this.cancelButton = cancelButton;
        this.hintView = hintView;
    }

    /**
     * Convenience overload that passes the default binding component to the four-argument
     * inflate.
     */
    public static FragmentEditLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true, the inflated root is added to parent. With false, parent only
     * supplies layout parameters. The cast throws ClassCastException if the layout resource is
     * bound to some other binding type.
     */
    public static FragmentEditLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (FragmentEditLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_location, parent, attachToParent, bindingComponent);
    }

    /**
     * In EditLocationBinding, this switches the search field between its enabled and disabled
     * icons, and setEmptyState switches the hint text.
     */
    public abstract void setSearchEnabled(Boolean searchEnabled);

    public abstract void setEmptyState(Boolean emptyState);
}
