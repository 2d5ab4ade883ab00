package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

/**
 * Binding whose root is itself the text view that shows the expanded text.
 */
public class ExpandedTextBinding extends TitleBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;
    private long mDirtyFlags = -1L;

    public ExpandedTextBinding(@NonNull final DataBindingComponent bindingComponent,
                               @NonNull final View root) {
        // Only one slot is needed, because the root is the only bound view, so VIEWS is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS));
    }

    private ExpandedTextBinding(final DataBindingComponent bindingComponent, final View root,
                                final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        // This tag is kept on the view instead of being cleared like the other binding tags, so
        // code can still find it by the "expanded" tag.
        this.textView.setTag((Object) "expanded");
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        INCLUDES = null;
        VIEWS = null;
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String text = this.text;
        // Mask 0x3 covers a change to text (bit 0) and a full rebind (bit 1); a null text is
        // passed through to the adapter.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public void setText(@Nullable final String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 136 is the generated property id for text.
        this.notifyPropertyChanged(136);
        super.requestRebind();
    }
}
