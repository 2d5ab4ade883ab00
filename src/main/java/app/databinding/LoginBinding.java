/*
 * Binds the login layout, which has twenty-six view slots and no bindable variables. The public
 * constructor scans the root with an id map that covers slots 1 to 25. The private constructor
 * passes those views to the parent constructor in the parent's parameter order, which is not slot
 * order, and keeps the root ConstraintLayout from slot 0. With no variables, executeBindings
 * writes nothing and only clears the dirty bit that invalidateAll set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class LoginBinding extends TutorialBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Each non-root view is found by its id. Slot 0 is left for the root, which is not in this
        // map.
        viewIdMap.put(R.id.imgBackground, 1);
        viewIdMap.put(R.id.content_bottom, 2);
        viewIdMap.put(R.id.tv_welcome, 3);
        viewIdMap.put(R.id.lnLoginTwitter, 4);
        viewIdMap.put(R.id.loginTwitterLogo, 5);
        viewIdMap.put(R.id.lnLoginInstagram, 6);
        viewIdMap.put(R.id.loginInstagramLogo, 7);
        viewIdMap.put(R.id.instagram_tutorial, 8);
        viewIdMap.put(R.id.lnLoginUniqloAndGU, 9);
        viewIdMap.put(R.id.loginUniqloAndGuLogo_uniqlo, 10);
        viewIdMap.put(R.id.uq_jp_tutorial, 11);
        viewIdMap.put(R.id.lnLoginPLST, 12);
        viewIdMap.put(R.id.lnLoginPLSTLogo, 13);
        viewIdMap.put(R.id.plst_tutorial, 14);
        viewIdMap.put(R.id.lnLoginUniqlo, 15);
        viewIdMap.put(R.id.loginUniqloLogo, 16);
        viewIdMap.put(R.id.uq_tutorial, 17);
        viewIdMap.put(R.id.lnLoginGu, 18);
        viewIdMap.put(R.id.loginGuLogo, 19);
        viewIdMap.put(R.id.gu_tutorial, 20);
        viewIdMap.put(R.id.nonSignUpTv, 21);
        viewIdMap.put(R.id.container_current_country, 22);
        viewIdMap.put(R.id.label_current_country, 23);
        viewIdMap.put(R.id.tv_login_change_region, 24);
        viewIdMap.put(R.id.getLoginAvailability, 25);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 26 is the highest slot in the id map plus one. A smaller size would leave no
        // room for slot 25.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 26, sIncludes, viewIdMap));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 22 comes first and
        // slot 17 last, so any reordering must match the parent constructor exactly.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[25]
                , (com.dorritor.circle.architecture.widget.TutorialView) bindings[20]
                , (android.widget.ImageView) bindings[1]
                , (com.dorritor.circle.architecture.widget.TutorialView) bindings[8]
                , (android.widget.TextView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[21]
                , (com.dorritor.circle.architecture.widget.TutorialView) bindings[14]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[3]
                , (com.dorritor.circle.architecture.widget.TutorialView) bindings[11]
                , (com.dorritor.circle.architecture.widget.TutorialView) bindings[17]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout used to mark the root for binding, so other code can use the
        // tag.
        this.rootLayout.setTag(null);
        // Links this binding to the root view, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Sets the only dirty bit and requests a rebind. Nothing is written to the views as a
        // result.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this class and stands for a full invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this one flag word is checked, because sIncludes is null and there are no included
        // child bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable field is registered, so every change is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false until the next
            // invalidate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
