/*
 * Concrete binding for a tag-search suggestion row: a clickable ConstraintLayout root and a
 * TextView showing the text. The text and listener variables are inherited from PostSearchBinding,
 * and setText and setListener each set a dirty bit (text 0x2, listener 0x1) and request a rebind.
 * executeBindings sets the text when text or invalidate-all (0x4) is dirty and attaches the click
 * handler only on invalidate-all. A click then passes the current text to the listener's
 * suggestionItemClickEvent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.tag.search.TagSearchViewModel;

import callback.ClickHandler;

public class SuggestionItemBinding extends PostSearchBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Source id 1. It is the only handler, so _internalCallbackOnClick does not examine sourceId.
     */
    private final View.OnClickListener mCallback1;
    // state: 0x1 listener, 0x2 text, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public SuggestionItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two slots: the root and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SuggestionItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // No views are passed to the base; this class keeps its own references in private fields.
        super(bindingComponent, root, 0
        );
        // Slots 0 and 1 are located by layout tags, which are cleared once read.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit, so the next pass attaches the click handler and sets
            // the text.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // localize variables for thread safety
        // listener
        final TagSearchViewModel listener = this.mListener;
        // text
        final String text = this.mText;
        // listener != null
        final boolean listenerJavaLangObjectNull = listener != null;

        // Both the listener and the text are read at click time, so the text sent is the latest
        // set even if the rebind showing it has not run. Clicks before a listener is set are
        // dropped.
        if (listenerJavaLangObjectNull) {
            listener.suggestionItemClickEvent(text);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // text
        final String text = this.mText;

        // The click handler is attached only on a full invalidate; later listener changes need no
        // reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        // Mask 0x6 is a text change (0x2) or invalidate-all (0x4); a listener change (0x1) alone
        // updates no view.
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.mboundView1, text);
        }
    }

    @Override
    public void setText(@Nullable final String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable final TagSearchViewModel Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // No view depends on the listener, so this bit only triggers a pass that changes
            // nothing on screen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
}
