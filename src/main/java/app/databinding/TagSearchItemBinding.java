/*
 * Binds a search suggestion row: the keyword text, plus a click on the row that sends the keyword
 * to the tag search view model. setViewModel sets dirty bit 1, setKeyword bit 2 and invalidateAll
 * bit 4. executeBindings attaches the one click listener on bit 4 and sets the text on bit 2 or 4.
 * The click handler reads the view model and keyword when the tap happens, so bit 1 alone updates
 * no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextAdapter;
import callback.ClickHandler;
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel;

public class TagSearchItemBinding extends TagItemDetailSearchBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views; both slots are tagged views in the layout.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;
    private final TextView keywordText;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener suggestionClickListener;

    public TagSearchItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private TagSearchItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base class receives no views; this binding keeps the root and text view in its own
        // fields.
        super(bindingComponent, view, 0);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        keywordText = (TextView) bindings[1];
        keywordText.setTag(null);
        setRootTag(view);
        // Single handler id 1; the callback ignores the id because only one source exists.
        suggestionClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int propertyId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // A null view model drops the tap; a null keyword is passed on as is.
        TagItemDetailSearchViewModel model = mViewModel;
        String keyword = mKeyword;
        if (model != null)
            model.suggestionItemClickEvent(keyword);
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String keyword = mKeyword;
        if ((flags & 4L) != 0L)
            rootLayout.setOnClickListener(suggestionClickListener);
        // Mask 6 means a keyword change or a full refresh. Example: a lone setKeyword leaves flags
        // 2, so the text updates and the listener is not reattached.
        if ((6L & flags) != 0L)
            TextAdapter.setText(keywordText, keyword);
    }

    @Override
    public void setKeyword(String keyword) {
        mKeyword = keyword;
        synchronized (this) {
            dirtyFlags = 2L | dirtyFlags;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TagItemDetailSearchViewModel model) {
        mViewModel = model;
        synchronized (this) {
            // Bit 1 is not tested in executeBindings; only clicks need the view model.
            dirtyFlags = 1L | dirtyFlags;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
}
