/*
 * Binds a sort menu: a title text and two option groups, popularity and latest, each a
 * ConstraintLayout with a text and an icon, all passed to the parent binding. The id table assigns
 * slots 1 to 7 and mapBindings fills the eight-slot array. The constructor casts and hands up the
 * views, clears the root's tag and requests a rebind; executeBindings only resets the dirty flag,
 * since no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fastretailing.renleria.R;

public class SortOptionsBinding extends DualCardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sortTitle, 1);
        sViewsWithIds.put(R.id.sortPopularityGroup, 2);
        sViewsWithIds.put(R.id.sortPopularity, 3);
        sViewsWithIds.put(R.id.sortPopularityIv, 4);
        sViewsWithIds.put(R.id.sortLastestGroup, 5);
        sViewsWithIds.put(R.id.sortLastest, 6);
        sViewsWithIds.put(R.id.sortLastestIv, 7);
    }

    public SortOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SortOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views in this order: latest text, latest group, latest icon,
        // popularity text, popularity group, popularity icon, title. Changing the indices would
        // pass other views, or fail the casts where the view types differ.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[7]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit; hasPendingBindings then stays true until executeBindings
            // clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
