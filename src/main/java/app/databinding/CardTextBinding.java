/*
 * Abstract data binding base that keeps a CardView and a TextView, both passed in by a concrete
 * subclass once it has mapped its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {

    public final CardView card;
    public final TextView text;

    protected CardTextBinding(Object bindingComponent, View root, int localFieldCount, CardView card, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.text = text;
    }
}
