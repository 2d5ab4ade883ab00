/*
 * Binds a large layout with no data variables. Nineteen views, among them scroll views, a
 * thumbnail image, a bottom sheet with tabs, a spinner and a ViewPager2, are found by id and
 * handed to the superclass, while the RelativeLayout root stays here. After construction, the only
 * binding work is clearing the dirty flags in executeBindings, so this class itself never changes
 * these views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageFilterBinding extends ScrollTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 19 in one sequence; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fastretailing.renleria.R.id.imageRl, 1);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.frImageView, 2);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.verticalScrollView, 3);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.horizontalScrollView, 4);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.rlThumbnail, 5);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.imgThumbnail, 6);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.rlPointContainer, 7);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.vTransparent, 8);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.toolbar, 9);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.coordinatorLayout, 10);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.rlBottomSheet, 11);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.tab_layout, 12);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.filter, 13);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.spinnerText, 14);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.spinner, 15);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.searchResultCount, 16);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.view_pager, 17);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.vTransparentParent, 18);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.tvUndo, 19);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    // runtime
    private long mDirtyFlags = -1L;

    public ImageFilterBinding(DataBindingComponent bindingComponent, View root) {
        // 20 = slot 0 plus the nineteen mapped slots. A new id at slot 20 would need this count
        // raised to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ImageFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which differs from slot order. For
        // example, the first argument is the CoordinatorLayout at slot 10 and the second is the
        // TextView at slot 13. A cast type that doesn't match the view at its slot throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[2]
            , (com.dorritor.circle.architecture.widget.CustomHorizontalScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (com.dorritor.circle.widgets.CustomSpinner) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[18]
            , (com.dorritor.circle.architecture.widget.CustomVerticalScrollView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            );
        // The root from slot 0 is kept here because it is not among the superclass arguments.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks a pending pass; individual bits are never tested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the initial -1 until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The local field count is 0, so no observable is ever registered for change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass; hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
}
