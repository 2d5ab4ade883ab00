/*
 * Binds a layout holding a Toolbar, a TabLayout, a ViewPager2 and a ConstraintLayout with its own
 * image and text views. mapBindings fills an eleven-slot array, with the root at slot 0 and ten
 * id'd views at slots 1 to 10. The private constructor passes those views to the superclass in the
 * order its constructor declares. No variables or observable fields exist, so a rebind only clears
 * the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.fastretailing.renleria.R;
import com.google.android.material.tabs.TabLayout;

public class CityTabsBinding extends OotdHomeFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // These slot numbers must match the indexes the private constructor reads; a mismatch
        // hands the wrong view to a field, or throws ClassCastException where the types differ.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolBar, 1);
        viewsWithIds.put(R.id.tabLayout, 2);
        viewsWithIds.put(R.id.iconCityComponent, 3);
        viewsWithIds.put(R.id.tabLine, 4);
        viewsWithIds.put(R.id.viewPager, 5);
        viewsWithIds.put(R.id.toolTipTriangle, 6);
        viewsWithIds.put(R.id.toolTip, 7);
        viewsWithIds.put(R.id.toolTipClose, 8);
        viewsWithIds.put(R.id.toolTipSetting, 9);
        viewsWithIds.put(R.id.toolTipMsg, 10);
    }

    public CityTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private CityTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 comes first and
        // slot 5 last.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (TabLayout) bindings[2]
            , (View) bindings[4]
            , (Toolbar) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (ImageView) bindings[6]
            , (ViewPager2) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1L marks every bit dirty until the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under this binding's monitor, the same one invalidateAll and
        // executeBindings take, so it never sees a half-finished update.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
