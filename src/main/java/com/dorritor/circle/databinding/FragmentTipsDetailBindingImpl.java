/*
 * Binds the tips detail screen. It pushes a TipsDetailModel into the author row, the follow button
 * and the star and comment counters, and sends five click sources to a TipsDetailViewModel. Each
 * setter records what changed as a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object's lock and updates only the views that the bits
 * call for. The included badge layout is a child binding: its changes arrive through
 * onFieldChange, and its own bindings run at the end of every pass. The click listeners are built
 * once in the constructor and report back by id to _internalCallbackOnClick, which reads the
 * current vm and data at click time.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

/**
 * Implements the callback Listener so that the five click listeners built in the constructor can
 * hand their source id and view back to _internalCallbackOnClick.
 */
public class FragmentTipsDetailBindingImpl extends FragmentTipsDetailBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 13 binding slots for mapBindings: the layout in slot 1 includes
     * component_badge, whose child binding is stored in slot 9 and becomes nickName.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"component_badge"},
            new int[] {9},
            new int[] {R.layout.component_badge});
        // These three views are looked up by id only and stored in slots 10, 11 and 12;
        // executeBindings never touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.snackBarAnchorView, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * The listeners carry source ids 1 to 5: 47 is 1 (avatar), 48 is 2 (badge root), 49 is 3
     * (star), 50 is 4 (comment) and 51 is 5 (more). executeBindings attaches them, and
     * _internalCallbackOnClick switches on the id.
     */
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback49;

    /**
     * mapBindings walks the root view and fills a 13-slot array using the include and id tables;
     * the private constructor then casts each slot to its view type.
     */
    public FragmentTipsDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTipsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the nickName child binding,
        // watched as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, now that the views are held
        // in fields.
        this.followBtn.setTag(null);
        this.ivMore.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers nickName so that its changes reach onFieldChange with local field id 0.
        setContainedBinding(this.nickName);
        this.tipsInfo.setTag(null);
        this.toolBar.setTag(null);
        this.tvComment.setTag(null);
        this.tvStar.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.dorritor.circle.generated.callback.OnClickListener(this, 4);
        mCallback48 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.dorritor.circle.generated.callback.OnClickListener(this, 5);
        mCallback49 = new com.dorritor.circle.generated.callback.OnClickListener(this, 3);
        // Sets 0x8, so the first executeBindings fills every bound view and attaches all five
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone stands for everything, because executeBindings tests 0xc (0x4 or 0x8)
                // for the data-driven views and 0x8 for the listeners. The assignment replaces any
                // pending bits rather than adding to them.
                mDirtyFlags = 0x8L;
        }
        // The badge binding keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the child badge binding also counts, since every executeBindings pass
        // runs it through executeBindingsOn.
        if (nickName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only id 154 (view model) and id 18 (model); any other id leaves everything
        // unchanged and returns false.
        boolean variableSet = true;
        if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel) variable);
        }
        else if (18 == variableId) {
            setData((com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because vm is read only by the click
            // handlers when a click happens. A pass triggered by this setter alone updates none of
            // this layout's own views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 drives every data-dependent view; executeBindings tests it together with 0x8
            // as the mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the badge binding observes with the same lifecycle owner as this one.
        nickName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nickName binding registered by setContainedBinding. No other local
        // field exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNickName((com.dorritor.circle.databinding.ComponentBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNickName(com.dorritor.circle.databinding.ComponentBadgeBinding NickName, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change, which leads to a rebind; other field
        // ids are ignored. Bit 0x1 itself updates no view here, since the badge's own pass runs on
        // every executeBindings anyway.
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
        // Copies and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel vm = mVm;
        // mData is read once, so the whole pass works from one model even if setData runs
        // meanwhile.
        com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailModel data = mData;
        com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsUser dataTipsUser = null;
        java.lang.String dataCommentCountString = null;
        java.lang.String dataStarCountString = null;
        boolean dataStarFlag = false;
        boolean dataTipsUserIsOwner = false;
        java.lang.String dataTipsUserUserUrl = null;
        java.lang.String dataTipsUserUserBadgeUrl = null;
        java.lang.String dataTipsUserUserNickName = null;
        boolean dataTipsUserIsBlock = false;
        boolean dataTipsUserIsBlock1 = false;
        boolean dataTipsUserJavaLangObjectNull = false;
        boolean dataTipsUserIsOwnerFalse = false;
        boolean dataTipsUserIsFollow = false;
        boolean dataTipsUserIsFollow1 = false;
        java.lang.String followBtnFollowText = null;
        java.lang.String followBtnText = null;
        boolean followBtnSelected = false;
        boolean followBtnVisible = false;

            // Runs when data changed (0x4) or everything was invalidated (0x8). With null data
            // every value keeps its default: null strings and false flags.
            if ((dirtyFlags & 0xcL) != 0) {

                if (data != null) {
                    dataTipsUser = data.getTipsUser();
                    dataStarCountString = data.getStarCountString();
                    dataStarFlag = data.getStarFlag();
                    dataCommentCountString = data.getCommentCountString();
                }

                // A missing tips user leaves isOwner and isBlock false, which still selects the
                // not-blocked branches below.
                if (dataTipsUser != null) {
                    dataTipsUserIsOwner = dataTipsUser.isOwner();
                    dataTipsUserUserUrl = dataTipsUser.getUserUrl();
                    dataTipsUserUserBadgeUrl = dataTipsUser.getUserBadgeUrl();
                    dataTipsUserUserNickName = dataTipsUser.getUserNickName();
                    dataTipsUserIsBlock = dataTipsUser.isBlock();
                    dataTipsUserIsBlock1 = dataTipsUser.isBlock();
                }
                // The bits from 0x10 upward exist only in this local copy. They record which
                // branch each condition took, so that later blocks fetch only what that branch
                // needs: not blocked sets 0x40, blocked sets 0x80.
                if((dirtyFlags & 0xcL) != 0) {
                    if(dataTipsUserIsBlock) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // The same test again, this time for the button text branch: not blocked sets
                // 0x10, blocked sets 0x20.
                if((dirtyFlags & 0xcL) != 0) {
                    if(dataTipsUserIsBlock1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // This flag is true when the tips user is present; it controls
                    // followBtnVisible as well as the visibility of line, tipsInfo and userAvatar.
                    dataTipsUserJavaLangObjectNull = (dataTipsUser) != (null);
                    dataTipsUserIsOwnerFalse = !dataTipsUserIsOwner;
                // With data null, isOwnerFalse is true but the user is absent, so followBtnVisible
                // comes out false. For the owner it is false without checking the user at all.
                if((dirtyFlags & 0xcL) != 0) {
                    if(dataTipsUserIsOwnerFalse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // the follow button is only shown for another user's tips
                    followBtnVisible = (dataTipsUserIsOwnerFalse) ? dataTipsUserJavaLangObjectNull : false;
            }
            // Follow state is read only when the user is not blocked (0x40). When blocked,
            // dataTipsUserIsFollow stays false, and the selected state ignores it in that case
            // anyway.
            if ((dirtyFlags & 0x40L) != 0) {

                    dataTipsUserIsFollow = ((dataTipsUser == null) ? false : dataTipsUser.isFollow());
                if((dirtyFlags & 0x40L) != 0) {
                    if(dataTipsUserIsFollow) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // The follow text is resolved only when not blocked (0x10): isFollow true picks the
            // Following string, false picks the Follow string.
            if ((dirtyFlags & 0x10L) != 0) {

                    dataTipsUserIsFollow1 = ((dataTipsUser == null) ? false : dataTipsUser.isFollow());
                if((dirtyFlags & 0x10L) != 0) {
                    if(dataTipsUserIsFollow1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    followBtnFollowText = followBtn.getResources().getString((dataTipsUserIsFollow1) ? R.string.shared_user_buttonFollowing : R.string.shared_user_buttonFollow);
            }
            // Example: a user who is not blocked and is followed gives the Following text and
            // selected true. A blocked user gives the Unblock text and selected false, whatever
            // isFollow returns.
            if ((dirtyFlags & 0xcL) != 0) {

                    followBtnText = (dataTipsUserIsBlock1) ? followBtn.getResources().getString(R.string.shared_user_buttonUnblock) : followBtnFollowText;
                    followBtnSelected = (dataTipsUserIsBlock) ? false : dataTipsUserIsFollow;
            }
        // When the tips user is missing, line, tipsInfo and userAvatar are hidden, and the badge
        // receives a null url and a null name.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followBtn, followBtnText);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.followBtn, followBtnSelected);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.followBtn, followBtnVisible, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.line, dataTipsUserJavaLangObjectNull, null, null);
            // These set variables on the badge binding; its views change when executeBindingsOn
            // runs at the end of this pass.
            this.nickName.setBadgeUrl(dataTipsUserUserBadgeUrl);
            this.nickName.setNickName(dataTipsUserUserNickName);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.tipsInfo, dataTipsUserJavaLangObjectNull, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, dataCommentCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStar, dataStarCountString);
            this.tvStar.setSelected(dataStarFlag);
            // Passes the user's avatar url together with the ic_default_avatar drawable, resolved
            // from the avatar's own context.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.userAvatar, dataTipsUserUserUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(userAvatar.getContext(), R.drawable.ic_default_avatar), false, false);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.userAvatar, dataTipsUserJavaLangObjectNull, null, null);
        }
        // Listeners are attached only on a full invalidation, because the five listener objects
        // are final and never change. The handlers fetch vm and data themselves when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivMore.setOnClickListener(mCallback51);
            // The badge is clickable through its root view; its source id 2 leads to the same
            // profile action as the avatar.
            this.nickName.getRoot().setOnClickListener(mCallback48);
            this.tvComment.setOnClickListener(mCallback50);
            this.tvStar.setOnClickListener(mCallback49);
            this.userAvatar.setOnClickListener(mCallback47);
        }
        // Runs the badge binding's pending work after its variables were set above, on every pass,
        // including passes where no bit of this binding was set.
        executeBindingsOn(nickName);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailModel data = mData;
        com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel vm = mVm;
        boolean vmJavaLangObjectNull = false;
        boolean dataJavaLangObjectNull = false;


        // sourceId is the id given to each listener in the constructor: 1 (avatar) and 2 (badge
        // root) both open the profile, 3 is star, 4 is comment and 5 is more options.
        switch(sourceId) {
            case 1: {

                // Profile clicks need both vm and data, because the user is taken from data; if
                // either one is null the click does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    dataJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNull) {


                        vm.onProfileClicked(data.getTipsUser());
                    }
                }
                break;
            }
            case 2: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    dataJavaLangObjectNull = (data) != (null);
                    if (dataJavaLangObjectNull) {


                        vm.onProfileClicked(data.getTipsUser());
                    }
                }
                break;
            }
            case 3: {

                // Star and comment clicks check only vm; data is passed through as read, so it may
                // be null here.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onStarClicked(data);
                }
                break;
            }
            case 4: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onCommentClicked(data);
                }
                break;
            }
            case 5: {

                // onMoreOptionClicked takes no argument, so only vm is checked.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onMoreOptionClicked();
                }
                break;
            }
            // Any id outside 1 to 5 does nothing.
            default: {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
