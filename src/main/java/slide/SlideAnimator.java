/*
 * Drives a predictive-back style animation on a view anchored to a left or right edge.
 * applyPreview and applyProgress scale the view by back progress around its anchored edge and
 * counter-scale each direct child; animateOut then slides the view off its edge and, on end,
 * clears the translation and reapplies zero progress; resetScale animates scale back to 1. The
 * three offsets read from dimension resources in the constructor set how far the width grows or
 * shrinks and the height shrinks at full progress.
 */
package slide;

import resources.DimenRes;
import easing.EaseInterpolator;
import motion.AnimationUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.BackEventCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.GravityCompat;

public class SlideAnimator extends BaseEdgeAnimator {
    public SlideAnimator(View view) {
        super(view);
        Resources res = view.getResources();
        scaleXOffset = res.getDimension(DimenRes.scaleXShrinkDistance);
        // The grow distance is stored as translationXOffset but is only used as the width growth
        // applied when closing in applyProgress.
        translationXOffset = res.getDimension(DimenRes.scaleXGrowDistance);
        scaleYOffset = res.getDimension(DimenRes.scaleYShrinkDistance);
    }

    public void resetScale() {
        // Returns without animating when getTarget() returns null.
        if (this.getTarget() == null) return;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(this.view, View.SCALE_X, 1f),
                ObjectAnimator.ofFloat(this.view, View.SCALE_Y, 1f));
        if (this.view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) this.view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                // Each child animator joins the same set, so all run together with the one
                // duration set below; only the children's Y scale is animated here.
                animatorSet.playTogether(ObjectAnimator.ofFloat(childView, View.SCALE_Y, 1f));
            }
        }

        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    public void animateOut(BackEventCompat backEvent,
                           int edge,
                           Animator.AnimatorListener listener,
                           ValueAnimator.AnimatorUpdateListener updateListener) {
        final boolean isPrimaryBack = backEvent.b() == 0;
        final boolean animatingLeft = hasGravity(edge, Gravity.LEFT);
        // Moves the view fully past its edge: its scaled width plus the margin on that side. For
        // example, width 300, scaleX 1.06 and left margin 16 give targetX -334 when animating
        // left.
        float targetX =
                animatingLeft
                        ? -this.view.getWidth() * this.view.getScaleX() - getMarginForSide(animatingLeft)
                        : this.view.getWidth() * this.view.getScaleX() + getMarginForSide(animatingLeft);

        ObjectAnimator anim =
                ObjectAnimator.ofFloat(this.view, View.TRANSLATION_X, targetX);
        if (updateListener != null) {
            anim.addUpdateListener(updateListener);
        }

        anim.setInterpolator(new EaseInterpolator());
        // Duration is interpolated between minDuration and maxDuration by backEvent.a().
        anim.setDuration(
                AnimationUtils.lerpDuration(
                        minDuration,
                        maxDuration,
                        backEvent.a()));

        // Added before the caller's listener, so on end the view is reset before that listener
        // runs.
        anim.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setTranslationX(0); // reset the translationX
                        applyProgress(
                                0,
                                isPrimaryBack,
                                edge); // set the view to the initial state.
                    }
                });

        if (listener != null) {
            anim.addListener(listener);
        }

        anim.start();
    }

    public void beginEnter(BackEventCompat backEvent) {
        super.prepare(backEvent);
    }

    // Resolves the gravity against the view's layout direction before testing the flag.
    private boolean hasGravity(int gravity, int flag) {
        // For example, Gravity.START in a right-to-left layout resolves to RIGHT, so testing LEFT
        // gives false.
        return (GravityCompat.getAbsoluteGravity(
                gravity,
                ViewCompat.getLayoutDirection(view))
                & flag)
                == flag;
    }

    public void applyProgress(float progress, boolean isPrimaryBack, int edge) {
        progress = this.interpolate(progress);
        final boolean animatingLeft = hasGravity(edge, Gravity.LEFT);
        // Closing is true when isPrimaryBack and animatingLeft agree, and it decides whether width
        // grows or shrinks.
        final boolean closing = isPrimaryBack == animatingLeft;

        int viewWidth = this.view.getWidth();
        int viewHeight = this.view.getHeight();
        // Before layout the size is zero; returning here avoids dividing by zero in the ratios
        // below.
        if (viewWidth <= 0 || viewHeight <= 0) return;
        float xScaleToWidth = scaleXOffset / (float) viewWidth;
        float xTranslationToWidth = (float) translationXOffset / (float) viewWidth;
        float yScaleToHeight = scaleYOffset / (float) viewHeight;
        // The view pivots on its anchored edge: x 0 for a left edge, its width for a right edge.
        this.view.setPivotX(animatingLeft ? 0 : viewWidth);
        // Offsets become fractions of the view size. For example, with an interpolated progress of
        // 1, width 400 and a grow distance of 24, closing gives scaleX 0.06 and a view X scale of
        // 1.06; height 800 with a Y distance of 16 gives a view Y scale of 0.98.
        float scaleX = AnimationUtils.lerp(
                0, closing ? xTranslationToWidth : -xScaleToWidth, progress);
        this.view.setScaleX(1 + scaleX);

        float scaleY = AnimationUtils.lerp(0, yScaleToHeight, progress);
        this.view.setScaleY(1 - scaleY);

        if (this.view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) this.view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                // Pivots are in the child's own coordinates: viewWidth minus getRight plus
                // getWidth equals viewWidth minus getLeft, the parent's right edge, and minus
                // getLeft is the parent's left edge; minus getTop is the parent's top.
                childView.setPivotX(animatingLeft ? viewWidth - childView.getRight() + childView.getWidth() : -(childView.getLeft()));
                childView.setPivotY(0 - childView.getTop());
                float cScaleX = closing ? (1 - scaleX) : 1f;
                // Counter-scales children against the parent's change. With scaleX 0.06 and scaleY
                // 0.02 while closing, cScaleX is 0.94 and cScaleY is 1.06 / 0.98 × 0.94 ≈ 1.017;
                // the ternary guards division by zero.
                float cScaleY = (1 - scaleY) != 0 ? (1 + scaleX) / (1 - scaleY) * cScaleX : 1f;
                childView.setScaleX(cScaleX);
                childView.setScaleY(cScaleY);
            }
        }
    }

    private int getMarginForSide(boolean left) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Returns 0 when the layout params carry no margins.
        return layoutParams instanceof ViewGroup.MarginLayoutParams
                ? (left
                ? ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin
                : ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin)
                : 0;
    }

    public void applyPreview(BackEventCompat backEvent, int edge) {
        // Nothing is applied when resolveState returns null for this event.
        if (resolveState(backEvent) == null) {
            return;
        }
        final boolean isPrimaryBack =
                backEvent.b() == 0;
        // backEvent.a() is passed as the raw progress; applyProgress interpolates it.
        applyProgress(
                backEvent.a(),
                isPrimaryBack,
                edge);
    }

    private final float scaleXOffset;
    private final float translationXOffset;
    private final float scaleYOffset;
}
