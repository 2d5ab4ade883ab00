/*
 * Binds a tab strip with a view pager and two dividers, showing the dividers only while the
 * expanded flag is not true. setExpanded stores the flag and sets bit 0x1, invalidateAll sets 0x2,
 * and executeBindings turns the snapshot of those bits into visibility calls on both dividers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fastretailing.renleria.R;
import com.google.android.material.tabs.TabLayout;

import app.support.BindingAdapters;

public class TabPagerBinding5 extends AbstractTabsBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The tab root, tabs and pager have no expressions and take slots 3 to 5 by id; slots 0 to
        // 2 are the tagged root and the two dividers.
        viewIds.put(R.id.tabLayoutRoot, 3);
        viewIds.put(R.id.tabLayout, 4);
        viewIds.put(R.id.viewPage, 5);
    }

    private final View bottomDivider;
    private final View topDivider;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    public TabPagerBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation; it lies inside the 0x3 mask, so the first pass sets
            // divider visibility even before setExpanded is called.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean expanded = this.expanded;
        boolean expandedExpandedViewVISIBLEViewVISIBLE = false;


        // safeUnbox turns null into false, so a null expanded gives true, TRUE gives false and
        // FALSE gives true; the outer safeUnbox leaves the primitive unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !safeUnbox(expanded)
                expandedExpandedViewVISIBLEViewVISIBLE = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(expanded));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both dividers always receive the same value.
            BindingAdapters.setVisible(this.bottomDivider, expandedExpandedViewVISIBLEViewVISIBLE, null, null);
            BindingAdapters.setVisible(this.topDivider, expandedExpandedViewVISIBLEViewVISIBLE, null, null);
        }
    }
    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        // The field write happens outside the lock; only the dirty bit update is synchronized.
        this.expanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 70 is reported before a rebind is requested, so observers hear of the change
        // before the dividers update.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    private TabPagerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (ViewPager2) bindings[5]
        );
        // The dividers come from tagged slots 2 and 1 and are held privately since the superclass
        // takes only the tabs, tab root and pager.
        this.bottomDivider = (View) bindings[2];
        this.bottomDivider.setTag(null);
        this.topDivider = (View) bindings[1];
        this.topDivider.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
