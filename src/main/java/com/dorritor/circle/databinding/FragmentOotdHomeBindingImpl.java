/*
 * Exposes the Ootd home layout's ten views as typed fields of OotdHomeFragmentBinding. These are a
 * text view, a TabLayout and tab line, a Toolbar, a tooltip ConstraintLayout with its close image,
 * two texts and triangle image, and a ViewPager2. mapBindings fills an eleven-slot array keyed by
 * the id table. The private constructor passes slots 1 to 10 in order to the superclass, tags the
 * root and marks the binding dirty. A rebind only clears mDirtyFlags, so the screen shows and
 * hides the tooltip itself.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.OotdHomeFragmentBinding;
import com.fastretailing.renleria.R;

/**
 * Binding for the fragment_ootd_home layout: maps its views into ViewDataBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentOotdHomeBindingImpl extends OotdHomeFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 10 in the superclass's parameter order, so the constructor can pass
        // bindings[1] through bindings[10] in sequence.
        sViewsWithIds.put(R.id.iconCityComponent, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.tabLine, 3);
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.toolTip, 5);
        sViewsWithIds.put(R.id.toolTipClose, 6);
        sViewsWithIds.put(R.id.toolTipMsg, 7);
        sViewsWithIds.put(R.id.toolTipSetting, 8);
        sViewsWithIds.put(R.id.toolTipTriangle, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
    }

    private long mDirtyFlags = -1;

    public FragmentOotdHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the root slot plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentOotdHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the layout must use for that id. For example, slot 1
        // (iconCityComponent) is cast to AppCompatTextView and slot 5 (toolTip) to
        // ConstraintLayout; a view of another type there throws ClassCastException.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (com.google.android.material.tabs.TabLayout) bindings[2], (View) bindings[3],
                (androidx.appcompat.widget.Toolbar) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[9],
                (androidx.viewpager2.widget.ViewPager2) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment is made under the lock so that hasPendingBindings on another thread
            // sees either the old value or the new one.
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
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state only; the tooltip and tabs are not touched here.
            mDirtyFlags = 0;
        }
    }
}
