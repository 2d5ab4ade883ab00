/*
 * Binds a label, a count and two Boolean states onto a row of text and image views. Each setter
 * stores its value, sets one bit in mDirtyFlags and schedules a rebind. executeBindings then reads
 * the flags and updates only the views whose inputs changed. Access to mDirtyFlags is guarded by
 * synchronizing on this instance, so a setter can run while a bind pass is under way.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.adapters.TextBindingAdapter;
import app.support.BindingAdapters;

public class GenderBrandBinding extends GenderBrandBaseBinding  {

    /**
     * Null because the layout contains no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expressions to their slots 5 to 8 in the
        // bindings array; slots 0 to 4 hold the tagged, bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fastretailing.renleria.R.id.genderContainer, 5);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.divider, 6);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.brandContainer, 7);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.brand, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GenderBrandBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a nine-slot array, one slot per bound or
        // id-carrying view, which the private constructor then splits up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GenderBrandBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base class expects, so the slot numbers here must
        // match the ones recorded in sViewsWithIds and the layout's tags.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.badgeIcon.setTag(null);
        // Marks the root view so the binding can later be found from it.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; every mask tested in executeBindings (0x11, 0x12,
                // 0x14, 0x18) includes it, so all four views update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mSelected = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mEnabled = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no field change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a setter called during this pass set
        // bits for the next one instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        java.lang.Integer count = mCount;
        java.lang.Boolean enabled = mEnabled;
        java.lang.String label = mLabel;
        boolean selectedIsNull = false;
        boolean countGreater0 = false;
        java.lang.String countText = null;
        boolean countTextIsNull = false;
        int countInt = 0;
        boolean enabledIsNull = false;
        boolean selectedValue = false;
        boolean enabledValue = false;

        // Runs when mSelected changed or on a full refresh.
        if ((dirtyFlags & 0x11L) != 0) {



                // read selected == null
                selectedIsNull = (selected) == (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(selectedIsNull) {
                        // Bits 0x40 and 0x20 record which null branch was taken; they sit outside
                        // the bits the setters use.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // With count 3 the text becomes " (3)" and countGreater0 is true; with count 0 it is "
        // (0)" and false; with null, safeUnbox gives 0 and the text reads " (null)".
        if ((dirtyFlags & 0x12L) != 0) {

                if (count != null) {
                    // read count.toString()
                    countText = count.toString();
                }


                // read safeUnbox(count)
                countInt = androidx.databinding.ViewDataBinding.safeUnbox(count);
                // read (" (") + (count.toString())
                countText = (" (") + (countText);
                // read safeUnbox(count) > 0
                countGreater0 = (countInt) > (0);
                // read ((" (") + (count.toString())) + (")")
                countText = ((countText) + (")"));
                countTextIsNull = (countText) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(countTextIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read enabled == null
                enabledIsNull = (enabled) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(enabledIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Unboxes only a non-null value; a null Boolean leaves selectedValue false.
        if ((dirtyFlags & 0x11L) != 0 && !selectedIsNull) {
            selectedValue = selected.booleanValue();
        }
        // Same rule for mEnabled: null leaves enabledValue false.
        if ((dirtyFlags & 0x14L) != 0 && !enabledIsNull) {
            enabledValue = enabled;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if (countTextIsNull) {
                countText = "";
            }
        }
        else {
            // When the count bit is clear, countText is not applied to any view in this pass.
            countText = null;
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // iconImage follows mSelected, or false when it is null.
            BindingAdapters.setEnabled(this.iconImage, selectedValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextBindingAdapter.setText(this.subtitleText, countText);
            // The count text is set even when countGreater0 is false; the visibility call gets
            // that flag.
            BindingAdapters.setVisibility(this.subtitleText, countGreater0, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The label is written to the view held in countText whenever bit 0x8 or the
            // full-refresh bit is set.
            TextBindingAdapter.setText(this.countText, label);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // badgeIcon follows mEnabled, or false when it is null.
            BindingAdapters.setEnabled(this.badgeIcon, enabledValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
