/*
 * Binds one TextView to a string and turns a tap on it into a call that submits that string
 * through a HeightSettingViewModel item. Setters mark dirty bits and ask for a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only what they cover.
 * The item is read when the tap arrives, not during binding, so setting it changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.injection.tips2.HeightSettingViewModel;

public class ClickableTextBinding extends app.databinding.TextDataBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    private static final SparseIntArray mViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 4 before
     * any binding pass reads it; bit 0x1 is text, 0x2 item, 0x4 full refresh.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener textClickListener;

    public ClickableTextBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(
                component, root, 1, mIncludes, mViewsWithIds));
    }

    private ClickableTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (TextView) bindings[0]
        );
        this.textView.setTag(null);

        setRootTag(root);
        // listeners
        textClickListener = new ClickHandler(this, 1);

        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        java.lang.String text = this.text;
        HeightSettingViewModel viewModelObject = item;
        if (viewModelObject != null) {
            // Submits the text as it is at tap time, which can be newer than what is on screen if
            // setText ran after the last binding pass.
            viewModelObject.submitSuggestTitle(text);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String _item = text;
        // Mask 0x5 is a new text (0x1) or a full refresh (0x4); after setText alone the flags are
        // 0x1, so only the text is reset.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.textView, _item);
        }
        // The listener object never changes, so it is attached only on a full refresh, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.textView.setOnClickListener(textClickListener);
        }
    }

    @Override
    public void setText(java.lang.String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setItem(HeightSettingViewModel Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
}
