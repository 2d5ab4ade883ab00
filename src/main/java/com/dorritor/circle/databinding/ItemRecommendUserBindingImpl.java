/*
 * Holds the button image, container layout, title and nested RecyclerView of a recommended-users
 * row. The public constructor asks mapBindings for five slots. The private one casts slots 1 to 4
 * to the base class's view types, tags the root and requests the first rebind. The dirty flag
 * starts at -1, becomes 1 in invalidateAll and 0 in executeBindings.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorritor.circle.R;

/**
 * Binding for the item_recommend_user layout: maps its views into ItemRecommendUserBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class ItemRecommendUserBindingImpl extends ItemRecommendUserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommendUserButton, 1);
        sViewsWithIds.put(R.id.recommendUserLayout, 2);
        sViewsWithIds.put(R.id.recommendUserTitle, 3);
        // recyclerView is slot 4, the last argument of the base constructor.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    private long mDirtyFlags = -1;

    public ItemRecommendUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus the four id-mapped views; an id with no matching view leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemRecommendUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Done last, after every view and the root tag are set, so the rebind sees a complete
        // binding.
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
