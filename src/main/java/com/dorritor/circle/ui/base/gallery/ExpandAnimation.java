/*
 * Grows a view's layout height linearly from 0 to its target, e.g. target 200 at time 0.5 gives
 * 100 px.
 */
package com.dorritor.circle.ui.base.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandAnimation extends Animation {
    final View view;
    final int height;

    ExpandAnimation(View view, int height) {
        this.view = view;
        this.height = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // On the final frame the height becomes WRAP_CONTENT, so later content changes still
        // resize the view.
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (height * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
