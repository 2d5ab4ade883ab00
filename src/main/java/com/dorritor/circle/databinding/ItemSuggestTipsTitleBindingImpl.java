/*
 * Wraps an item_suggest_tips_title view; mapBindings puts the tvSuggestCommentTitle TextView in
 * slot 1, which goes to ItemSoldaDorTitleBinding. setTitle and setViewModel store their argument
 * in the inherited mTitle and mViewModel. Each then raises the single dirty bit and requests a
 * rebind. executeBindings clears the bit and writes nothing, so the stored values are kept on the
 * binding but not pushed into a view here.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewViewModel;

/**
 * Binding for the item_suggest_tips_title layout: maps its views into ItemSoldaDorTitleBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class ItemSuggestTipsTitleBindingImpl extends ItemSoldaDorTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSuggestCommentTitle, 1);
    }

    private long mDirtyFlags = -1;

    public ItemSuggestTipsTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSuggestTipsTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
    public void setTitle(String Title) {
        // The field is assigned outside the lock; only the flag update is synchronized with
        // executeBindings' clear.
        this.mTitle = Title;
        synchronized (this) {
            // OR-ing in 1 keeps any bit already set. With one bit in use, the value after a setter
            // is 1, or stays -1 if no rebind has run yet, since -1 | 1 is -1.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(BaseTipsUploadReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
