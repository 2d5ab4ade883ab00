/*
 * Binds an onboarding page. The setters for button visibility, title resource and view model store
 * their value, set a dirty bit and request a rebind; executeBindings then applies only the parts
 * whose bits are set. A click on the button goes through a ClickHandler back into this class,
 * which calls the view model's onGetStartClicked when a view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.ui.splash.tutorial.OnBoardingViewModel;

import app.support.BindingAdapters;
import callback.ClickHandler;

public class FragmentOnboardingPageBindingImpl extends FragmentOnboardingPageBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, in slot 3. The title (slot 1) and the button (slot 2) are
        // found through their tags, which the constructor clears.
        sViewsWithIds.put(R.id.onBoardingImg, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentOnboardingPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, title 1, button 2, image 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        // The ClickHandler, created with source id 1, exists before this call, so the first
        // executeBindings can attach it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitleRes(@Nullable Integer TitleRes) {
        this.mTitleRes = TitleRes;
        synchronized(this) {
            // Bit 0x8 marks the title resource as changed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setDescriptionRes(@Nullable Integer DescriptionRes) {
        this.mDescriptionRes = DescriptionRes;
    }
    @Override
    public void setButtonVisible(@Nullable Boolean ButtonVisible) {
        this.mButtonVisible = ButtonVisible;
        synchronized(this) {
            // Bit 0x1 marks the button visibility as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OnBoardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in none of executeBindings' masks, so a new view model changes no view;
            // the view model is only read when the button is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set by setters running meanwhile
            // go to the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean buttonVisible = mButtonVisible;
        Integer titleRes = mTitleRes;
        boolean androidxDatabindingViewDataBindingSafeUnboxButtonVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxTitleRes = 0;

        // Mask 0x11 means buttonVisible or a full rebind. After only setButtonVisible the flags
        // are 0x1: 0x1 & 0x11 is nonzero, so visibility is reapplied, while 0x1 & 0x18 is zero, so
        // the title is left alone.
        if ((dirtyFlags & 0x11L) != 0) {
                // A null Boolean unboxes to false.
                androidxDatabindingViewDataBindingSafeUnboxButtonVisible = ViewDataBinding.safeUnbox(buttonVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // A null Integer unboxes to 0.
                androidxDatabindingViewDataBindingSafeUnboxTitleRes = ViewDataBinding.safeUnbox(titleRes);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener never changes, so it is attached only on a full rebind.
            this.mButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.setVisible(this.mButton, androidxDatabindingViewDataBindingSafeUnboxButtonVisible, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The int overload of setText is used, so titleRes is treated as a string resource id.
            this.mTitle.setText(androidxDatabindingViewDataBindingSafeUnboxTitleRes);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads the current view model at click time; with none set, the click does nothing.
        OnBoardingViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onGetStartClicked();
        }
    }
    // dirty flag: 0x1 buttonVisible, 0x4 viewModel, 0x8 titleRes, 0x10 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
