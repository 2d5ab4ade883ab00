/*
 * Binds a layout whose root view is itself the RecyclerView, with no other views mapped by id and
 * no included layouts. The public constructor fills a one-slot view array, and the private one
 * hands slot 0 to the parent as its list. It then clears the root's layout tag and registers this
 * binding on the root. A single dirty bit tracks pending rebinds, and executeBindings only clears
 * it, so a rebind never changes the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorritor.circle.R;

/**
 * Binding for the fragment_tips_option layout: maps its views into RecyclerListBinding5 (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class RecyclerLayoutBinding3 extends RecyclerListBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * -1 sets every bit, so the binding counts as pending from construction; the constructor's
     * invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1;

    public RecyclerLayoutBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RecyclerLayoutBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
