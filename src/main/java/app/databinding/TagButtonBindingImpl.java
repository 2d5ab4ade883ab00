/*
 * Sets a tag button's spacing from a favorite flag and forwards button clicks to a
 * TagSearchViewModel together with the current item. setFavorite, setHandler and setItem record
 * their values with bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x8 for a full pass.
 * executeBindings takes and clears the mask under the lock and recomputes spacing when the
 * favorite flag changed or on a full pass. It attaches the click listener only on a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData;
import app.tag.search.TagSearchViewModel;
import app.support.BindingAdapters;
import callback.ClickHandler;

public class TagButtonBindingImpl extends TagOutfitItemBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootView;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public TagButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayout at 0 and the tagged button at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TagButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // Unlike the root, the button's tag is not cleared but replaced with the literal
        // "expanded", so getTag on the button returns that string after construction.
        this.button.setTag("expanded");
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 & 0x9 is non-zero, so a full pass also computes and applies the spacing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fields
        java.lang.Boolean favorite = mFavorite;
        float spacing = 0.0f;
        boolean favoriteGetValue = false;

        // 0x9 means the favorite flag changed (0x1) or this is a full pass (0x8). Changes to the
        // handler (0x2) or the item (0x4) skip the spacing work.
        if ((dirtyFlags & 0x9L) != 0) {

            // safeUnbox turns a null favorite into false, so null behaves like not favorite.
            favoriteGetValue = ViewDataBinding.safeUnbox(favorite);
            if((dirtyFlags & 0x9L) != 0) {
                // Records which spacing branch was taken, 32 for no_spacing and 16 for m_spacing.
                // These bits live only in the local copy and are not read again here.
                dirtyFlags |= ((favoriteGetValue) ?  32L : 16L);
            }
            // A favorite gets the no_spacing dimension, and anything else gets m_spacing. For
            // example, a null favorite unboxes to false and yields the m_spacing dimension in
            // pixels.
            spacing = ((favoriteGetValue) ? this.button.getResources().getDimension(R.dimen.no_spacing) : this.button.getResources().getDimension(R.dimen.m_spacing));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapters.setSpacing(this.button, spacing);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached once per full pass. The handler and item are read at click time, so
            // changing them needs no rebind.
            this.button.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // A null handler drops the click, while a null item is forwarded as is.
        TagSearchViewModel handler = mHandler;
        TagOutfitItemData item = mItem;
        if (handler != null) {
            handler.tagItemButtonClick(item);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setFavorite(java.lang.Boolean Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the favorite's property id, then the rebind runs with bit 0x1 set and reapplies
        // the spacing.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHandler(TagSearchViewModel Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 triggers no view work; the handler is only read when the button is clicked.
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setItem(TagOutfitItemData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 likewise causes no view update, because the item is read only when the button is
        // clicked.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
