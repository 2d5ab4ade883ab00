/*
 * Gives the terms-and-policy layout typed handles through FilterListBinding: six LinearLayouts,
 * six AppCompatCheckBoxes, nine TextViews, a ConstraintLayout, a RelativeLayout and a
 * CoordinatorLayout. mapBindings gathers them into a 25-slot array keyed by the id table. The
 * private constructor then reorders the slots into the superclass's parameter order. It also
 * stores this binding on the root and marks the binding dirty. Rebinding only clears mDirtyFlags,
 * so checkbox state and texts are handled by the screen.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import app.databinding.FilterListBinding;
import com.fastretailing.renleria.R;

/**
 * Binding for the fragment_kr_terms_policy layout: maps its views into FilterListBinding (by id), the
 * binding KrTermsAndPolicyFragment reads. The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentKrTermsPolicyBindingImpl extends FilterListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow this table, not the superclass's parameter order; the
        // constructor below must cast each slot to the type of the view with that id.
        sViewsWithIds.put(R.id.relativeLayout1, 1);
        sViewsWithIds.put(R.id.container1, 2);
        sViewsWithIds.put(R.id.text3, 3);
        sViewsWithIds.put(R.id.text7, 4);
        sViewsWithIds.put(R.id.layout1, 5);
        sViewsWithIds.put(R.id.checkBox1, 6);
        sViewsWithIds.put(R.id.text1, 7);
        sViewsWithIds.put(R.id.layout5, 8);
        sViewsWithIds.put(R.id.checkBox5, 9);
        sViewsWithIds.put(R.id.text8, 10);
        sViewsWithIds.put(R.id.layout6, 11);
        sViewsWithIds.put(R.id.checkBox6, 12);
        sViewsWithIds.put(R.id.text9, 13);
        sViewsWithIds.put(R.id.layout4, 14);
        sViewsWithIds.put(R.id.checkBox4, 15);
        sViewsWithIds.put(R.id.text6, 16);
        sViewsWithIds.put(R.id.layout3, 17);
        sViewsWithIds.put(R.id.checkBox3, 18);
        sViewsWithIds.put(R.id.text5, 19);
        sViewsWithIds.put(R.id.layout2, 20);
        sViewsWithIds.put(R.id.checkBox2, 21);
        sViewsWithIds.put(R.id.text4, 22);
        sViewsWithIds.put(R.id.text2, 23);
        sViewsWithIds.put(R.id.coordinatorLayout1, 24);
    }

    private long mDirtyFlags = -1;

    public FragmentKrTermsPolicyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 is the root slot 0 plus the 24 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentKrTermsPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not by position. For example, R.id.checkBox1 is stored
        // under 6, so bindings[6] becomes the first argument. R.id.coordinatorLayout1 under 24
        // becomes the seventeenth argument. Swapping two slot indexes here would cast a view to
        // the wrong type and throw ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[6]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[23]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[3]
                , (AppCompatCheckBox) bindings[21]
                , (TextView) bindings[22]
                , (LinearLayout) bindings[20]
                , (AppCompatCheckBox) bindings[18]
                , (TextView) bindings[19]
                , (LinearLayout) bindings[17]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[16]
                , (AppCompatCheckBox) bindings[15]
                , (LinearLayout) bindings[14]
                , (CoordinatorLayout) bindings[24]
                , (TextView) bindings[4]
                , (AppCompatCheckBox) bindings[9]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[13]
                , (AppCompatCheckBox) bindings[12]
                , (LinearLayout) bindings[11]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resetting the flags to 1 rather than OR-ing is enough because this layout tracks a
            // single dirty bit.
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
            // Clears the pending state; nothing is written to the 24 views.
            mDirtyFlags = 0;
        }
    }
}
