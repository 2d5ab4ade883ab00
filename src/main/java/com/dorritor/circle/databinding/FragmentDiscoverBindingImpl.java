/*
 * Turns the discover screen's three Boolean variables into view state: banner and indicator
 * visibility, a top margin on a text view, and genderIcon's selection. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object's lock, notifies observers and requests a
 * rebind. executeBindings later swaps the flags out and updates only the views whose inputs
 * changed. Bits 0x1, 0x2 and 0x4 belong to isShowBanner, isIndicator and optionSelect, and 0x8
 * means rebind everything, so each mask pairs one variable's bit with 0x8.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here are found by resource id at slots 5 to 17. Slots 0 to 4 are not
        // listed, so the base class finds them by tag: the root, bannerPager, bannerIndicator, the
        // text view held as mboundView3, and genderIcon.
        sViewsWithIds.put(R.id.toolsBarLayout, 5);
        // The view with this id fills the newVeldeNix field.
        sViewsWithIds.put(R.id.new_visual_search, 6);
        sViewsWithIds.put(R.id.searchView, 7);
        sViewsWithIds.put(R.id.swipe_refresh, 8);
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.item_container, 10);
        sViewsWithIds.put(R.id.genderLayout, 11);
        sViewsWithIds.put(R.id.genderTv, 12);
        sViewsWithIds.put(R.id.genderLine, 13);
        sViewsWithIds.put(R.id.tabLayout, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
        sViewsWithIds.put(R.id.snackBarAnchorView, 16);
        sViewsWithIds.put(R.id.loading, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A bound view that is not exposed publicly; it receives the top margin tied to isShowBanner.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentDiscoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root, four tag-found views and thirteen id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags on the views that were found by tag; the id-mapped views are left alone.
        this.bannerIndicator.setTag(null);
        this.bannerPager.setTag(null);
        this.genderIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops the all-ones starting value and any pending bits, leaving only
                // 0x8, which every mask in executeBindings includes.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. The Boolean cast
        // throws ClassCastException for a non-Boolean value, and an unknown id returns false.
        if (73 == variableId) {
            setIsShowBanner((java.lang.Boolean) variable);
        }
        else if (64 == variableId) {
            setIsIndicator((java.lang.Boolean) variable);
        }
        else if (97 == variableId) {
            setOptionSelect((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShowBanner(@Nullable java.lang.Boolean IsShowBanner) {
        this.mIsShowBanner = IsShowBanner;
        synchronized(this) {
            // Marks only the banner bindings, so the next pass leaves the indicator and genderIcon
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setIsIndicator(@Nullable java.lang.Boolean IsIndicator) {
        this.mIsIndicator = IsIndicator;
        synchronized(this) {
            // Marks only the indicator binding, which the 0xa mask tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setOptionSelect(@Nullable java.lang.Boolean OptionSelect) {
        this.mOptionSelect = OptionSelect;
        synchronized(this) {
            // Marks only genderIcon's selection, which the 0xc mask tests.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags under the lock means a setter that runs meanwhile sets bits for
            // the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowBanner = mIsShowBanner;
        java.lang.Boolean isIndicator = mIsIndicator;
        java.lang.Boolean optionSelect = mOptionSelect;

        boolean isShowBannerJavaLangObjectNull = false;
        boolean isIndicatorJavaLangObjectNull = false;
        boolean optionSelectJavaLangObjectNull = false;
        boolean isShowBannerVisible = false;
        boolean isIndicatorVisible = false;
        boolean optionSelectBoolean = false;
        float marginTopDimension = 0.0f;

        // 0x9 is isShowBanner's bit plus the full-rebind bit. After only setIsIndicator,
        // dirtyFlags is 0x2: 0x2 & 0x9 is 0, so this block and the banner updates are skipped,
        // while 0x2 & 0xa is nonzero.
        if ((dirtyFlags & 0x9L) != 0) {
                isShowBannerJavaLangObjectNull = (isShowBanner) == (null);
                // safeUnbox turns null into false, so a null isShowBanner picks no_spacing for the
                // margin even though the banner stays visible. Boolean.TRUE picks spacing_20.
                boolean isShowBannerBoolean = ViewDataBinding.safeUnbox(isShowBanner);
                if (isShowBannerJavaLangObjectNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                if (isShowBannerBoolean) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
                // read isShowBanner ? @dimen/spacing_20 : @dimen/no_spacing
                marginTopDimension = this.mboundView3.getResources().getDimension((isShowBannerBoolean) ? (R.dimen.spacing_20) : (R.dimen.no_spacing));
        }
        // 0xa is isIndicator's bit plus the full-rebind bit; only the null check happens here, and
        // the value is read further down.
        if ((dirtyFlags & 0xaL) != 0) {
                isIndicatorJavaLangObjectNull = (isIndicator) == (null);
                if (isIndicatorJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
        }
        // 0xc is optionSelect's bit plus the full-rebind bit.
        if ((dirtyFlags & 0xcL) != 0) {
                optionSelectJavaLangObjectNull = (optionSelect) == (null);
                if (optionSelectJavaLangObjectNull) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
        }

        // a missing isIndicator / isShowBanner keeps the view visible, a missing optionSelect means not selected
        if ((dirtyFlags & 0xaL) != 0) {
                // Boolean.FALSE yields false here and hides the indicator; Boolean.TRUE and null
                // both yield true.
                isIndicatorVisible = (isIndicatorJavaLangObjectNull) ? (true) : (isIndicator.booleanValue());
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // Unlike the margin, which uses safeUnbox, this treats null as true. A null
                // isShowBanner therefore shows the banner with no top margin.
                isShowBannerVisible = (isShowBannerJavaLangObjectNull) ? (true) : (isShowBanner.booleanValue());
        }
        // The null check comes first, so booleanValue is never called on null; optionSelectBoolean
        // then keeps its false default.
        if ((dirtyFlags & 0xcL) != 0 && !optionSelectJavaLangObjectNull) {
                optionSelectBoolean = optionSelect.booleanValue();
        }

        if ((dirtyFlags & 0xaL) != 0) {
                // Only the visibility flag is supplied; the adapter's two remaining arguments are
                // passed as null.
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.bannerIndicator, isIndicatorVisible, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.bannerPager, isShowBannerVisible, null, null);
            // The margin and the banner's visibility share the 0x9 gate, so they always update
            // together from the same isShowBanner read.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setMarginTop(this.mboundView3, marginTopDimension);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Runs on a full rebind or after setOptionSelect, and passes false when
                // optionSelect is null.
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.genderIcon, optionSelectBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
