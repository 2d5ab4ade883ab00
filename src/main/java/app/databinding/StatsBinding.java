package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.weather.OotdMiddleData;

/**
 * Abstract binding showing three values and a divider from an OotdMiddleData.
 */
public abstract class StatsBinding extends ViewDataBinding {
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final View divider;
    protected OotdMiddleData mStats;

    protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView valueOne, TextView valueTwo, TextView valueThree, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.divider = divider;
    }

    public abstract void setStats(OotdMiddleData stats);
}
