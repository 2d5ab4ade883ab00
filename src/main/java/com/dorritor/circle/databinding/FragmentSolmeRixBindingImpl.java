/*
 * Drives the tag item screen's views from four bound values: each setter stores its value, sets
 * one bit in mDirtyFlags, notifies listeners and asks for a rebind. executeBindings then
 * recomputes and applies only the views whose bit, or the full-refresh bit 0x10, is set. The
 * tagItem view gets its click listener on a full refresh, and a click is forwarded to the current
 * view model if one is set. mDirtyFlags is only read or written under the instance lock.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorritor.circle.R;

public class FragmentSolmeRixBindingImpl extends FragmentSolmeRixBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only recyclerView and line_view are listed, as slots 5 and 6; the constructor also reads
        // slots 0 to 4, so the mapped array is sized 7.
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.line_view, 6);
    }
    /**
     * Bits: 0x1 showProgressBar, 0x2 hideDivider, 0x4 loadingNeedBackground, 0x8 viewModel, 0x10
     * full refresh; starting with all bits set makes a rebind pending from creation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.core.widget.ContentLoadingProgressBar mboundView4;
    /**
     * Created once in the constructor, with this binding as its listener and 1 as its source id,
     * then reused.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSolmeRixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSolmeRixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.core.widget.ContentLoadingProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBarLayout.setTag(null);
        this.tagItem.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listener already exists when the first binding pass
        // attaches it to tagItem.
        mCallback1 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; every mask checked in executeBindings includes
                // 0x10, so all views are reapplied.
                mDirtyFlags = 0x10L;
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
        // Unmatched ids leave variableSet false, telling the caller this binding does not hold
        // that variable; a null or wrongly typed value fails at the cast.
        if (122 == variableId) {
            setShowProgressBar((boolean) variable);
        }
        else if (44 == variableId) {
            setHideDivider((boolean) variable);
        }
        else if (90 == variableId) {
            setLoadingNeedBackground((boolean) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowProgressBar(boolean ShowProgressBar) {
        this.mShowProgressBar = ShowProgressBar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under 122, the same id that setVariable maps to this setter.
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public void setHideDivider(boolean HideDivider) {
        this.mHideDivider = HideDivider;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setLoadingNeedBackground(boolean LoadingNeedBackground) {
        this.mLoadingNeedBackground = LoadingNeedBackground;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings reads no view for this bit; the click handler reads mViewModel when
            // a click arrives, so a new model takes effect without reattaching the listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter that runs during this pass sets
        // its bit again and causes a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showProgressBar = mShowProgressBar;
        boolean hideDivider = mHideDivider;
        boolean loadingNeedBackground = mLoadingNeedBackground;
        com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel viewModel = mViewModel;
        int loadingNeedBackgroundColor = 0;
        int showProgressBarViewGONEViewVISIBLE = 0;
        int hideDividerViewGONEViewVISIBLE = 0;

        // Mask 0x11 matches a showProgressBar change or a full refresh; for example, after
        // setShowProgressBar(false) the flags hold 0x1, so mboundView4 becomes GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(showProgressBar) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            showProgressBarViewGONEViewVISIBLE = ((int) (showProgressBar ? android.view.View.VISIBLE : android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Inverted mapping: hideDivider true gives GONE, and false gives VISIBLE.
            hideDividerViewGONEViewVISIBLE = ((int) (hideDivider ? android.view.View.GONE : android.view.View.VISIBLE));
            if((dirtyFlags & 0x12L) != 0) {
                if(hideDivider) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Mask 0x14 matches a loadingNeedBackground change or a full refresh; the color is
        // resolved through progressBarLayout.
        if ((dirtyFlags & 0x14L) != 0) {

                if (loadingNeedBackground) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            // white background while loading, otherwise transparent
            loadingNeedBackgroundColor = getColorFromResource(this.progressBarLayout, loadingNeedBackground ? R.color.white : R.color.transparent);
        }

        // Views are written only after all values are computed, each under the mask that computed
        // it, so a view whose bit and 0x10 are both clear is left untouched.
        if ((dirtyFlags & 0x12L) != 0) {
            this.divider.setVisibility(hideDividerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView4.setVisibility(showProgressBarViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapter.setBackground(this.progressBarLayout, Converters.convertColorToDrawable(loadingNeedBackgroundColor));
        }
        // Only the full-refresh bit attaches the listener, so it is set on the first pass and
        // after any invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tagItem.setOnClickListener(mCallback1);
        }
    }

    /**
     * Ignores sourceId and the clicked view, since mCallback1 is the only callback created; with
     * no view model set, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.tagItemOnClick();
        }
    }
}
