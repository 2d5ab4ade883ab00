/*
 * Abstract data binding with no view fields; it only passes on its component, root view and local
 * field count.
 */
package app.databinding;

import android.view.View;

public abstract class EmptyBinding2 extends androidx.databinding.ViewDataBinding {

	protected EmptyBinding2(Object bindingComponent,
			View root,
			int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

}
