/*
 * Four setters each store a field, OR in one dirty bit (editable 0x1, loading 0x2, empty 0x4,
 * viewModel 0x8), notify the property id and request a rebind. executeBindings then updates only
 * the views whose bits are set, while bit 0x10 from invalidateAll refreshes all of them and
 * attaches the click listener. The view model is read only at click time. The progress bar is not
 * passed to the superclass, so it is kept in a private field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ColorUtils;
import adapters.ViewBindingAdapters;
import callback.ClickHandler;
import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel;

/**
 * Binds the manual tag screen, driving the header visibility, the progress bar, the container
 * background and a click on the emptyText view.
 */
public class SolmeRixBinding2 extends SolmeRixBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // recyclerView and line_view have ids only and fill slots 5 and 6. Slots 1 to 4 hold the
        // bound views.
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.line_view, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.core.widget.ContentLoadingProgressBar mboundView4;
    private final android.view.View.OnClickListener mCallback1;

    public SolmeRixBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root 0, header 1, emptyText 2, container 3, progress bar 4, then the two
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SolmeRixBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.headerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.core.widget.ContentLoadingProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.container.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask executeBindings checks, so a full pass sets the
                // header, the progress bar, the background and the click listener together.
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
    public void setLoading(boolean Loading) {
        // setLoading writes the loading field, which controls header visibility, not the
        // progress bar.
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setEmpty(boolean Empty) {
        // setEmpty writes the empty field, which picks the container background color.
        this.empty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean Editable) {
        // setEditable writes editable, which controls the progress bar visibility.
        this.editable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setViewModel(BaseSolmeRixViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in no mask, so a new view model updates no view; the click callback reads
            // the field directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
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
            // Snapshot and clear under the lock, because setters may run during binding.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading2 = this.editable;
        boolean lineHidden = this.loading;
        boolean selected = this.empty;
        // Starts as GONE, so when the header is refreshed and loading is true, no branch needs to
        // change it.
        int headerViewVisibility = android.view.View.GONE;
        int containerColor = 0;
        int progressBarVisibility;

        // Example: editable true gives VISIBLE and false gives GONE. When neither bit 0x1 nor 0x10
        // is set, the VISIBLE default is never applied, because the setVisibility call below
        // checks the same mask.
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if(loading2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if (!loading2) {
                progressBarVisibility = android.view.View.GONE;
            } else {
                progressBarVisibility = android.view.View.VISIBLE;
            }
        }
        else {
            progressBarVisibility = android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                if(lineHidden) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // If loading is true the value stays GONE; if false the header is shown.
            if (!lineHidden) {
                headerViewVisibility = android.view.View.VISIBLE;
            }
        }
        else {
            headerViewVisibility = android.view.View.VISIBLE;
        }
        // The color is resolved from resources against the container view, white when empty is
        // true and transparent otherwise, and is then turned into a drawable for setBackground.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read selected ? white : transparent
                containerColor = getColorFromResource(this.container, selected ? R.color.white : R.color.transparent);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.headerView.setVisibility(headerViewVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView4.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapters.setBackground(this.container, ColorUtils.toDrawable(containerColor));
        }
        // The listener is fixed, so it is attached only on a full pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.emptyText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        BaseSolmeRixViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

            viewModel.tagItemOnClick();
        }
    }
    /**
     * Replaced by 0x10 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
