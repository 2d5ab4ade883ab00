/*
 * Binds a post's comment screen so that one Boolean switches between the comment input and a
 * coordinator layout and sets the list's bottom spacing. setCommentEnabled sets bit 1 and
 * invalidateAll sets bit 2. executeBindings snapshots and clears these bits. When either bit in
 * mask 3 is set, it recomputes three values and applies them to the list, the comment view and the
 * coordinator layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ViewBindingAdapters;
import app.support.BindingAdapters;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.widget.postcomment.PostCommentView;

public class PostCommentBinding extends AbstractPostCommentBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
			null;

	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The toolbar and divider have no binding expressions and sit at slots 4 and 5; slots 1 to
		// 3 hold the list, the comment view and the coordinator layout.
		sViewsWithIds.put(R.id.toolbar, 4);
		sViewsWithIds.put(R.id.line_view, 5);
	}

	// views
	private final ConstraintLayout root;
	/**
	 * Set to -1 so that everything is pending until the constructor's invalidateAll narrows it to
	 * bit 2.
	 */
	private long dirtyFlags = -1L;

	public PostCommentBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		Boolean commentEnabled = this.commentEnabled;
		long enabledDirty = dirtyFlags & 3L;
		boolean commentEnabledBoolean;
		float commentListSpacing;
		boolean commentDisabled;
		if (enabledDirty != 0L) {
			// A null Boolean unboxes to false, so an unset value behaves like comments being
			// disabled.
			commentEnabledBoolean = safeUnbox(commentEnabled);
			if (enabledDirty != 0L) {
				dirtyFlags |= commentEnabledBoolean ? 8L : 4L;
			}
			boolean notEnabled = !commentEnabledBoolean;
			// leave room below the list for the comment input when commenting is enabled
			commentListSpacing = commentList.getResources()
					.getDimension(commentEnabledBoolean ? R.dimen.xxxl_spacing : R.dimen.no_spacing);
			commentDisabled = safeUnbox(notEnabled);
		} else {
			// These defaults are never applied, because the views are updated only under the same
			// mask.
			commentEnabledBoolean = false;
			commentListSpacing = 0.0F;
			commentDisabled = false;
		}
		if ((dirtyFlags & 3L) != 0L) {
			// Example: TRUE gives xxxl_spacing and passes true for the comment view and false for
			// the coordinator layout; FALSE or null gives no_spacing and the reverse flags.
			ViewBindingAdapters.setSpacing(this.commentList, commentListSpacing);
			BindingAdapters.setVisibility(this.postCommentView, commentEnabledBoolean, null, null);
			BindingAdapters.setVisibility(this.coordinatorLayout, commentDisabled, null, null);
		}
	}

	@Override
	public void setCommentEnabled(Boolean commentEnabled) {
		this.commentEnabled = commentEnabled;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		// Notifies property observers before scheduling the rebind.
		notifyPropertyChanged(68);
		super.requestRebind();
	}

	private PostCommentBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0, (RecyclerView) bindings[1], (PostCommentView) bindings[2],
				(View) bindings[5], (CoordinatorLayout) bindings[3], (Toolbar) bindings[4]);

		// initialize
		this.commentList.setTag(null);
		this.postCommentView.setTag(null);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		this.coordinatorLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
