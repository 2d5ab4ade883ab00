/*
 * The subclass that implements setStats decides how the MiddleData values become text in the three
 * value views; this class only stores the views its constructor receives.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.ootd.base.model.MiddleData;

/**
 * Abstract binding showing three values and a divider from a MiddleData.
 */
public abstract class StatsBinding extends ViewDataBinding {
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final View divider;
    /**
     * It is written through setStats and has no getter, so callers must keep their own reference
     * to the MiddleData they passed in.
     */
    protected MiddleData mStats;

    protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView valueOne, TextView valueTwo, TextView valueThree, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.divider = divider;
    }

    public abstract void setStats(MiddleData stats);
}
