/*
 * Binds a media feed screen whose root layout embeds an included permission layout alongside an
 * app bar, toolbar, error panel, swipe-to-refresh list, empty text and progress bar. It has no
 * expressions of its own: executeBindings clears the flags and then runs the included permission
 * binding. State flows into the child: invalidateAll, setLifecycleOwner and hasPendingBindings all
 * forward to or consult the permission binding, and a change in that binding arrives through
 * onFieldChange at local field 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fastretailing.renleria.R;
import com.google.android.material.appbar.AppBarLayout;

import app.injection.fragments.InstagramViewModel;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class InstagramFeedBinding extends AbstractMainBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    public InstagramFeedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
                includedLayouts, viewIds));
    }

    static {
        // Twelve slots: the root is slot 0 and holds the include_permission layout at slot 1; the
        // ten id-mapped views take slots 2 to 11.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(0, new String[] {"include_permission"},
                new int[] {1}, new int[] {R.layout.include_permission});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.app_bar, 2);
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.instagram_error, 4);
        viewIds.put(R.id.ins_error_content, 5);
        viewIds.put(R.id.swipeRefreshLayout, 6);
        viewIds.put(R.id.gallery, 7);
        viewIds.put(R.id.empty, 8);
        viewIds.put(R.id.tab_line_view, 9);
        viewIds.put(R.id.rl_progress_bar_container, 10);
        viewIds.put(R.id.progress_bar, 11);
    }

    /**
     * Only fieldId 0 is treated as a change; it sets bit 0x1 and returns true, while any other id
     * returns false.
     */
    private boolean onPermissionChanged(ButtonTextBinding Permission, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts, so this reports pending until the permission layout has
        // bound too.
        if (permission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full invalidation; the included binding is invalidated as well so both
            // bind on the next pass.
            dirtyFlags = 0x4L;
        }
        permission.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPermissionChanged((ButtonTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding gives the included layout the same lifecycle owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.permission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Flags are cleared without being read because no view here depends on them; the child
        // still binds its own changes.
        ViewDataBinding.executeBindingsOn(permission);
    }

    private InstagramFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the observed slot that the permission binding uses as local
        // field 0.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (ButtonTextBinding) bindings[1]
            , (MaterialProgressBar) bindings[11]
            , (RelativeLayout) bindings[10]
            , (SwipeRefreshLayout) bindings[6]
            , (View) bindings[9]
            , (Toolbar) bindings[3]
        );
        // The root is kept privately because the superclass takes no parameter for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.permission);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable InstagramViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
