/*
 * Concrete binding for a hashtag outfit item: it finds the item's eight id views, including a
 * SparkButton, and hands them to its base. No values are bound, so each bind only clears the dirty
 * flag, and the views are filled outside the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;
import com.dorritor.circle.databinding.ItemHashtagOutfitBinding;
import com.varunest.sparkbutton.SparkButton;

/**
 * Binding for the item_hashtag_outfit layout: maps its views into ItemHashtagOutfitBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class HashTagItemBinding2 extends ItemHashtagOutfitBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id takes the slot matching its place in the base constructor; slot 0 is the root,
        // so mapBindings fills 9 slots.
        sViewsWithIds.put(R.id.hashTagItemCommentCount, 1);
        sViewsWithIds.put(R.id.hashTagItemImage, 2);
        sViewsWithIds.put(R.id.hashTagItemNickName, 3);
        sViewsWithIds.put(R.id.hashTagItemStarCount, 4);
        sViewsWithIds.put(R.id.hashTagItemStarImg, 5);
        sViewsWithIds.put(R.id.hashTagItemTag, 6);
        sViewsWithIds.put(R.id.imgComment, 7);
        sViewsWithIds.put(R.id.sparkButton, 8);
    }

    private long mDirtyFlags = -1;

    public HashTagItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HashTagItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match each view's class in the layout; a mismatch throws
        // ClassCastException when the binding is created.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (SparkButton) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding pending, so its first bind runs and clears the initial -1 flags.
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
            // Nonzero flags mean a bind is still due; after executeBindings this returns false
            // until invalidateAll is called again.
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
