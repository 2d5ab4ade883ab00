/*
 * Binds a toggle row from two nullable Booleans, checked and visible. checked decides whether the
 * root is clickable, whether the title shows, and the subtitle's text size and color. visible
 * decides the subtitle's visibility. setChecked() sets 0x1, setVisible() sets 0x2 and
 * invalidateAll() sets 0x4. executeBindings() applies checked under mask 0x5 and visible under
 * 0x6, so changing one leaves the other's views alone.
 */
package app.databinding;

import android.view.View;

import com.fastretailing.renleria.R;

import app.support.BindingAdapters;

public class LineToggleBinding extends BooleanItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public LineToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the two TextViews at 1 and 2, and the line view at 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LineToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass order: line view from 3, root from 0, then the TextViews
        // from 2 and 1.
        super(bindingComponent, root, 0, (android.view.View) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit, shared by both masks, so one pass applies both checked
            // and visible.
            mDirtyFlags = 4L;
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
        // Copying and clearing under the lock keeps bits that a setter sets during the pass for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = mChecked;
        java.lang.Boolean visible = mVisible;
        boolean showTitle = false;
        boolean hasChecked;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null checked counts as unset. Bit 0x10 is set only when checked is non-null, and
            // it gates notChecked below.
            hasChecked = checked != null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasChecked) {
                    dirtyFlags |= 0x110L;
                } else {
                    dirtyFlags |= 0x88L;
                }
            }
        } else {
            hasChecked = false;
        }
        // safeUnbox turns a null visible into false, so the subtitle stays hidden until visible is
        // TRUE.
        boolean presetLineToggleBooleanChecked = (dirtyFlags & 0x6L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(visible) : false;
        // Evaluated only when 0x10 is set, so a null checked never reaches the negation.
        boolean notChecked = (dirtyFlags & 0x10L) != 0 ? !androidx.databinding.ViewDataBinding.safeUnbox(checked) : false;
        boolean booleanChecked;
        int subtitleTextColor;
        if ((dirtyFlags & 0x5L) != 0) {
            if (hasChecked) {
                // Unboxing is reached only when checked is non-null.
                booleanChecked = checked;
            } else {
                booleanChecked = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (booleanChecked) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // A checked row colors the subtitle with the primary color. An unchecked or null one
            // uses the tertiary text color.
            subtitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, booleanChecked ? R.color.primary : R.color.text_tertiary);
        } else {
            booleanChecked = false;
            subtitleTextColor = 0;
        }
        float subtitleTextDimensionPixelSizeR_DIMEN_DP_16DimensionPixelSizeR_DIMEN_DP_12;
        if ((dirtyFlags & 0x5L) != 0) {
            // the title is shown only when a checked state is set and it is false
            if (hasChecked) {
                showTitle = notChecked;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (showTitle) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Example: checked FALSE gives showTitle true and the dp_16 size. TRUE or null gives
            // showTitle false and dp_12.
            subtitleTextDimensionPixelSizeR_DIMEN_DP_16DimensionPixelSizeR_DIMEN_DP_12 = subtitleText.getResources().getDimension(showTitle ? R.dimen.dp_16 : R.dimen.dp_12);
        } else {
            subtitleTextDimensionPixelSizeR_DIMEN_DP_16DimensionPixelSizeR_DIMEN_DP_12 = 0.0F;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only a TRUE checked makes the row clickable. FALSE and null both leave it
            // unclickable.
            rootLayout.setClickable(booleanChecked);
            BindingAdapters.setVisibility(titleText, showTitle, null, null);
            BindingAdapters.setTextSize(subtitleText, subtitleTextDimensionPixelSizeR_DIMEN_DP_16DimensionPixelSizeR_DIMEN_DP_12);
            subtitleText.setTextColor(subtitleTextColor);
        }
        // Visibility is reapplied only under 0x6, so setChecked() alone does not touch it.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisibility(subtitleText, presetLineToggleBooleanChecked, null, null);
        }
    }

    @Override
    public void setChecked(java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            // 0x1 marks checked as dirty, and requestRebind() schedules a rebind.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setVisible(java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            // 0x2 marks visible as dirty and belongs only to the 0x6 mask.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    static {
        // Only the line view is mapped by id. The TextViews at slots 1 and 2 are filled by
        // mapBindings without id entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_line, 3);
    }
}
