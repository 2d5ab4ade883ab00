/*
 * Concrete binding for fragment_get_start whose only binding work is wiring three click listeners.
 * The constructor maps eleven views, passes ten to the base, clears the binding tags on the views
 * at slots 0 to 3, and creates three ClickHandler objects whose ids 1 to 3 come back through
 * _internalCallbackOnClick. executeBindings attaches those handlers only when the invalidate-all
 * bit is set. Each click reads mViewModel at that moment, so a view model set after the listeners
 * are attached is still used.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.start.GetStartViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The field wiring does not follow the names. For example, the field root is bindings[9], which is
 * mapped from R.id.error.
 */
public class FragmentGetStartBindingImpl extends FragmentGetStartBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids found by lookup occupy slots 4 to 10. Slots 0 to 3 are the root and three views located
     * by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.getStartTitle, 4);
        sViewsWithIds.put(R.id.get_start_next, 5);
        sViewsWithIds.put(R.id.get_start_read, 6);
        sViewsWithIds.put(R.id.get_start_read_msg, 7);
        sViewsWithIds.put(R.id.get_start_loading, 8);
        sViewsWithIds.put(R.id.error, 9);
        sViewsWithIds.put(R.id.errorMsg, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout root2;
    /**
     * Source id 1, attached to errorText; it calls triggerTermsEvent.
     */
    private final View.OnClickListener mCallback4;
    /**
     * Source id 2, attached to loadingIcon; it also calls triggerTermsEvent.
     */
    private final View.OnClickListener mCallback5;
    /**
     * Source id 3, attached to nextButton; it calls getCountry.
     */
    private final View.OnClickListener mCallback6;

    // state: 0x1 view model, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public FragmentGetStartBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 11 slots: the root, the three tagged views at 1 to 3, and the seven table ids at 4 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentGetStartBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[9]
                , (Button) bindings[3]
                , (TextView) bindings[10]
                , (MaterialProgressBar) bindings[8]
                , (TextView) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        // Only the views at slots 0 to 3 carry layout binding tags, so only those are cleared.
        this.nextButton.setTag(null);
        this.loadingIcon.setTag(null);
        // The layout root at slot 0 is kept in its own field because the base field root is filled
        // from slot 9.
        this.root2 = (ConstraintLayout) bindings[0];
        this.root2.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback4 = new ClickHandler(this, 1);
        this.mCallback5 = new ClickHandler(this, 2);
        this.mCallback6 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; 0x1 is set only by setViewModel.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Any source id other than 1 to 3 matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel
                final GetStartViewModel viewModel = this.mViewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = viewModel != null;

                // A click arriving before setViewModel, or after it was given null, is dropped.
                if (viewModelJavaLangObjectNull) {
                    viewModel.triggerTermsEvent();
                }
                break;
            }
            case 2: {
                // viewModel
                final GetStartViewModel viewModel = this.mViewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = viewModel != null;

                if (viewModelJavaLangObjectNull) {
                    viewModel.triggerTermsEvent();
                }
                break;
            }
            case 3: {
                // viewModel
                final GetStartViewModel viewModel = this.mViewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull = viewModel != null;

                if (viewModelJavaLangObjectNull) {
                    viewModel.getCountry();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next rebind instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Only the invalidate-all bit wires listeners. After a plain setViewModel the flags are
        // 0x1, this block is skipped, and nothing on screen changes, because the handlers read
        // mViewModel on click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nextButton.setOnClickListener(this.mCallback6);
            this.loadingIcon.setOnClickListener(this.mCallback5);
            this.errorText.setOnClickListener(this.mCallback4);
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns false for any id other than the view model, so the caller can tell the variable
        // was not accepted.
        boolean variableSet = true;
        // 151 is the BR id for viewModel.
        if (151 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed.
            setViewModel((GetStartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final GetStartViewModel ViewModel) {
        // Written before the flag is set; clicks use the new value immediately, even before the
        // requested rebind runs.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered on this binding before scheduling the rebind.
        notifyPropertyChanged(155);
        super.requestRebind();
    }
}
