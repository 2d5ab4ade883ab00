/*
 * Gives typed access to six views of a screen and inflates that screen's layout into a new
 * binding. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_outfit_detail. The three-argument form fills in the library's default binding
 * component. The protected constructor stores each view that the inflated subclass passes in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public abstract class FragmentGalroLioBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final com.dorritor.circle.architecture.ui.common.AppPerfConstraintLayout perfLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * The parameter order (imageView, perfLayout, progressBar, ...) differs from the field order,
     * and callers must follow the parameter list.
     */
    protected FragmentGalroLioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , com.dorritor.circle.architecture.ui.common.AppPerfConstraintLayout perfLayout
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , ConstraintLayout contentLayout
        , RecyclerView recyclerView
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.perfLayout = perfLayout;
        this.coordinatorLayout = coordinatorLayout;
    }
    @NonNull
    public static FragmentGalroLioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on whatever default component DataBindingUtil holds. The four-argument overload
        // accepts a null component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGalroLioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. A null root means nothing is
        // attached.
        return ViewDataBinding.<FragmentGalroLioBinding>inflateInternal(inflater, R.layout.fragment_outfit_detail, root, attachToRoot, component);
    }
}
