/*
 * Concrete binding for the gender and region option row. It finds the row's eight id views, hands
 * them to the base, and binds the gender name and region count. Each setter stores its value,
 * marks the single dirty bit and asks for a rebind. executeBindings then clears the flag and
 * writes both texts, so any change rewrites both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;
import com.dorritor.circle.databinding.LayoutOptionComponentBinding;

/**
 * Binding for the layout_option_component layout: maps its views into LayoutOptionComponentBinding (by id, included layouts
 * by their root tag) and shows the gender name and region count the screen sets.
 */
public class GenderRegionBinding extends LayoutOptionComponentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 8 in the order the base constructor takes its views; slot 0 is the
        // root, hence the 9 slots in mapBindings.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.gender, 2);
        sViewsWithIds.put(R.id.genderArrow, 3);
        sViewsWithIds.put(R.id.genderContainer, 4);
        sViewsWithIds.put(R.id.region, 5);
        sViewsWithIds.put(R.id.regionArrow, 6);
        sViewsWithIds.put(R.id.regionContainer, 7);
        sViewsWithIds.put(R.id.regionCount, 8);
    }

    /**
     * -1 marks everything dirty until the first bind; only bit 1 is used afterwards.
     */
    private long mDirtyFlags = -1;

    public GenderRegionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GenderRegionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: no observable fields are watched, so the views change only through
        // the setters below.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first bind right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
    public void setGenderSelected(Boolean genderSelected) {
        this.mGenderSelected = genderSelected;
        synchronized (this) {
            // All four setters share bit 1, so one pending rebind covers any mix of changes.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setGenderName(String genderName) {
        this.mGenderName = genderName;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setRegionSelected(Boolean regionSelected) {
        this.mRegionSelected = regionSelected;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setRegionNum(Integer regionNum) {
        this.mRegionNum = regionNum;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the views are written, so a setter called meanwhile
            // marks a fresh change.
            mDirtyFlags = 0;
        }
        // the chosen gender, and the number of chosen regions after the region label (none: no number), as the region sheet's title shows them
        gender.setText(mGenderName);
        // The null test comes first so the Integer is never unboxed when null; 0 and null show
        // nothing, and 3 shows (3).
        regionCount.setText(mRegionNum == null || mRegionNum == 0 ? "" : "(" + mRegionNum + ")");
    }
}
