/*
 * Binds an indent level and an optional visibility flag onto the icon of a settings row. setLevel
 * and setVisible each set one dirty bit and request a rebind. executeBindings applies indent and
 * visibility only when their bits or the full-refresh bit are set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.BindingAdapters;

public class MessageBinding extends SettingsRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The msg view has an id but no binding expression, so it takes slot 2.
        sViewsWithIds.put(com.fastretailing.renleria.R.id.msg, 2);
    }

    public MessageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the icon and the message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, stored as contentLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.iconImage.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, contained in both masks used in executeBindings.
                mDirtyFlags = 0x4L;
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
    public void setLevel(int Level) {
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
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
        // Clearing under the lock keeps setter bits raised during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int level = mLevel;
        java.lang.Boolean visible = mVisible;
        boolean ret = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // read visible == null
                ret = (visible) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(ret) {
                        // Bits 0x10 and 0x8 only record which null branch was taken.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // read visible == null ? false : visible
                ret = (ret) ? (false) : (visible);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The raw int level is passed to setIndent; a level of 0 is passed on as 0.
            BindingAdapters.setIndent(this.iconImage, level);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // iconImage gets the resolved flag, so a null visible passes false.
            BindingAdapters.setVisibility(this.iconImage, ret, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
