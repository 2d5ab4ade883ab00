/*
 * Holds the single MaterialTextView of a layout in a public final field and declares no bindable
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MaterialTextBinding extends ViewDataBinding {

    protected MaterialTextBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialTextView text
        ) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    public final MaterialTextView text;
}
