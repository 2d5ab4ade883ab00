/*
 * Binds two optional strings to a title view and a subtitle view inside a ConstraintLayout,
 * showing shared string resources for any null value. Bit 0x1 comes from setSubtitle, 0x2 from
 * setTitle and 0x4 from invalidateAll. executeBindings reads a snapshot of these bits and updates
 * only the view whose input changed, while a full refresh touches both. The setters only record
 * bits and schedule a rebind, so several setter calls before the next pass are handled in one
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import adapters.TextBindingAdapter;

public class EmptyViewBinding extends DualTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public EmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: index 0 is the root layout, and indexes 2 and 1 are the two text
        // views, passed in that order to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmptyViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets only 0x4, yet both update masks below include it, so both views
            // are redrawn.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleText = this.titleText;
        String viewModelSubtitleText = this.subtitleText;
        boolean titleTextIsNull = false;
        boolean subtitleTextIsNull = false;
        String titleDisplayText = null;
        String subtitleDisplayText = null;

        // 0x5 means setSubtitle (0x1) or a full refresh; the null test then records which branch
        // the display text will take.
        if ((dirtyFlags & 0x5L) != 0) {
                titleTextIsNull = viewModelTitleText == null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (titleTextIsNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // 0x6 means setTitle (0x2) or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
                subtitleTextIsNull = viewModelSubtitleText == null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (subtitleTextIsNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // missing texts fall back to the default empty-view strings
        if ((dirtyFlags & 0x5L) != 0) {
            // The resource lookup only needs a Context, so it borrows the Resources of another
            // view in the same layout.
            titleDisplayText = titleTextIsNull ? this.subtitleView.getResources().getString(R.string.shared_emptyView_title) : viewModelTitleText;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            subtitleDisplayText = subtitleTextIsNull ? this.titleView.getResources().getString(R.string.shared_emptyView_message) : viewModelSubtitleText;
        }
        // Example: after only setTitle("Done") the flags are 0x2, so only the 0x6 branches run and
        // titleView shows "Done". A later setTitle(null) shows the shared_emptyView_message string
        // instead.
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.titleView, subtitleDisplayText);
        }
        // Likewise, the value from setSubtitle reaches subtitleView, and the
        // shared_emptyView_title string is shown when that value is null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.subtitleView, titleDisplayText);
        }
    }

    @Override
    public void setTitle(String title) {
        this.subtitleText = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 94; setSubtitle below uses id 136.
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.titleText = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

}
