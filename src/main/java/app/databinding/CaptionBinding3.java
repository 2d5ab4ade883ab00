/*
 * Abstract data binding for a layout with one caption TextView, which the constructor stores in a
 * public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class CaptionBinding3 extends androidx.databinding.ViewDataBinding {

	public final TextView captionText;

	protected CaptionBinding3(Object bindingComponent,
			View root,
			int localFieldCount,
			TextView captionText) {
		super(bindingComponent, root, localFieldCount);
		this.captionText = captionText;
	}

}
