/*
 * Binds a single title TextView so that tapping it reports an action event to the item-detail view
 * model. The constructor locates the view through mapBindings, creates a click callback and forces
 * a first binding pass, and that pass only attaches the callback. setTitle and setHandler store
 * their values in fields of the parent binding and mark dirty bits. The click handler reads both
 * fields at click time, so later changes take effect without rebinding any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommentsLinkBindingImpl extends UserTitleBinding implements callback.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    // Dirty Notifier
    private long mDirtyFlags = -1L;

    // Constructor


    public CommentsLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is requested: index 0 is the TextView root, found by its binding tag because
        // sViewsWithIds is null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommentsLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new callback.ClickHandler(this, 1);
        // invalidate target/s and set dirty flags
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    // Variable Setters

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x2 marks the title, 0x1 the handler and 0x4 a full invalidation; the lock lets
            // setters run while executeBindings snapshots and clears the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable itemdetail.ItemDetailViewModel Handler) {
        this.user = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // General methods executing the binding. Mostly contains View binding expressions

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Only a full invalidation attaches the listener; for example, setTitle alone leaves the
        // flags at 0x2, so that pass changes no view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleView.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        itemdetail.ItemDetailViewModel handler = user;
        java.lang.String title = this.title;
        boolean handlerJavaLangObjectNull = false;

        // With no handler set the click is dropped; otherwise the current title, possibly null, is
        // sent with the fixed event name.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onActionEvent("item_detail_view_all_comments", title);
        }
    }
}
