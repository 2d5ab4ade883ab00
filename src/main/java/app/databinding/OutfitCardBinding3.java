/*
 * Abstract base binding for a layout whose only exposed view is an OutfitCardComponent. The
 * protected constructor stores it once, after a generated subclass has looked it up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardComponent;

public abstract class OutfitCardBinding3 extends ViewDataBinding {
    @NonNull
    public final OutfitCardComponent outfitCard;

    protected OutfitCardBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , OutfitCardComponent outfitCard
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.outfitCard = outfitCard;
    }

}
