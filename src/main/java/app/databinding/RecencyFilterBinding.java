/*
 * Binds a filter row. A count becomes the text " (n)" on one view, whose visible flag is true only
 * when the count is positive. A selection flag sets another view's enabled state. setCount marks
 * bit 0x4 and requests a rebind; executeBindings reads and clears the bits under the lock and
 * rewrites only the views whose masks match. The value passed to setEnabled is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.google.android.material.textview.MaterialTextView;
import textbinding.TextBindingAdapter;
import bindingadapter.ViewAdapter;

public class RecencyFilterBinding extends BadgeBinding2 {

    private static final ViewDataBinding.IncludedLayouts sNoIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four views are found by id in slots 3 to 6. Slots 1 and 2 are located by binding tag,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.filter_container, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.recency_container, 5);
        sViewsWithIds.put(R.id.recency, 6);
    }

    /**
     * Bit 0x4 is the count and 0x8 a full rebind, which both the 0x9 and 0xc masks include. The
     * value -1 keeps every bit set until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public RecencyFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sNoIncludes, sViewsWithIds));
    }

    private RecencyFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (MaterialTextView) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[5]
        );
        this.badgeText.setTag(null);
        this.firstText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both the 0x9 and 0xc masks, so every view update runs on the next pass.
            dirtyFlags = 0x8L;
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
        Boolean selected = mIsSelected;
        Integer count = mCount;
        int firstTextIsNull = 0;
        // The selection flag is unboxed only when the 0x9 mask matches, and a null Boolean gives
        // false.
        boolean enabledBoolean = (dirtyFlags & 0x9L) != 0 ? ViewDataBinding.safeUnbox(selected) : false;
        boolean countIsPositive;
        String firstTextCount;

        if ((dirtyFlags & 0xcL) != 0) {
            // Example: a count of 3 gives " (3)" and a positive flag, so the text's visible flag
            // is true. A count of 0, or a null count, which safeUnbox turns into 0, gives a
            // visible flag of false.
            String countString = count != null ? count.toString() : null;
            int countInt = ViewDataBinding.safeUnbox(count);
            String countPrefix = " (" + countString;
            countIsPositive = countInt > 0;
            firstTextCount = countPrefix + ")";
            if (firstTextCount == null) {
                firstTextIsNull = 1;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= firstTextIsNull != 0 ? 0x20L : 0x10L;
            }
        } else {
            countIsPositive = false;
            firstTextCount = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (firstTextIsNull != 0) {
                firstTextCount = "";
            }
        } else {
            firstTextCount = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The badge view's enabled state follows the unboxed selection flag.
            ViewAdapter.setEnabled(this.badgeText, enabledBoolean);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Text and visibility are written together, so both always come from the same count.
            TextBindingAdapter.setText(this.firstText, firstTextCount);
            ViewAdapter.setVisibility(this.firstText, countIsPositive, null, null);
        }
    }

    @Override
    public void setCount(Integer count) {
        // The value is stored in the inherited field that executeBindings reads once the rebind
        // request runs.
        this.mCount = count;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // The value is only stored: no dirty bit is set, no rebind is requested, and
        // executeBindings doesn't read mEnabled.
        this.mEnabled = enabled;
    }
}
