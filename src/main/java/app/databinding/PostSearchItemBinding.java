/*
 * Concrete binding for a search suggestion row with a root ConstraintLayout, a TextView and an
 * ImageView. The views are driven by three variables inherited from SuggestBindingBase: hint,
 * enabled and keyword. Each setter stores its value, sets its own dirty bit (hint 0x1, enabled
 * 0x2, keyword 0x4) and requests a rebind. executeBindings then copies and clears the flags under
 * the lock and updates only the views whose inputs changed: enabled sets the text margin, the
 * enabled state and the image top margin; hint sets the text; keyword picks the search icon and
 * the image's content description.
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

import adapters.TextBindingAdapter;
import adapters.ViewBindingAdapters;
import app.support.BindingAdapters;

import com.fastretailing.renleria.R;

public class PostSearchItemBinding extends SuggestBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // state: 0x1 hint, 0x2 enabled, 0x4 keyword, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public PostSearchItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: the root at 0, then the text view at 1 and the image view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PostSearchItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.textView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Sets only 0x8, which every mask in executeBindings includes, so all three update
            // blocks run.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter racing with this pass
        // re-marks its bit for the next rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // hint
        final String hint = this.mHint;
        // enabled
        final Boolean enabled = this.mEnabled;
        // keyword
        final String keyword = this.mKeyword;
        // Mask 0xa selects an enabled change (0x2) or invalidate-all (0x8).
        final long enabledDirtyFlags = dirtyFlags & 0xaL;
        boolean enabledUnboxed = false;
        // null enabled
        int enabledJavaLangObjectNull;
        float imageMarginTop;
        float textMarginStart;
        if (enabledDirtyFlags != 0) {
            if (enabled == null) {
                enabledJavaLangObjectNull = 1;
            } else {
                enabledJavaLangObjectNull = 0;
            }
            // enabled.booleanValue()
            final boolean enabledBooleanValue = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirtyFlags != 0) {
                dirtyFlags |= enabledJavaLangObjectNull != 0 ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= enabledBooleanValue ? 0x220L : 0x110L;
            }
            // safeUnbox turns a null enabled into false. With true, the image gets no_spacing on
            // top and the text gets xxs_spacing at its start; with false or null, both get
            // xxxs_spacing.
            imageMarginTop = enabledBooleanValue ? this.imageView.getResources().getDimension(R.dimen.no_spacing)
                    : this.imageView.getResources().getDimension(R.dimen.xxxs_spacing);
            textMarginStart = this.textView.getResources().getDimension(enabledBooleanValue ? R.dimen.xxs_spacing : R.dimen.xxxs_spacing);
        } else {
            // These zeros are never applied, because the block that applies margins uses the same
            // 0xa mask.
            imageMarginTop = 0.0F;
            textMarginStart = 0.0F;
            enabledJavaLangObjectNull = 0;
        }
        // Mask 0xc selects a keyword change (0x4) or invalidate-all. A null or empty keyword
        // yields keywordNotEmpty false and "ab" yields true; when the keyword is not dirty the
        // value is false and unused.
        final long keywordDirtyFlags = dirtyFlags & 0xcL;
        // !empty keyword
        final boolean keywordNotEmpty = keywordDirtyFlags != 0 ? !(keyword != null ? keyword.isEmpty() : true) : false;
        final long enabledDirtyFlags2 = dirtyFlags & 0xaL;
        // Unboxing only when enabled is non-null keeps the direct assignment from throwing; for
        // null, enabledUnboxed stays false.
        if (enabledDirtyFlags2 != 0 && enabledJavaLangObjectNull == 0) {
            enabledUnboxed = enabled;
        }

        if (enabledDirtyFlags2 != 0) {
            BindingAdapters.setMarginStart(this.textView, textMarginStart);
            BindingAdapters.setEnabledState(this.textView, enabledUnboxed);
            ViewBindingAdapters.setTopMargin(this.imageView, imageMarginTop);
        }
        // Mask 0x9 selects a hint change (0x1) or invalidate-all.
        if ((dirtyFlags & 0x9L) != 0) {
            TextBindingAdapter.setText(this.textView, hint);
        }
        if (keywordDirtyFlags != 0) {
            // The trailing nulls fill the adapter's remaining parameters.
            BindingAdapters.setMentionSearchIcon(this.imageView, keywordNotEmpty, null, null);
            BindingAdapters.setContentDescription(this.imageView, keyword, null);
        }
    }

    @Override
    public void setKeyword(@Nullable final String Keyword) {
        // The value is written before the dirty bit, so a pass that sees the bit also reads the
        // new value.
        this.mKeyword = Keyword;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding, then schedules the rebind that applies the keyword.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable final String Hint) {
        this.mHint = Hint;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable final Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
}
