/*
 * Binds include_process_error_layout: an action button, description and title texts, an error icon
 * button, a Group and a Toolbar found by id. The two public constructors differ only in their
 * input. One takes a single root view; the other takes an array of top-level views, whose first
 * element becomes the binding root. Both go through mapBindings with seven slots: slot 0 is the
 * root, and slots 1 to 6 follow the order the parent constructor takes its views. A single dirty
 * flag marks pending work, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;
import com.dorritor.circle.databinding.IncludeProcessErrorLayoutBinding;

/**
 * Binding for the include_process_error_layout layout: maps its views into IncludeProcessErrorLayoutBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class ToolbarBinding4 extends IncludeProcessErrorLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.errorIcon, 3);
        sViewsWithIds.put(R.id.group, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    private long mDirtyFlags = -1;

    public ToolbarBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ToolbarBinding4(DataBindingComponent bindingComponent, View[] roots) {
        // roots must not be empty, because roots[0] is read before mapping and a zero-length array
        // throws ArrayIndexOutOfBoundsException.
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatImageButton) bindings[3]
            , (Group) bindings[4]
            , (TextView) bindings[5]
            , (Toolbar) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding in the root's tag, so DataBindingUtil.getBinding on that root
        // returns it.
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
