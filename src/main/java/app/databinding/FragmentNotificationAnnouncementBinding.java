/*
 * Holds the views of the notification announcement screen: a root ConstraintLayout, a filter Chip,
 * the announcement list with its SwipeRefreshLayout, and two CoordinatorLayouts. Callers get an
 * instance from the static inflate methods, which inflate the fragment_notification_announcement
 * layout. A subclass passes each view into the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentNotificationAnnouncementBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.chip.Chip filterChip;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView announcementList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    /**
     * A second CoordinatorLayout, separate from coordinator; the two fields must not be swapped
     * when passed to the constructor.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorContainer;

    @NonNull
    public static FragmentNotificationAnnouncementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so this overload and the next inflate
        // identically.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNotificationAnnouncementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding class tied to
        // fragment_notification_announcement.
        return (FragmentNotificationAnnouncementBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fastretailing.renleria.R.layout.fragment_notification_announcement, root, attachToRoot, component);
    }

    /**
     * Parameters come in a different order from the field declarations (coordinator third,
     * swipeRefresh last), so a subclass must follow this signature, not the field list.
     */
    protected FragmentNotificationAnnouncementBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , @NonNull com.google.android.material.chip.Chip filterChip
        , @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , @NonNull androidx.recyclerview.widget.RecyclerView announcementList
        , @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorContainer
        , @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        // The base class takes the binding component, root view and observable field count before
        // any view field is set.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.filterChip = filterChip;
        this.coordinator = coordinator;
        this.announcementList = announcementList;
        this.coordinatorContainer = coordinatorContainer;
        this.swipeRefresh = swipeRefresh;
    }
}
