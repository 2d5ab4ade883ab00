/*
 * Binding whose root is a single TextView that sends clicks to the item detail view model. The
 * view's content does not depend on the model or text. The setters record a dirty bit and notify
 * observers, but executeBindings only attaches the click listener when a full rebind is pending.
 * At click time the callback reads the current model and text and forwards them as an action
 * event.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import itemdetail.ItemDetailViewModel;

public class ItemDetailAddCommentBinding extends TitleModelBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = null;

    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1;

    public ItemDetailAddCommentBinding(DataBindingComponent component, View root) {
        // With no id map, the single slot is filled by the root TextView, which the private
        // constructor passes on as textView.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, INCLUDES, VIEW_ID_MAP));
    }

    private ItemDetailAddCommentBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (TextView) bindings[0]
        );
        this.textView.setTag(null);
        setRootTag(root);
        // Passes this binding and source id 1; the click callback below does not look at the id.
        clickListener = new ClickHandler(this, 1);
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
            // Bit 4 is a full rebind, bit 2 is text and bit 1 is model. Only bit 4 leads to any
            // view work in executeBindings.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ItemDetailViewModel mModel = model;
        String mText = text;

        if (mModel != null) {
            // With a null model the click is dropped. A null text is passed to onActionEvent
            // unchanged, along with the fixed event key.
            mModel.onActionEvent("item_detail_add_comment_hint", mText);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener reads the model and text only when clicked, so later setText or setModel
        // calls need no listener update and are skipped here.
        if ((dirtyFlags & 4L) != 0) {
            this.textView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            // Sets bit 2, which executeBindings does not test; the new text takes effect at the
            // next click.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setModel(ItemDetailViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
}
