/*
 * Binds a video collections screen: a toolbar, a RecyclerView, a FrameLayout container and an
 * included error layout, which gets its own binding. No bound value reaches the views here:
 * invalidateAll sets bit 0x2 and executeBindings only clears the flags. setEmptyErrorCallback just
 * keeps the callback in the inherited field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback;

public class VideoCollectionsBinding2 extends VideoCollectionsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public VideoCollectionsBinding2(@NonNull final DataBindingComponent bindingComponent,
                                    @NonNull final View root) {
        // Five slots: 0 is the tagged root, 1 the tagged container, and 2 to 4 come from the ids
        // in VIEWS.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS));
    }

    private VideoCollectionsBinding2(final DataBindingComponent bindingComponent, final View root,
                                     final Object[] bindings) {
        // Slot 2 holds the root view of the included error layout, which is wrapped with
        // VideoCollectionErrorBinding.bind; if mapBindings found nothing there, null is passed.
        super(bindingComponent, root, 0,
                bindings[2] != null ? VideoCollectionErrorBinding.bind((View) bindings[2]) : null,
                (Toolbar) bindings[3], (RecyclerView) bindings[4], (FrameLayout) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // The container is tagged in the layout, so its binding tag is cleared along with the
        // root's.
        this.container.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        INCLUDES = null;
        // INCLUDES is null, so the included error layout is found by its include id like any other
        // view and bound separately in the constructor.
        VIEWS = new SparseIntArray();
        VideoCollectionsBinding2.VIEWS.put(R.id.include_video_collection_error, 2);
        VideoCollectionsBinding2.VIEWS.put(R.id.tool_bar, 3);
        VideoCollectionsBinding2.VIEWS.put(R.id.video_collections, 4);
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
            // Marks a full refresh; hasPendingBindings stays true until executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Every id is accepted and dropped; the callback is set only through setEmptyErrorCallback.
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
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Only stores the callback; executeBindings reads no bound values, so no dirty bit or rebind
     * is requested.
     */
    @Override
    public void setEmptyErrorCallback(@Nullable final EmptyErrorCallback emptyErrorCallback) {
        this.emptyErrorCallback = emptyErrorCallback;
    }
}
