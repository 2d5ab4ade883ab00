// Stand-in for varunest's SparkButton: an image button that toggles between an active and an inactive image on
// click and plays a pop animation (scaled by the animation speed), telling its listener of the click and of the
// animation's start and end.
package com.varunest.sparkbutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SparkButton extends FrameLayout {

    private static final long ANIMATION_DURATION = 500;

    private final ImageView imageView;
    private int activeImageResId;
    private int inactiveImageResId;
    private int primaryColor;
    private int secondaryColor;
    private float animationSpeed = 1f;
    private boolean checked;
    private SparkEventListener listener;

    public SparkButton(Context context) {
        this(context, null);
    }

    public SparkButton(Context context, AttributeSet attrs) {
        // The library reads its images, size, colours and speed from XML attributes; this stub
        // ignores attrs, so they take effect only through the setters.
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            setChecked(!checked);
            if (listener != null) {
                listener.onEvent(imageView, checked);
            }
            if (checked) {
                playAnimation();
            }
        });
    }

    public void setActiveImage(int resourceId) {
        activeImageResId = resourceId;
        updateImage();
    }

    public void setInactiveImage(int resourceId) {
        inactiveImageResId = resourceId;
        updateImage();
    }

    public void setImageSize(int size) {
        LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        params.width = size;
        params.height = size;
        imageView.setLayoutParams(params);
    }

    /**
     * Stored only: the library paints its burst circle and dots in these colours, while this stub
     * draws no burst and just scales the image.
     */
    public void setColors(int primaryColor, int secondaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    public void setAnimationSpeed(float animationSpeed) {
        this.animationSpeed = animationSpeed;
    }

    public void setEventListener(SparkEventListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        updateImage();
    }

    private void updateImage() {
        int resId = checked ? activeImageResId : inactiveImageResId;
        if (resId != 0) {
            imageView.setImageResource(resId);
        }
    }

    /** Pops the image (shrinks and springs back); the listener hears when it starts and ends. */
    public void playAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration((long) (ANIMATION_DURATION / animationSpeed));
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            float scale = t < 0.5f ? 1f - t : t;
            imageView.setScaleX(scale);
            imageView.setScaleY(scale);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onEventAnimationStart(imageView, checked);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imageView.setScaleX(1f);
                imageView.setScaleY(1f);
                if (listener != null) {
                    listener.onEventAnimationEnd(imageView, checked);
                }
            }
        });
        animator.start();
    }
}
