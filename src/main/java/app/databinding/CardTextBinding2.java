/*
 * Binds one string into a text view inside a card layout. Bit 0x1 marks a new text from setText,
 * and bit 0x2 marks a full refresh from invalidateAll. executeBindings pushes the text through
 * TextBindingAdapter whenever either bit is pending. The setter and invalidateAll only record bits
 * and ask for a rebind; the view changes later, when the library runs executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

public class CardTextBinding2 extends SingleTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final CardView cardView;

    public CardTextBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a two-slot array: index 0 is the root card
        // and index 1 is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CardTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.cardView = (CardView) bindings[0];
        // Clearing the tag that mapBindings used to find the view leaves that tag free for other
        // use.
        this.cardView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with the full-refresh bit, so the first pass writes the text
        // even if setText is never called.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setText that arrives during the
            // pass sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        String viewModelText = this.text;

        // 0x3 means text changed (0x1) or a full refresh (0x2); a null text is handed to the
        // adapter as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.textView, viewModelText);
        }
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 92 before scheduling the rebind.
        notifyPropertyChanged(92);
        super.requestRebind();
    }

}
