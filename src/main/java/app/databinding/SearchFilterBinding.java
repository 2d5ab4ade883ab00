/*
 * Binds a horizontal filter bar with three spinners and their texts. The spinners, the texts and
 * the label are found by id and handed to the superclass, while the root scroll view and a
 * container are kept here. A binding pass sets mboundView1, filterContainer and mboundView2 to
 * GONE whenever bit 0x1 or bit 0x2 is dirty. invalidateAll sets 0x2, so the first pass after
 * construction hides those three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.widgets.CustomSpinner;

public class SearchFilterBinding extends CustomSpinnerFormBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // These ids fill slots 4 to 10; slots 0 to 3 are the root scroll view, two RelativeLayouts
        // and filterContainer.
        viewIndexes.put(R.id.filter_label, 4);
        viewIndexes.put(R.id.genderSpinner, 5);
        viewIndexes.put(R.id.genderSpinnerText, 6);
        viewIndexes.put(R.id.regionSpinner, 7);
        viewIndexes.put(R.id.regionSpinnerText, 8);
        viewIndexes.put(R.id.rankingSpinner, 9);
        viewIndexes.put(R.id.rankingSpinnerText, 10);
    }

    private final HorizontalScrollView scrollView;

    private final RelativeLayout filterContainer;

    public SearchFilterBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover indexes 0 to 10.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexes));
    }

    private SearchFilterBinding(DataBindingComponent bindingComponent,
                                View root,

                                Object[] bindings) {
        // The superclass parameters do not follow slot order, so each cast must keep its slot
        // number when this list is edited.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (CustomSpinner) bindings[5]
                , (TextView) bindings[6]
                , (CustomSpinner) bindings[9]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[2]
                , (CustomSpinner) bindings[7]
                , (TextView) bindings[8]
        );
        this.mboundView1.setTag(null);
        // Slot 0 is the root HorizontalScrollView and slot 3 is filterContainer; neither is passed
        // to the superclass.
        this.scrollView = (HorizontalScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.filterContainer = (RelativeLayout) bindings[3];
        this.filterContainer.setTag(null);
        this.mboundView2.setTag(null);



        // The root is set up before invalidateAll() so that the first full pass has a root to run against.
        setRootTag(root);

        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int visibility;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so visibility
        // becomes GONE and the block below applies it.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= 0x40L;
            }
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }

        // All three views share one visibility value, so they are hidden together in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(visibility);
            this.filterContainer.setVisibility(visibility);
            this.mboundView2.setVisibility(visibility);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
