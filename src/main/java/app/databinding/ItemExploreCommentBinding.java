/*
 * Binds a comment-entry row: a circular image and a root layout that responds to clicks. The image
 * URL comes from the text variable, with a default avatar drawable. A click calls
 * onAddCommentClick on an ExploreGalroLioViewModel. Each setter stores a value, sets a dirty bit
 * and requests a rebind. executeBindings applies only the parts whose bits are set, and 0x4 means
 * a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.support.BindingAdapters;
import androidx.core.content.ContextCompat;
import callback.ClickHandler;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;

public class ItemExploreCommentBinding extends ExploreGalroLioBindingBase implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_add_comment has no binding tag, so it is found by id and placed at index 2, the last
        // slot of the three-slot array.
        sViewsWithIds.put(R.id.tv_add_comment, 2);
    }

    private long dirtyFlags = -1;
    // views
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback1;
    public ItemExploreCommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemExploreCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.imageView.setTag(null);
        // The root layout is held in a private field, because the base constructor receives only
        // the image and text views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only 0x4 set, the first pass loads the image and attaches the click
                // listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel viewModel = mViewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.onAddCommentClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field text
        java.lang.String text = mText;

        // 0x6 covers the text bit (0x2) and the full-refresh bit (0x4). A null text is still
        // passed to setCircleImageUrl together with the default avatar drawable.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setCircleImageUrl(this.imageView, text, ContextCompat.getDrawable(this.imageView.getContext(), com.fastretailing.renleria.R.drawable.ic_default_avatar_24), false, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full refresh. The handler reads mViewModel when
            // clicked, so setViewModel, which sets only 0x1, changes no view.
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public void setText(String text) {
        // The field is stored before the bit is set, so the rebind this triggers reads the new
        // value.
        this.mText = text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ExploreGalroLioViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
