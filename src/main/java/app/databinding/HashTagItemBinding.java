/*
 * Binds a hashtag row: the label shows the title joined to the item's keyword, a flag adapter gets
 * whether the keyword is present, and the root layout forwards clicks to the view model. The
 * setters record which inputs changed as bits in dirtyFlags and request a rebind. executeBindings
 * takes a snapshot of the flags and clears them under the lock, then updates only the views whose
 * bits are set. The click path reads the current view model and item when the click happens, not
 * when binding runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.feed.model.HashTag;
import app.support.BindingAdapters;
import callback.ClickHandler;
import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel;

public class HashTagItemBinding extends ForYouBinding3 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // mapBindings puts the view with this id in slot 2, passed on as the image. Slot 1 is the
        // label and slot 0 the root, both found from their layout tags.
        VIEW_ID_MAP.put(R.id.hash_tag_background, 2);
    }

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;

    /**
     * Bit 2 is item, bit 4 is title and bit 8 is a full rebind. The initial -1 keeps
     * hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public HashTagItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, INCLUDES, VIEW_ID_MAP));
    }

    private HashTagItemBinding(DataBindingComponent component, View root, Object[] vId) {
        super(component, root, 0
                , (ImageView) vId[2],
                (TextView) vId[1]
        );
        this.label.setTag(null);
        this.rootLayout = (ConstraintLayout) vId[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Passes this binding and source id 1; _internalCallbackOnClick below ignores the id
        // because the layout has only one clickable view.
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
            // Only bit 8 is set here, yet masks 14, 10 and 8 all include it, so one full rebind
            // refreshes the text, the flag and the click listener.
            dirtyFlags = 8;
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
        ForYouViewModel mViewModel = viewModel;
        HashTag mItem = item;

        if (mViewModel != null) {
            // A null view model makes the click do nothing; a null item is passed on as is.
            mViewModel.trackHashTagClick(mItem);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        HashTag mItem = item;

        // item.keyWord
        String itemKeyWord = null;
        // item.keyWord != null
        boolean itemKeyWordNotNull = false;
        String mTitle = title;

        // title + item.keyWord
        String titleItemKeyWord = null;

        // Mask 14 is item, title or full. For example, setTitle alone leaves dirtyFlags at 4, and
        // 4 & 14 = 4, so the text is rebuilt, but 4 & 10 = 0, so the flag is left alone.
        if ((dirtyFlags & 14L) != 0) {

            if (mItem != null) {
                itemKeyWord = mItem.getKeyWord();
            }
            // String concatenation writes a null title or keyword as the text "null". For example,
            // title "#" with no item gives "#null".
            titleItemKeyWord = mTitle + itemKeyWord;
            // The keyword counts as present only when the item, or a full rebind, caused this
            // pass, because the flag adapter below runs only then.
            if ((dirtyFlags & 10L) != 0 && itemKeyWord != null) {
                itemKeyWordNotNull = true;
            }
        }
        if ((dirtyFlags & 14L) != 0) {
            TextBindingAdapter.setText(this.label, titleItemKeyWord);
        }
        if ((dirtyFlags & 10L) != 0) {
            BindingAdapters.bindFlag(this.label, itemKeyWordNotNull);
        }
        // Bit 8 is set only by invalidateAll, so the listener is attached once per full rebind and
        // not on every item or title change.
        if ((dirtyFlags & 8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setItem(HashTag item) {
        this.item = item;
        synchronized (this) {
            // Marks only the item bit; the next executeBindings then updates the label text and
            // the flag but not the click listener.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
}
