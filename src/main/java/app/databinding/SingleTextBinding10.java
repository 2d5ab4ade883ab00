/*
 * Abstract data binding for a layout with one TextView, which the constructor stores in a public
 * final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBinding10 extends androidx.databinding.ViewDataBinding {

	public final TextView textView;

	protected SingleTextBinding10(Object bindingComponent,
			View root,
			int localFieldCount,
			TextView textView) {
		super(bindingComponent, root, localFieldCount);
		this.textView = textView;
	}

}
