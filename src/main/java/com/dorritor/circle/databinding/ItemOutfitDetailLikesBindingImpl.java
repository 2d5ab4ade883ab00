package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;
import com.dorritor.circle.ui.explore.detail.likes.LikesViewModel;
import com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesBusinessModel;

/**
 * Binding for the item_outfit_detail_likes layout: maps its views into ItemGalroLioLikesBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class ItemOutfitDetailLikesBindingImpl extends ItemGalroLioLikesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"component_badge"}, new int[] {3}, new int[] {R.layout.component_badge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnFollow, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.tvOutfits, 4);
        sViewsWithIds.put(R.id.tvUsername, 5);
    }

    private long mDirtyFlags = -1;

    public ItemOutfitDetailLikesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemOutfitDetailLikesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ImageView) bindings[2]
            , (ComponentBadgeBinding) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.tvNickname);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        tvNickname.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tvNickname.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLike(LikesBusinessModel like) {
        this.mLike = like;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setNickNameEllipsed(Boolean nickNameEllipsed) {
        this.mNickNameEllipsed = nickNameEllipsed;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setVm(LikesViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tvNickname.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(tvNickname);
    }
}
