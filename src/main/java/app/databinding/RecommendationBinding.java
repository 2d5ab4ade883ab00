/*
 * Inflates the fragment_recommendation layout and returns it typed as this class, giving access to
 * its root ConstraintLayout, its list and its toolbar; this class declares no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public abstract class RecommendationBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recommendationList;
    public final Toolbar toolbar;

    protected RecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, RecyclerView recommendationList, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recommendationList = recommendationList;
        this.toolbar = toolbar;
    }

    public static RecommendationBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent registered with DataBindingUtil, which is null
        // when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RecommendationBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot follows LayoutInflater rules: when it is true the new view is added to
        // root. The cast throws ClassCastException if the layout resolves to a binding of another
        // class.
        return (RecommendationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommendation, root, attachToRoot, component);
    }
}
