/*
 * Shrinks a view's layout height linearly from its start height toward 0, e.g. 200 px at time 0.25
 * gives 150 px; on the final frame it sets the view GONE instead.
 */
package com.dorritor.circle.ui.base.gallery;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseAnimation extends Animation {
    final View view;
    final int height;

    CollapseAnimation(View view, int height) {
        this.view = view;
        this.height = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Hiding at the end also removes the view from layout.
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            view.getLayoutParams().height = height - (int) (height * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
