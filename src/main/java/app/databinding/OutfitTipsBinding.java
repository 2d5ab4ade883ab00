/*
 * Binds a card layout with outfit and tips sections and forwards taps on three views to a
 * TaskActionHandler presenter. The constructor maps 13 views, clears the tags of the bound ones
 * and creates three click listeners, each built with an id that _internalCallbackOnClick switches
 * on. Only a full rebind after invalidateAll attaches the listeners; setting the presenter just
 * stores it, because each click reads mPresenter at the moment of the tap. Taps do nothing while
 * no presenter is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

import callback.ClickHandler;
import handler.TaskActionHandler;

public class OutfitTipsBinding extends PostSelectCardBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives layout ids fixed slots 4 to 12 of the bindings array; slots 0 to 3, the root and the
     * three views whose tags are cleared, have no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_title, 4);
        sViewsWithIds.put(R.id.outfit_title, 5);
        sViewsWithIds.put(R.id.outfit_content, 6);
        sViewsWithIds.put(R.id.outfit_icon, 7);
        sViewsWithIds.put(R.id.tips_title, 8);
        sViewsWithIds.put(R.id.tips_label, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.tips_content, 11);
        sViewsWithIds.put(R.id.tips_icon, 12);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public OutfitTipsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OutfitTipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[10]
            );
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarContainer.setTag(null);
        this.cardContainer.setTag(null);
        setRootTag(root);
        // The second argument matches a case in _internalCallbackOnClick: 1 calls
        // onAvatarImageClick, 2 onAvatarContainerClick and 3 onCardContainerClick.
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the full-rebind flag that executeBindings checks before attaching
                // listeners; any pending presenter flag 0x1 is replaced.
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // presenter
                TaskActionHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onCardContainerClick();
                }
                break;
            }
            case 1: {
                // presenter
                TaskActionHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onAvatarImageClick();
                }
                break;
            }
            case 2: {
                // presenter
                TaskActionHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onAvatarContainerClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock, so a setter running meanwhile either
            // lands before the read and is handled now or after the clear and stays for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll, including the constructor's call, so listeners are
        // attached on the first pass and after each full invalidation, not when the presenter
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.avatarImage.setOnClickListener(mCallback1);
            this.avatarContainer.setOnClickListener(mCallback2);
            this.cardContainer.setOnClickListener(mCallback3);
        }
    }
    @Override
    public void setPresenter(TaskActionHandler presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Marks flag 0x1 before requesting a rebind; executeBindings does not test that bit,
            // so unless 0x2 is also pending the pass it triggers only clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
