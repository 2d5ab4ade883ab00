/*
 * Binds the home screen layout and maps three nullable Boolean variables onto views. bannerVisible
 * drives the visibility of indicatorView. tabsVisible drives the visibility of bannerPager and the
 * spacing of spacingText. emptyVisible drives whether headerImage is selected. Each setter stores
 * its value, sets its own dirty bit and requests a rebind. executeBindings then snapshots and
 * clears the bits, and it updates only the views whose variable bit, or the invalidate bit 0x8, is
 * set. The constructor maps eighteen view slots, passes sixteen to the parent and keeps the root
 * and spacingText itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

import app.support.BindingAdapters;

public class HomeFragmentBinding2 extends HomeFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.toolsBarLayout, 5);
        viewIdMap.put(R.id.new_visual_search, 6);
        viewIdMap.put(R.id.searchView, 7);
        viewIdMap.put(R.id.swipe_refresh, 8);
        viewIdMap.put(R.id.app_bar, 9);
        viewIdMap.put(R.id.item_container, 10);
        viewIdMap.put(R.id.genderLayout, 11);
        viewIdMap.put(R.id.genderTv, 12);
        viewIdMap.put(R.id.genderLine, 13);
        viewIdMap.put(R.id.tabLayout, 14);
        viewIdMap.put(R.id.viewPager, 15);
        viewIdMap.put(R.id.snackBarAnchorView, 16);
        viewIdMap.put(R.id.loading, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView spacingText;

    public HomeFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 18, sIncludes, viewIdMap));
    }
    private HomeFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[9]
                , (com.zhpan.bannerview.indicator.IndicatorView) bindings[2]
                , (com.zhpan.bannerview.BannerViewPager) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[11]
                , (android.view.View) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[16]
                , (com.dorritor.circle.widgets.CustomSwipeRefreshLayout) bindings[8]
                , (com.google.android.material.tabs.TabLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.viewpager2.widget.ViewPager2) bindings[15]
                );
        // Clears the layout's binding tags on the views this class writes into, so other code can
        // use those tags.
        this.indicatorView.setTag(null);
        this.bannerPager.setTag(null);
        this.headerImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spacingText = (TextView) bindings[3];
        this.spacingText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies the current variable values. All three
        // are still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit. It is part of each mask 0x9, 0xa and 0xc, so a full
                // invalidate refreshes all three variable groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the values stay fixed for this pass, even if a setter
        // runs meanwhile.
        java.lang.Boolean tabsVisible = this.tabsVisible;
        java.lang.Boolean bannerVisible = this.bannerVisible;
        java.lang.Boolean emptyVisible = this.emptyVisible;
        // These defaults are kept when a variable's bit is set but the variable itself is null.
        boolean tabsVisibleValue = true;
        boolean emptyVisibleValue = false;
        boolean tabsVisibleNull;
        float tabsVisibleSpacing;

        // Mask 0x9 is tabsVisible's bit 0x1 plus the invalidate bit.
        if ((dirtyFlags & 0x9L) != 0) {

                // safeUnbox turns null into false. A null tabsVisible therefore picks no_spacing,
                // while bannerPager still gets the default visible value.
                tabsVisibleNull = tabsVisible == null;
                // read tabsVisible.booleanValue()
                boolean tabsVisibleUnboxed = ViewDataBinding.safeUnbox(tabsVisible);
            if ((dirtyFlags & 0x9L) != 0) {
                if(tabsVisibleNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(tabsVisibleUnboxed) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }


                // read tabsVisible.booleanValue() ? @dimen/spacing_20 : @dimen/no_spacing
                tabsVisibleSpacing = spacingText.getResources().getDimension(tabsVisibleUnboxed ? R.dimen.spacing_20 : R.dimen.no_spacing);
        }
        else {
            // Left at zero when tabsVisible is not dirty. setSpacing runs under the same mask, so
            // in that case the zero is never applied.
            tabsVisibleSpacing = 0f;
            tabsVisibleNull = false;
        }

        boolean bannerVisibleNull;
        // Mask 0xa is bannerVisible's bit 0x2 plus the invalidate bit.
        if ((dirtyFlags & 0xaL) != 0) {

                bannerVisibleNull = bannerVisible == null;
            if ((dirtyFlags & 0xaL) != 0) {
                if(bannerVisibleNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            bannerVisibleNull = false;
        }

        boolean emptyVisibleNull;
        // Mask 0xc is emptyVisible's bit 0x4 plus the invalidate bit.
        if ((dirtyFlags & 0xcL) != 0) {

                emptyVisibleNull = emptyVisible == null;
            if ((dirtyFlags & 0xcL) != 0) {
                if(emptyVisibleNull) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        else {
            emptyVisibleNull = false;
        }

        // a missing bannerVisible or tabsVisible counts as visible, a missing emptyVisible as not selected
        boolean bannerVisibleValue = (dirtyFlags & 0xaL) != 0 ? (bannerVisibleNull ? true : bannerVisible.booleanValue()) : false;
        // Example: setTabsVisible(false) sets bit 0x1, tabsVisibleNull is false, and
        // tabsVisibleValue becomes false. If the value is null, the default true is kept.
        if ((dirtyFlags & 0x9L) != 0) {
            if (!tabsVisibleNull) {
                // Auto-unboxing here cannot throw because the null check above excludes null.
                tabsVisibleValue = tabsVisible;
            }
        }
        else {
            // This false is never applied, because the bannerPager update below uses the same 0x9
            // mask.
            tabsVisibleValue = false;
        }
        if ((dirtyFlags & 0xcL) != 0 && !emptyVisibleNull) {
            // The null check comes first, so unboxing emptyVisible cannot throw.
            emptyVisibleValue = emptyVisible;
        }
        // Each view update runs only under its own mask, so one setter call rewrites only the
        // views tied to that variable.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setVisible(this.indicatorView, bannerVisibleValue, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapters.setVisible(this.bannerPager, tabsVisibleValue, null, null);
            BindingAdapters.setSpacing(this.spacingText, tabsVisibleSpacing);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.setSelected(this.headerImage, emptyVisibleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Stores the value before setting bit 0x2 under the lock, so the rebind it requests reads the
     * new value. It also notifies property observers under the variable's generated id.
     */
    @Override
    public void setBannerVisible(@Nullable Boolean BannerVisible) {
        this.bannerVisible = BannerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    /**
     * Same order as the banner setter, but it sets bit 0x1. That bit refreshes both bannerPager
     * visibility and spacingText spacing.
     */
    @Override
    public void setTabsVisible(@Nullable Boolean TabsVisible) {
        this.tabsVisible = TabsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Same order again, with bit 0x4. Only headerImage's selected state is refreshed.
     */
    @Override
    public void setEmptyVisible(@Nullable Boolean EmptyVisible) {
        this.emptyVisible = EmptyVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): tabsVisible
        flag 1 (0x2L): bannerVisible
        flag 2 (0x4L): emptyVisible
        flag 3 (0x8L): null
        flag mapping end*/
}
