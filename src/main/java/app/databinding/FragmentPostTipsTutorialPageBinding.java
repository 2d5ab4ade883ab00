/*
 * Binds a post-tips tutorial page whose only dynamic behavior is the action button. mapBindings
 * fills 20 slots, which the private constructor casts into the superclass views, and the
 * constructor then builds a ClickHandler with source id 1. On a full refresh (bit 2),
 * executeBindings attaches that listener to the action button. A click reaches
 * _internalCallbackOnClick, which calls onGetStartClicked on the data object held at click time.
 * setData stores the data and sets bit 1, but executeBindings does not test that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.google.android.material.button.MaterialButton;
import app.onboarding.OnBoardingViewModel2;
import callback.ClickHandler;

public class FragmentPostTipsTutorialPageBinding extends TipsTutorialBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Covers slots 2 to 19; slot 0 is the root and slot 1 the action button, and the constructor
     * clears the tags on both.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Built once in the constructor and routes clicks back to _internalCallbackOnClick with source
     * id 1.
     */
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with 2.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.fastretailing.renleria.R.id.title, 2);
        viewsWithIds.put(R.id.description1, 3);
        viewsWithIds.put(R.id.description2, 4);
        viewsWithIds.put(R.id.description3, 5);
        viewsWithIds.put(com.fastretailing.renleria.R.id.content, 6);
        viewsWithIds.put(R.id.card, 7);
        viewsWithIds.put(R.id.contentIcon, 8);
        viewsWithIds.put(R.id.contentTitle, 9);
        viewsWithIds.put(R.id.personalFlag, 10);
        viewsWithIds.put(R.id.contentLikeCount, 11);
        viewsWithIds.put(R.id.likeIcon, 12);
        viewsWithIds.put(R.id.contentDes, 13);
        viewsWithIds.put(R.id.imageList, 14);
        viewsWithIds.put(R.id.contentImg1, 15);
        viewsWithIds.put(R.id.contentImg2, 16);
        viewsWithIds.put(R.id.footTitle, 17);
        viewsWithIds.put(R.id.footDes, 18);
        viewsWithIds.put(R.id.footContent, 19);
    }

    public FragmentPostTipsTutorialPageBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the slot count, indices 0 to 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds));
    }

    private FragmentPostTipsTutorialPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the action button, the only view that executeBindings touches.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[6], (TextView) bindings[13], (ImageView) bindings[8], (ImageView) bindings[15], (ImageView) bindings[16], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[19], (TextView) bindings[18], (ConstraintLayout) bindings[17], (MaterialButton) bindings[1], (HorizontalScrollView) bindings[14], (ImageView) bindings[12], (ImageView) bindings[10], (ConstraintLayout) bindings[2]);
        this.actionButton.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        // Assigned before invalidateAll so the listener exists when the pending pass attaches it.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit that executeBindings tests.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setData(OnBoardingViewModel2 Data) {
        this.data = Data;
        synchronized (this) {
            // Bit 1 is set but no binding reads it; the data takes effect only when the click
            // handler reads it.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 2, 2 & 2 != 0, and the listener is attached;
        // after only setData the flags are 1, 1 & 2 = 0, and nothing is done.
        if ((dirtyFlags2 & 2) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // The source id and view are ignored; with no data set, a click does nothing.
        OnBoardingViewModel2 onBoardingViewModel2 = this.data;
        if (onBoardingViewModel2 != null) {
            onBoardingViewModel2.onGetStartClicked();
        }
    }
}
