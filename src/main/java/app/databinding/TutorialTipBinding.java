/*
 * Binds a tutorial tip made of a root layout, two text views and a triangle image, filling the
 * text views from the title and subtitle strings inherited from ProfileItemBinding. The dirty
 * field uses three bits: 0x1 and 0x2 each gate one text update, and 0x4, set by invalidateAll,
 * gates both. executeBindings snapshots and clears the bits under the lock, then writes each text
 * view whose mask matched.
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
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

import adapters.TextBindingAdapter;

public class TutorialTipBinding extends ProfileItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;
    private long mDirtyFlags = -1L;

    public TutorialTipBinding(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
        // Four slots: the root and both text views are tagged (slots 0 to 2), and the triangle is
        // found by id at slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
    }

    private TutorialTipBinding(final DataBindingComponent bindingComponent, final View root,
                               final Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2],
                (TextView) bindings[1], (ImageView) bindings[3]);
        // The three tagged views lose their binding tags after mapBindings has used them; the
        // triangle was found by id and had none.
        this.rootLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        INCLUDES = null;
        (VIEWS = new SparseIntArray()).put(R.id.tutorial_tip_triangle, 3);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 belongs to both masks in executeBindings, so a full invalidation rewrites
            // both text views.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * Accepts every id without storing a value; the strings are read from the inherited fields
     * instead.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Taking and zeroing the bits under the lock keeps a bit set by a concurrent writer for
        // the following pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String title = this.title;
        final String subtitle = this.subtitle;
        // Example: with flags 0x1, 0x1 & 0x5 is 0x1 and 0x1 & 0x6 is 0, so only the 0x5 branch
        // runs; with 0x4 both branches run.
        final long titleFlags = dirtyFlags & 0x5L;
        final long subtitleFlags = dirtyFlags & 0x6L;
        if (subtitleFlags != 0L) {
            TextBindingAdapter.setText(this.titleView, subtitle);
        }
        if (titleFlags != 0L) {
            TextBindingAdapter.setText(this.subtitleView, title);
        }
    }
}
