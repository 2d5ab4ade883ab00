/*
 * Binds a comment-entry row. It holds an image loaded from the tipText string, with the default
 * avatar drawable passed alongside, and a root that asks the view model for login when tapped. The
 * tipText and viewModel setters mark their own dirty bits and request a rebind. executeBindings
 * reads and clears the flags under lock, then reloads the image and attaches the click listener as
 * the bits require.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;
import callback.ClickHandler;

public class TipsDetailCommentBinding extends TipsDetailBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray _viewsWithIds = new SparseIntArray();
        sViewsWithIds = _viewsWithIds;
        // Slot 2 is filled by this id lookup. Because it is found by id rather than by tag, only
        // the icon and the root have tags to clear.
        _viewsWithIds.put(R.id.tv_add_comment, 2);
    }

    public TipsDetailCommentBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the icon image and 2 the id-mapped TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TipsDetailCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.icon.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full rebind, bit 2 the tip text and bit 1 the view model.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTipText(String tipText) {
        this.tipText = tipText;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TipsDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is outside both masks in executeBindings, so a new view model alone triggers
            // no view work. The click handler reads this field when tapped.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // A null view model makes the tap do nothing.
        TipsDetailViewModel tipsDetailViewModel = this.viewModel;
        if (tipsDetailViewModel != null) {
            tipsDetailViewModel.onLoginRequested();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Drawable drawable = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.tipText;

        // Mask 6 takes the tip-text bit and the full-rebind bit. Example: after setTipText alone
        // the flags are 2, so j is 2 and the image reloads, but the listener step is skipped.
        long j = dirtyFlags & 6;

        if (j != 0) {
            Context context = icon.getContext();
            // The fallback drawable is fetched again each time the image is rebound.
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_default_avatar_24);
        }
        if (j != 0) {
            BindingAdapters.loadImage(icon, str, drawable, false, false);
        }
        if ((4 & dirtyFlags) != 0) {
            // Attached only on a full rebind, because the listener object never changes.
            mRootLayout.setOnClickListener(mCallback);
        }
    }
}
