/*
 * Finds the views of the consent layout in one pass over the inflated tree and hands fifteen of
 * them to the base class fields. The remaining located views, such as the group containers, title
 * and description, are not kept after construction. A single dirty flag tells the framework that a
 * rebind is pending. Because nothing is bound, executeBindings only clears that flag.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;

/**
 * Binding for the fragment_change_region_kr_confirm layout: maps its views into FragmentChangeRegionKrConfirmBinding (by id or binding tag). The layout
 * binds no expressions; the screen fills the views itself.
 */
public class FragmentChangeRegionKrConfirmBindingImpl extends FragmentChangeRegionKrConfirmBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to an index in the bindings array. Index 0 is the root, so the ids take
        // indices 1 to 24 and mapBindings is sized 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.contentGroup, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.des, 5);
        sViewsWithIds.put(R.id.mandatoryView, 6);
        sViewsWithIds.put(R.id.mandatoryCheckbox, 7);
        sViewsWithIds.put(R.id.mandatoryCheckboxDes, 8);
        sViewsWithIds.put(R.id.marketingInfoView, 9);
        sViewsWithIds.put(R.id.marketingInfoCheckbox, 10);
        sViewsWithIds.put(R.id.marketingInfoCheckboxDes, 11);
        sViewsWithIds.put(R.id.touView, 12);
        sViewsWithIds.put(R.id.touCheckbox, 13);
        sViewsWithIds.put(R.id.touCheckboxDes, 14);
        sViewsWithIds.put(R.id.providePiiGroup, 15);
        sViewsWithIds.put(R.id.providePiiCheckBox, 16);
        sViewsWithIds.put(R.id.providePii, 17);
        sViewsWithIds.put(R.id.transferPiiGroup, 18);
        sViewsWithIds.put(R.id.transferPiiCheckBox, 19);
        sViewsWithIds.put(R.id.transferPii, 20);
        sViewsWithIds.put(R.id.ageView, 21);
        sViewsWithIds.put(R.id.ageCheckbox, 22);
        sViewsWithIds.put(R.id.ageCheckboxDes, 23);
        // The button id becomes btnChange, the last constructor argument.
        sViewsWithIds.put(R.id.button, 24);
    }

    /**
     * All bits stay set until the constructor's invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1;

    public FragmentChangeRegionKrConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentChangeRegionKrConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the index order: toolbar is
        // bindings[2] and progressBar is bindings[1]. Any change to the id map means updating
        // these indices and casts together.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]);
        ((View) bindings[0]).setTag(null);
        // Links this binding to the root, whose layout tag was cleared on the line above.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind at once, so hasPendingBindings is true
        // right after construction.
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
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
