/*
 * Binding for the explore body, whose root LinearLayout contains an included filter layout tracked
 * as a child binding. Invalidation, pending checks, the lifecycle owner and rebinds are all passed
 * on to that child, so the body and its include refresh together. The ViewTags variable is stored
 * but starts no rebind. The only binding work here is a string tag put on the child RecyclerView
 * during a full refresh.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorritor.circle.R;

public class ItemExploreBodyBindingImpl extends ItemExploreBodyBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Four slots in all. The include inside the root (index 0) is layout_explore_for_you,
		// placed in slot 2.
		sIncludes = new ViewDataBinding.IncludedLayouts(4);
		sIncludes.setIncludes(0
				, new String[]{"layout_explore_for_you"}
				, new int[]{2}
				, new int[]{com.dorritor.circle.R.layout.layout_explore_for_you});
		sViewsWithIds = new SparseIntArray();
		// The line view has an id but no expression, so it takes slot 3, after the recycler at 1
		// and the include at 2.
		sViewsWithIds.put(R.id.line_view, 3);
	}

	private final LinearLayout mboundView0;
	private long mDirtyFlags;

	public ItemExploreBodyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ItemExploreBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field: slot 0 watches the included filter binding, as handled in
		// onFieldChange.
		super(bindingComponent, root, 1
				, (androidx.recyclerview.widget.RecyclerView) bindings[1]
				, (com.dorritor.circle.databinding.LayoutExploreForYouBinding) bindings[2]
				, (android.view.View) bindings[3]
		);
		this.mDirtyFlags = -1L;
		this.childRecyclerView.setTag(null);
		// Registers the include as a child of this binding.
		setContainedBinding(this.filterLayout);
		this.mboundView0 = (LinearLayout) bindings[0];
		// The root's tag is replaced with a string resource instead of being cleared.
		this.mboundView0.setTag(this.mboundView0.getResources().getString(R.string.nested_scroll_layout_body));
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 is the full-refresh bit, while 0x1 comes only from changes in the filter
			// include.
			mDirtyFlags = 0x4L;
		}
		// Invalidating the include as well keeps both bindings in step.
		filterLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the child counts as pending here.
		if (filterLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (152 == variableId) {
			setViewTags((com.dorritor.circle.architecture.widget.ViewTags) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewTags(@Nullable com.dorritor.circle.architecture.widget.ViewTags ViewTags) {
		// Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
		// never reads it.
		this.mViewTags = ViewTags;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The include gets the same owner as this binding.
		filterLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Local field 0 is the filter include registered in the constructor.
				return onChangeFilterLayout((com.dorritor.circle.databinding.LayoutExploreForYouBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeFilterLayout(LayoutExploreForYouBinding FilterLayout, int fieldId) {
		switch (fieldId) {
			// Only fieldId 0 marks the body dirty, and other ids return false. Bit 0x1 is never
			// tested in executeBindings, but the nonzero mask still makes hasPendingBindings
			// return true.
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// For example, a mask of 0x5 has bit 0x4 set, so the tag is written, while 0x1 alone
			// skips it.
			this.childRecyclerView.setTag("explore_child_recycler_view");
		}
		// The include is rebound on every pass, even when no bit was set here.
		executeBindingsOn(filterLayout);
	}
}
