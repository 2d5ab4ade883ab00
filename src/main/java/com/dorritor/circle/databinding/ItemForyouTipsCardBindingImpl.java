/*
 * Binds a tips card layout to a TipsCardModel, including a nested badge binding. The constructor
 * gathers the inflated views into an indexed array, hands them to the superclass, clears their
 * tags and marks everything dirty. Setters record which input changed as bits in mDirtyFlags.
 * executeBindings later takes and clears those bits under the object lock, reads the model once
 * and pushes text, selection, avatar and badge data into the views. Invalidation, pending state,
 * lifecycle owner and execution are all forwarded to the included badge binding. Only the tips
 * card model drives view updates; the view tags and view model setters just store their values.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemForyouTipsCardBindingImpl extends ItemForyouTipsCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, 0 to 9, are filled by mapBindings. The included component_badge layout sits
        // inside the view at slot 1 and its binding goes to slot 8. layout_hanger is located by
        // its id into slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"component_badge"},
            new int[] {8},
            new int[] {R.layout.component_badge});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_hanger, 9);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemForyouTipsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the ten-element array described above; the
        // private constructor then casts each slot to its expected view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemForyouTipsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; its only id, 0, is the one onFieldChange maps to the
        // badge binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views, so a later
        // getTag sees null, or the value executeBindings gives tipsImage.
        this.mboundView0.setTag(null);
        // Registers the included badge binding as a child of this binding.
        setContainedBinding(this.nickName);
        this.tipsCardLayout.setTag(null);
        this.tipsImage.setTag(null);
        this.tipsInfo.setTag(null);
        this.tipsNum.setTag(null);
        this.tipsStar.setTag(null);
        this.tipsStarNum.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings fills every view, not just those whose
        // inputs were set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing it replaces any partial bits, since a full
                // rebind covers them. The badge binding is then invalidated too, and requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x10L;
        }
        nickName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has any dirty bit or the badge binding reports
        // pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nickName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id and returns false for any other id, so the caller can tell
        // the variable was not handled. Ids 152 and 151 only store their value, without setting a
        // dirty bit or requesting a rebind.
        if (152 == variableId) {
            setViewTags((com.dorritor.circle.architecture.widget.ViewTags) variable);
        }
        else if (133 == variableId) {
            setTipsCardModel((com.dorritor.circle.architecture.widget.tipscard.TipsCardModel) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewTags(@Nullable com.dorritor.circle.architecture.widget.ViewTags ViewTags) {
        this.mViewTags = ViewTags;
    }
    public void setTipsCardModel(@Nullable com.dorritor.circle.architecture.widget.tipscard.TipsCardModel TipsCardModel) {
        this.mTipsCardModel = TipsCardModel;
        synchronized(this) {
            // 0x4 marks the model as changed; the notification uses id 133, the same id
            // setVariable routes to this setter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegate ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the badge binding observes with the same lifecycle.
        nickName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the badge binding; any other local field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNickName((com.dorritor.circle.databinding.ComponentBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNickName(com.dorritor.circle.databinding.ComponentBadgeBinding NickName, int fieldId) {
        // Only field id 0 sets bit 0x1 and counts as a change; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tipsCardModelTipsInfo = null;
        java.lang.String tipsCardModelBadgeUrl = null;
        java.lang.String tipsCardModelTipsNumString = null;
        java.lang.String tipsCardModelTipsStarNumString = null;
        boolean tipsCardModelTipsStared = false;
        com.dorritor.circle.architecture.widget.tipscard.TipsCardModel tipsCardModel = mTipsCardModel;
        java.lang.String tipsCardModelNickName = null;
        java.lang.String tipsCardModelUserAvatarUrl = null;

        // 0x14 is 0x10 | 0x4, so the model is read on a full rebind or after setTipsCardModel. For
        // example, after only setTipsCardModel the flags are 0x4, and 0x4 & 0x14 = 0x4, so the
        // model is read while the 0x10 tag block is skipped. With a null model, every string stays
        // null and tipsStared stays false, so the views receive those defaults.
        if ((dirtyFlags & 0x14L) != 0) {



                if (tipsCardModel != null) {
                    // read tipsCardModel.tipsInfo
                    tipsCardModelTipsInfo = tipsCardModel.getTipsInfo();
                    // read tipsCardModel.badgeUrl
                    tipsCardModelBadgeUrl = tipsCardModel.getBadgeUrl();
                    // read tipsCardModel.tipsNumString
                    tipsCardModelTipsNumString = tipsCardModel.getTipsNumString();
                    // read tipsCardModel.tipsStarNumString
                    tipsCardModelTipsStarNumString = tipsCardModel.getTipsStarNumString();
                    // read tipsCardModel.tipsStared
                    tipsCardModelTipsStared = tipsCardModel.getTipsStared();
                    // read tipsCardModel.nickName
                    tipsCardModelNickName = tipsCardModel.getNickName();
                    // read tipsCardModel.userAvatarUrl
                    tipsCardModelUserAvatarUrl = tipsCardModel.getUserAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The badge binding receives the badge URL and nick name and applies them in its own
            // pass at the end of this method.
            this.nickName.setBadgeUrl(tipsCardModelBadgeUrl);
            this.nickName.setNickName(tipsCardModelNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsInfo, tipsCardModelTipsInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsNum, tipsCardModelTipsNumString);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.tipsStar, tipsCardModelTipsStared);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsStarNum, tipsCardModelTipsStarNumString);
            // The avatar adapter gets the ic_default_avatar drawable, resolved from the view's own
            // context, together with two false flags.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.userAvatar, tipsCardModelUserAvatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userAvatar.getContext(), R.drawable.ic_default_avatar), false, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The tag is constant, so it is written only on a full rebind.
            this.tipsImage.setTag("tips_card_component_image_view");
        }
        // Runs the badge binding's pending work on every pass, even when none of this binding's
        // bits were set.
        executeBindingsOn(nickName);
    }
    // dirty flag: 0x1 nickName, 0x4 tipsCardModel, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
