/*
 * Binds a banner with a logo, hint text and a submit button; a click on the button asks the bound
 * NotificationViewModel to refresh. The constructor maps four views, clears their lookup tags and
 * creates one ClickHandler. It then calls invalidateAll, whose bit 2 makes the next
 * executeBindings attach that handler to the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import callback.ClickHandler;
import app.notification.NotificationViewModel;

import com.fastretailing.renleria.R;

public class HintBannerBinding extends ActionButtonBinding implements ClickHandler.Listener {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
			null;

	private static final SparseIntArray sViewsWithIds;

	static {
		// Views without binding expressions sit at slots 2 and 3; slot 1 is the submit button and
		// slot 0 the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_logo, 2);
		sViewsWithIds.put(R.id.tv_hint, 3);
	}

	// views
	private final ConstraintLayout root;
	private final View.OnClickListener clickListener;
	private long dirtyFlags = -1L;

	public HintBannerBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L)
				return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void _internalCallbackOnClick(int androidViewView, View callbackArg_0) {
		// data binding update callback
		NotificationViewModel data = this.data;
		// The id is ignored because only one listener exists; the model is read at click time, and
		// a null model makes the click do nothing.
		if (data != null) {
			data.refresh();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Only a full invalidation attaches the listener; bit 1 from setData leads to no view
		// work, because the model is not used in any binding expression.
		if ((dirtyFlags & 2L) != 0L) {
			this.submitButton.setOnClickListener(clickListener);
		}
	}

	@Override
	public void setData(NotificationViewModel data) {
		this.data = data;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(152);
		super.requestRebind();
	}

	private HintBannerBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0, (Button) bindings[1], (ImageView) bindings[2],
				(TextView) bindings[3]);

		// initialize
		this.submitButton.setTag(null);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		// Stores this binding on the root view so it can be looked up from the view later.
		setRootTag(root);
		// listeners
		clickListener = new ClickHandler(this, 1);
		invalidateAll();
	}

}
