/*
 * Binds a TipsCardModel to the tips card views and feeds an included badge layout through its own
 * binding, nickName. Setters and invalidateAll record pending work in mDirtyFlags and request a
 * rebind; the bits are 0x1 for a badge binding change, 0x4 for a model change and 0x10 for a full
 * refresh. executeBindings takes and clears those bits, copies model values into the views and
 * into nickName, then always lets nickName run its own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to nickName so parent and child stay in
 * step.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.ViewTags;
import com.dorritor.circle.architecture.widget.tipscard.TipsCardModel;
import com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegate;

public class ComponentTipsCardBindingImpl extends ComponentTipsCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. At root slot 0 the component_badge layout is included, and its
        // binding is stored in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"component_badge"},
            new int[] {7},
            new int[] {R.layout.component_badge});
        sViewsWithIds = new SparseIntArray();
        // layout_hanger is found by its id rather than a binding tag and placed in slot 8; this is
        // also why its tag is not cleared below.
        sViewsWithIds.put(R.id.layout_hanger, 8);
    }

    public ComponentTipsCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ComponentTipsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared for the included badge binding, which onFieldChange sees as
        // local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Registers nickName as a child of this binding before anything is bound.
        setContainedBinding(this.nickName);
        this.tipsCardLayout.setTag(null);
        this.tipsImage.setTag(null);
        this.tipsInfo.setTag(null);
        this.tipsNum.setTag(null);
        this.tipsStar.setTag(null);
        this.tipsStarNum.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards pending bits, but 0x10 alone still triggers every
                // model-driven update through the 0x14 mask.
                mDirtyFlags = 0x10L;
        }
        nickName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included badge binding also counts as pending here.
        if (nickName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (152 == variableId) {
            setViewTags((ViewTags) variable);
        }
        else if (133 == variableId) {
            setTipsCardModel((TipsCardModel) variable);
        }
        else if (151 == variableId) {
            setViewModel((TipsCardViewModelDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewTags(@Nullable ViewTags viewTags) {
        this.mViewTags = viewTags;
    }
    @Override
    public void setTipsCardModel(@Nullable TipsCardModel TipsCardModel) {
        this.mTipsCardModel = TipsCardModel;
        synchronized(this) {
            // The dirty bit is set under the same lock executeBindings uses to take the bits,
            // before the property change is announced and a rebind is requested.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TipsCardViewModelDelegate viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        nickName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included badge binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNickName((com.dorritor.circle.databinding.ComponentBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNickName(com.dorritor.circle.databinding.ComponentBadgeBinding NickName, int fieldId) {
        // Only fieldId 0 marks bit 0x1. That bit lies outside both the 0x14 and 0x10 masks, so it
        // updates no view of this card and only schedules a pass that ends in
        // executeBindingsOn(nickName).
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits in one locked step, so a setter running during the pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        java.lang.String tipsCardModelTipsInfo = null;
        com.dorritor.circle.architecture.widget.tipscard.TipsCardModel tipsCardModel = mTipsCardModel;
        java.lang.String tipsCardModelBadgeUrl = null;
        java.lang.String tipsCardModelTipsStarNumString = null;
        java.lang.String tipsCardModelTipsNumString = null;
        boolean tipsCardModelTipsStared = false;
        java.lang.String tipsCardModelNickName = null;
        java.lang.String tipsCardModelUserAvatarUrl = null;

        // Example: after setTipsCardModel the flags are 0x4. Since 0x4 & 0x14 is nonzero the model
        // is read, and 0x4 & 0x10 is zero, so the tips image tag is left as is.
        if ((dirtyFlags & 0x14L) != 0) {



                // A null model leaves null strings and false for the starred state.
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
        if ((dirtyFlags & 0x10L) != 0) {
            this.tipsImage.setTag("tips_card_component_image_view");
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The badge values go to the included binding's own variables rather than directly to
            // views; they are applied when executeBindingsOn runs below.
            this.nickName.setBadgeUrl(tipsCardModelBadgeUrl);
            this.nickName.setNickName(tipsCardModelNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsInfo, tipsCardModelTipsInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsNum, tipsCardModelTipsNumString);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.tipsStar, tipsCardModelTipsStared);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsStarNum, tipsCardModelTipsStarNumString);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.userAvatar, tipsCardModelUserAvatarUrl, AppCompatResources.getDrawable(this.userAvatar.getContext(), R.drawable.ic_default_avatar), false, false);
        }
        // This runs regardless of the flags, so pending changes inside nickName, including those
        // set just above, are applied in the same pass.
        executeBindingsOn(nickName);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nickName
        flag 2 (0x4L): tipsCardModel
        flag 4 (0x10L): null
    flag mapping end*/
}
