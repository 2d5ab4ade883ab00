/*
 * Holds a MiddleData as its single variable and writes three of its strings into the stats text
 * views. setStats stores the object, raises dirty bit 0x1 and requests a rebind; invalidateAll
 * raises 0x2. executeBindings snapshots and clears the flags under the lock. When either bit is
 * set, it writes getTitle1, getTitle and getDes into valueOne, valueTwo and valueThree through
 * TextBindingAdapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.ootd.base.model.MiddleData;

/**
 * Shows three text values taken from a MiddleData; a null stats clears all three texts.
 */
public class ProductInfoBinding extends StatsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // viewBrand has an id but no expression. It fills slot 4 and reaches the parent as a plain
        // View; slots 1 to 3 hold the bound text views.
        sViewsWithIds.put(R.id.viewBrand, 4);
    }
    /**
     * Bit 0x1 means stats changed and 0x2 means a full rebind. The initial all-ones value is
     * replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ProductInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The three text views carry binding tags from mapBindings; they are cleared once the
        // views are held in fields.
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MiddleData stats = this.mStats;
        // The 0x3 mask covers a setStats call and a full invalidation. For example, after only
        // invalidateAll statsDirty is 0x2, so the three texts are rewritten.
        long statsDirty = dirtyFlags & 0x3L;
        String statsValueTwo;
        String statsValueThree;
        String statsValueOne;

        // The strings are read only when this pass concerns stats. Otherwise the locals stay null,
        // but the matching guard below keeps them from being written.
        if (statsDirty != 0 && stats != null) {
            statsValueTwo = stats.getTitle();
            statsValueThree = stats.getDes();
            statsValueOne = stats.getTitle1();
        } else {
            statsValueTwo = null;
            statsValueThree = null;
            statsValueOne = null;
        }
        if (statsDirty != 0) {
            TextBindingAdapter.setText(this.valueOne, statsValueOne);
            TextBindingAdapter.setText(this.valueTwo, statsValueTwo);
            TextBindingAdapter.setText(this.valueThree, statsValueThree);
        }
    }
    @Override
    public void setStats(MiddleData Stats) {
        this.mStats = Stats;
        synchronized(this) {
            // The bit is raised after the field is stored, so the pass that follows reads the new
            // value.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
