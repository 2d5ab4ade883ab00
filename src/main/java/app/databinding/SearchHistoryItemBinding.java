/*
 * Binds a search-history row. The history item decides the visible flag passed for titleText and
 * supplies the string placed in subtitleText, and a click on titleText asks the suggestion view
 * model to clear everything. Bit 0x1 comes from setHistoryItem, 0x2 from setSuggestion and 0x4
 * from invalidateAll. executeBindings redraws the row on 0x1 or 0x4 and attaches the click
 * listener only on 0x4. The listener reads the suggestion field at click time, which is why
 * setSuggestion needs no view update of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.support.BindingAdapters;
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTitleModel;
import searchsuggestion.SearchSuggestionViewModel;
import adapters.TextBindingAdapter;
import callback.ClickHandler;

public class SearchHistoryItemBinding extends SearchHistoryBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    public SearchHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The handler is created with this binding as its listener and source id 1. It is built
        // before invalidateAll, so the first pass has a listener to attach.
        this.clickListener = new ClickHandler(this, 1);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 59 and 152 match the property ids the two setters notify. Any other id returns
        // false, telling the caller the variable is not part of this layout. A value of the wrong
        // type fails at the cast.
        if (59 == variableId) {
            setHistoryItem((InitialPageTitleModel) variable);
        } else if (152 == variableId) {
            setSuggestion((SearchSuggestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            mDirtyFlags = 0;
        }
        boolean historyItemVisible = false;
        InitialPageTitleModel historyItem = this.historyItem;
        String historyItemTitle = null;

        // With a null history item the defaults remain: setVisible receives false and setText
        // receives null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (historyItem != null) {
                    historyItemVisible = historyItem.getVisible();
                    historyItemTitle = historyItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attaching the listener only on a full refresh is enough, because the listener object
            // never changes after construction.
            this.titleText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisible(this.titleText, historyItemVisible, null, null);
            TextBindingAdapter.setText(this.subtitleText, historyItemTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceExpr, View callbackArg_0) {
        SearchSuggestionViewModel suggestionViewModel = this.suggestion;
        if (suggestionViewModel != null) {
            // With a null suggestion, the click does nothing.
            suggestionViewModel.clearAll();
        }
    }

    @Override
    public void setHistoryItem(InitialPageTitleModel historyItem) {
        this.historyItem = historyItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setSuggestion(SearchSuggestionViewModel suggestion) {
        this.suggestion = suggestion;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of id 152 are told even though no view reads the suggestion during binding.
        notifyPropertyChanged(152);
        super.requestRebind();
    }

}
