/*
 * Abstract data-binding base for the notification screen layout. It holds the root, a chip, a
 * list, a coordinator layout and a pull-to-refresh wrapper. Its static inflate methods build the
 * layout through the data-binding library and return the binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fastretailing.renleria.R;
import com.google.android.material.chip.Chip;

public abstract class NotificationActivityBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final Chip chip;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout coordinatorLayout;
    public final SwipeRefreshLayout refreshLayout;

    protected NotificationActivityBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, Chip chip, RecyclerView recyclerView, CoordinatorLayout coordinatorLayout, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.chip = chip;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Uses the process-wide default binding component from DataBindingUtil, so callers without a
     * custom component can leave it out.
     */
    public static NotificationActivityBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationActivityBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        // inflateInternal inflates fragment_notification_activity and returns the binding made for
        // it. The cast holds only if that layout's binding extends this class.
        return (NotificationActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_activity, container, attachToParent, component);
    }
}
