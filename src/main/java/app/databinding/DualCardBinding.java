/*
 * Holds final references to a title and two cards, each card with its own layout, icon and
 * subtitle. The protected constructor stores the views a subclass has looked up, after
 * initialising the base data binding class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DualCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final ConstraintLayout mFirstCard;
    @NonNull
    public final ImageView mFirstIcon;
    @NonNull
    public final TextView mFirstSubtitle;
    @NonNull
    public final ConstraintLayout mSecondCard;
    @NonNull
    public final ImageView mSecondIcon;
    @NonNull
    public final TextView mSecondSubtitle;
    /**
     * Parameters come in the same order as the fields: title, then the first card's layout, icon
     * and subtitle, then the second card's.
     */
    protected DualCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        , ConstraintLayout firstCard
        , ImageView firstIcon
        , TextView firstSubtitle
        , ConstraintLayout secondCard
        , ImageView secondIcon
        , TextView secondSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitle = title;
        this.mFirstCard = firstCard;
        this.mFirstIcon = firstIcon;
        this.mFirstSubtitle = firstSubtitle;
        this.mSecondCard = secondCard;
        this.mSecondIcon = secondIcon;
        this.mSecondSubtitle = secondSubtitle;
    }
}
