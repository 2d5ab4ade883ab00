/*
 * Binds the tips-tag detail layout to three variables (a tutorial flag, a selected tab index and a
 * view model) and keeps its views in step with them. Each setter stores its value, sets one dirty
 * bit and requests a rebind. executeBindings later copies and clears the bits under the lock, then
 * updates only the views whose inputs changed. The close button and the two tab views get click
 * listeners with source ids 1 to 3, and _internalCallbackOnClick routes each tap to the view model
 * held at that moment. The selected tab's background turns white and the other turns dark.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentNewTipsTagItemDetailBindingImpl extends FragmentNewTipsTagItemDetailBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar_layout, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.tutorial_tip_triangle, 8);
        sViewsWithIds.put(R.id.tutorial_layout, 9);
        sViewsWithIds.put(R.id.tutorial_msg, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;

    public FragmentNewTipsTagItemDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot index, 10, plus one. mapBindings walks the root's view tree and
        // returns the array that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNewTipsTagItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched, which is why
        // onFieldChange returns false. Each view is cast from a fixed slot, so a slot that
        // disagrees with sViewsWithIds throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.closeButton.setTag(null);
        this.manualTab.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchTab.setTag(null);
        this.tutorialGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        mCallback58 = new com.dorritor.circle.generated.callback.OnClickListener(this, 3);
        mCallback56 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings set every view, including the click listeners, which
        // bind only under flag 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, the full-bind flag. The masks 0x9 and 0xa both include it, so the
                // tutorial and tab branches run as well.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still due. mDirtyFlags starts as all ones, so a new
        // instance reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id: 123 is showTutorial, 112 is selectTab and 151 is
        // viewModel. Any other id returns false, telling the caller the variable does not belong
        // to this layout. A value of the wrong class throws ClassCastException.
        boolean variableSet = true;
        if (123 == variableId) {
            setShowTutorial((java.lang.Boolean) variable);
        }
        else if (112 == variableId) {
            // The Integer is auto-unboxed into the int parameter, so passing null here throws
            // NullPointerException.
            setSelectTab((java.lang.Integer) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.tips.detail.TipsTagItemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowTutorial(@Nullable java.lang.Boolean ShowTutorial) {
        // Only the dirty bit is guarded by the lock. Observers are told about id 123 before the
        // rebind is scheduled.
        this.mShowTutorial = ShowTutorial;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setSelectTab(int SelectTab) {
        this.mSelectTab = SelectTab;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.tips.detail.TipsTagItemDetailViewModel ViewModel) {
        // Sets bit 0x4, but no branch in executeBindings tests that bit, so the views do not
        // change. The new model is read only when a click arrives.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during the bind
        // queues a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showTutorial = mShowTutorial;
        int selectTab = mSelectTab;
        com.dorritor.circle.architecture.ui.tips.detail.TipsTagItemDetailViewModel viewModel = mViewModel;
        // Defaults to false. safeUnbox also turns a null showTutorial into false, so the tutorial
        // group stays hidden until a true value arrives.
        boolean androidxDatabindingViewDataBindingSafeUnboxShowTutorial = false;
        boolean viewModelCurrentTabEqualsInt1 = false;
        boolean viewModelCurrentTabEqualsInt0 = false;
        int manualTabBackgroundColor = 0;
        int searchTabBackgroundColor = 0;

        // Each mask pairs one variable bit with the full-bind bit: 0x9 is showTutorial or a full
        // bind, 0xa is selectTab or a full bind. For example, after setSelectTab(1) alone,
        // dirtyFlags is 0x2, and 0x2 & 0xa is nonzero, so only the tab branches run.
        if ((dirtyFlags & 0x9L) != 0) {
            // read ShowTutorial
            androidxDatabindingViewDataBindingSafeUnboxShowTutorial = androidx.databinding.ViewDataBinding.safeUnbox(showTutorial);
        }
        if ((dirtyFlags & 0xaL) != 0) {


                // read selectTab == 1
                viewModelCurrentTabEqualsInt1 = (selectTab) == (1);
            // Bits 0x80/0x40 and 0x20/0x10 record which branch of each color choice applies. They
            // are set only on the local copy and are not read again in this method.
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelCurrentTabEqualsInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read selectTab == 0
                viewModelCurrentTabEqualsInt0 = (selectTab) == (0);
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelCurrentTabEqualsInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // selectTab 0 gives the search tab white and the manual tab background_dark, and selectTab
        // 1 gives the reverse. Any other value, such as 2, leaves both tabs dark.
        if ((dirtyFlags & 0xaL) != 0) {
            // read selectTab == 1 ? @color/white : @color/background_dark
            manualTabBackgroundColor = ((viewModelCurrentTabEqualsInt1) ? (getColorFromResource(manualTab, R.color.white)) : (getColorFromResource(manualTab, R.color.background_dark)));
            // read selectTab == 0 ? @color/white : @color/background_dark
            searchTabBackgroundColor = ((viewModelCurrentTabEqualsInt0) ? (getColorFromResource(searchTab, R.color.white)) : (getColorFromResource(searchTab, R.color.background_dark)));
        }
        // Listeners never change, so they are attached only on the full bind; later setter calls
        // skip this block.
        if ((dirtyFlags & 0x8L) != 0) {

            this.closeButton.setOnClickListener(mCallback56);
            this.manualTab.setOnClickListener(mCallback58);
            this.searchTab.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // convertColorToDrawable wraps the resolved color int in a drawable, which replaces
            // each tab's current background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.manualTab, androidx.databinding.adapters.Converters.convertColorToDrawable(manualTabBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.searchTab, androidx.databinding.adapters.Converters.convertColorToDrawable(searchTabBackgroundColor));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs when the tutorial flag changes or on a full bind, and passes the unboxed flag
            // to the app's own visibility adapter for the whole tutorial group.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.tutorialGroup, androidxDatabindingViewDataBindingSafeUnboxShowTutorial, null, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the view model once, at tap time. If no model is set, the tap does nothing.
        com.dorritor.circle.architecture.ui.tips.detail.TipsTagItemDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids match the listeners built in the constructor: 2 comes from searchTab, 3 from
        // manualTab and 1 from closeButton. An unknown id matches no case and has no effect.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickSearchTab();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickManualTabTab();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.closeEvent();
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones, so a bind is pending even before invalidateAll resets it to 0x8. Bits 0
     * to 3 mark changed inputs; bits 4 to 7 mark the chosen color branch.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showTutorial
        flag 1 (0x2L): selectTab
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): selectTab == 0 ? @color/white : @color/background_dark
        flag 5 (0x20L): selectTab == 0 ? @color/white : @color/background_dark
        flag 6 (0x40L): selectTab == 1 ? @color/white : @color/background_dark
        flag 7 (0x80L): selectTab == 1 ? @color/white : @color/background_dark
    flag mapping end*/
}
