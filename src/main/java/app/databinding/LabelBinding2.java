/*
 * Binds a nullable Boolean flag to an image view's visibility. setFlag stores the flag, sets bit 1
 * and requests a rebind, and invalidateAll sets bit 2. executeBindings takes and clears the mask
 * under a lock and, when either bit is set, passes the unboxed flag to
 * BindingAdapters.setVisibleOrInvisible for the image. The label view is located but never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.support.BindingAdapters;
import com.fastretailing.renleria.R;

public class LabelBinding2 extends BadgeBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout container;
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The label is found by id at slot 2; the image at slot 1 and the container at slot 0 are
        // found through their tags.
        sparseIntArray.put(R.id.label, 2);
    }

    public LabelBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: container 0, image 1 and label 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private LabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask & 3 test, so a full invalidate re-applies the current
            // flag.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFlag(Boolean Flag) {
        this.mFlag = Flag;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies listeners with the flag's generated id, then schedules executeBindings.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean FlagVisibilityInvisibleEmptyViewfetchingGone;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean Flag = this.mFlag;
        // Mask 3 covers both a new flag (bit 1) and a full invalidate (bit 2).
        if ((dirtyFlags & 3) != 0) {
            // safeUnbox maps null to false, so setFlag(null) binds the same as setFlag(false).
            FlagVisibilityInvisibleEmptyViewfetchingGone = safeUnbox(Flag);
        } else {
            FlagVisibilityInvisibleEmptyViewfetchingGone = false;
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setVisibleOrInvisible(this.imageView, FlagVisibilityInvisibleEmptyViewfetchingGone);
        }
    }
}
