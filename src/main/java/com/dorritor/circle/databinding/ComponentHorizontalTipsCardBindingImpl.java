/*
 * Binds a TipsCardModel to a horizontal tips card: a tips image, info text, count, star state and
 * star count, a user avatar, and an included badge binding that receives the nickname and badge
 * URL. Setters record dirty bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later snapshots and clears those bits, reads the model once, pushes its values
 * to the views, and then runs the included badge's own pending bindings. The constructor ends with
 * invalidateAll so that the first pass writes every view.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class ComponentHorizontalTipsCardBindingImpl extends ComponentHorizontalTipsCardBinding  {

    /**
     * Describes the single include: at root slot 0, the component_badge layout goes into binding
     * slot 7 of the 9-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"component_badge"},
            new int[] {7},
            new int[] {R.layout.component_badge});
        // Views found only by id rather than through a binding expression; layout_hanger lands in
        // slot 8, which the constructor passes as its first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_hanger, 8);
    }

    public ComponentHorizontalTipsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 9-element array, slots 0 to 8, which the
        // private constructor casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ComponentHorizontalTipsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observed fields; field 0 is the included nickName binding,
        // which onFieldChange watches.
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
        // Registering nickName as a contained binding lets its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.nickName);
        // Clears the binding tags that mapBindings used to locate each view.
        this.tipsCardLayout.setTag(null);
        this.tipsImage.setTag(null);
        this.tipsInfo.setTag(null);
        this.tipsNum.setTag(null);
        this.tipsStar.setTag(null);
        this.tipsStarNum.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; executeBindings tests 0xa, which is 0x2 or 0x8,
                // so a full invalidate rewrites every view even if no model was ever set.
                mDirtyFlags = 0x8L;
        }
        // The badge binding is invalidated as well, because its views are applied separately by
        // executeBindingsOn.
        nickName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has dirty bits or if the included badge reports
        // pending bindings of its own.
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
        // 133 and 151 are the only variable ids handled here; any other id returns false, so the
        // caller can tell that the variable does not belong to this layout.
        if (133 == variableId) {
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

    @Override
    public void setTipsCardModel(@Nullable com.dorritor.circle.architecture.widget.tipscard.TipsCardModel TipsCardModel) {
        // Bit 0x2 marks the model as changed; notifyPropertyChanged uses the same id 133 that
        // setVariable maps to this setter.
        this.mTipsCardModel = TipsCardModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegate ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the badge binding observes with the same lifecycle as this one.
        nickName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNickName((com.dorritor.circle.databinding.ComponentBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNickName(com.dorritor.circle.databinding.ComponentBadgeBinding NickName, int fieldId) {
        // Only field id 0 sets bit 0x1, and returning true asks for a rebind; 0x1 alone fails the
        // 0xa mask, so it leads only to executeBindingsOn(nickName).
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
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null: null texts, unstarred, and tipsNum 0, which
        // still shows as "0" in tipsNum.
        int outfitCardModelTipsNum = 0;
        java.lang.String outfitCardModelTipsInfo = null;
        java.lang.String outfitCardModelBadgeUrl = null;
        boolean outfitCardModelTipsStared = false;
        java.lang.String outfitCardModelNickName = null;
        java.lang.String outfitCardModelTipsStarNumString = null;
        java.lang.String stringValueOfOutfitCardModelTipsNum = null;
        java.lang.String outfitCardModelUserAvatarUrl = null;
        android.graphics.drawable.Drawable outfitCardModelUserAvatarUrlImageViewAndroidRDrawableDefaultAvatarUserAvataRandroidDrawableIcDefaultAvatar = null;
        com.dorritor.circle.architecture.widget.tipscard.TipsCardModel outfitCardModel = mTipsCardModel;
        android.graphics.drawable.Drawable tipsImageViewAndroidRDrawableBgImagePlaceholderTipsImageAndroidDrawableBgImagePlaceholder = null;
        java.lang.String outfitCardModelTipsImageUrl = null;

        // Runs when bit 0x2 (new model) or bit 0x8 (invalidateAll) is set; for example, a fresh
        // model gives 0x2 & 0xa = 0x2, so the values are read.
        if ((dirtyFlags & 0xaL) != 0) {



                if (outfitCardModel != null) {
                    // read outfitCardModel.tipsInfo
                    outfitCardModelTipsInfo = outfitCardModel.getTipsInfo();
                    // read outfitCardModel.badgeUrl
                    outfitCardModelBadgeUrl = outfitCardModel.getBadgeUrl();
                    // read outfitCardModel.tipsStared
                    outfitCardModelTipsStared = outfitCardModel.getTipsStared();
                    // read outfitCardModel.nickName
                    outfitCardModelNickName = outfitCardModel.getNickName();
                    // read outfitCardModel.tipsStarNumString
                    outfitCardModelTipsStarNumString = outfitCardModel.getTipsStarNumString();
                    // read outfitCardModel.tipsNum
                    outfitCardModelTipsNum = outfitCardModel.getTipsNum();
                    // read outfitCardModel.userAvatarUrl
                    outfitCardModelUserAvatarUrl = outfitCardModel.getUserAvatarUrl();
                    // read outfitCardModel.tipsImageUrl
                    outfitCardModelTipsImageUrl = outfitCardModel.getTipsImageUrl();
                }


                // read Integer.toString(outfitCardModel.tipsNum)
                stringValueOfOutfitCardModelTipsNum = java.lang.Integer.toString(outfitCardModelTipsNum);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // The placeholder and default avatar drawables are looked up on every pass and
                // handed to the image adapters together with the URLs.
                tipsImageViewAndroidRDrawableBgImagePlaceholderTipsImageAndroidDrawableBgImagePlaceholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(tipsImage.getContext(), R.drawable.bg_image_placeholder);
                outfitCardModelUserAvatarUrlImageViewAndroidRDrawableDefaultAvatarUserAvataRandroidDrawableIcDefaultAvatar = androidx.appcompat.content.res.AppCompatResources.getDrawable(userAvatar.getContext(), R.drawable.ic_default_avatar);

            // Sets the badge binding's variables; its views change only when executeBindingsOn
            // runs it below.
            nickName.setBadgeUrl(outfitCardModelBadgeUrl);
            nickName.setNickName(outfitCardModelNickName);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.tipsImage, outfitCardModelTipsImageUrl, tipsImageViewAndroidRDrawableBgImagePlaceholderTipsImageAndroidDrawableBgImagePlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsInfo, outfitCardModelTipsInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsNum, stringValueOfOutfitCardModelTipsNum);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.tipsStar, outfitCardModelTipsStared);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsStarNum, outfitCardModelTipsStarNumString);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.userAvatar, outfitCardModelUserAvatarUrl, outfitCardModelUserAvatarUrlImageViewAndroidRDrawableDefaultAvatarUserAvataRandroidDrawableIcDefaultAvatar, false, false);
        }
        // Runs on every pass, so a badge change flagged only by 0x1 still reaches its views.
        executeBindingsOn(nickName);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
