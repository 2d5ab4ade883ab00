/*
 * Mutable holder for a page indicator's settings and animation state, read and written through
 * plain getters and setters with no validation. Three enum getters fill in a default on first read
 * when the field is unset: AnimationType.NONE, RtlMode.Off and Orientation.HORIZONTAL. The default
 * is stored, so later reads return the same value. Every other field starts at its Java default,
 * except reselectedPosition at -1 and visibleCount at 3.
 */
package app.indicator;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;
import com.rd.draw.data.RtlMode;

public class IndicatorOptions {
    private int animatedPosition;
    private int dotSpacing;
    private int endX;
    private int endY;
    private int interactiveSize;
    private int pageCount;
    private int padding;
    private int progressWidth;
    /**
     * Starts at -1 rather than 0, so it cannot be mistaken for position 0 until it is set.
     */
    private int reselectedPosition = -1;
    private int scaleSize;
    private int selectedPosition;
    private int selectedRadius;
    private int strokeWidth;
    private int unselectedRadius;
    /**
     * Defaults to 3 until setVisibleCount is called; the setter stores any int, including 0 or
     * negatives.
     */
    private int visibleCount = 3;
    private long animationStart;
    private long duration;
    private AnimationType animationType;
    private Orientation orientation;
    private RtlMode rtlMode;
    private boolean isAnimated;
    private boolean isAutoPlay;
    private boolean isFadeEnabled;
    private boolean isInteractive;
    private boolean isLooping;
    private float scaleFactor;
    private int progress;

    public int getAnimatedPosition() {
        return animatedPosition;
    }

    public long getAnimationStart() {
        return animationStart;
    }

    public int getDotSpacing() {
        return dotSpacing;
    }

    public AnimationType getAnimationType() {
        // Stores the default, so after setAnimationType(null) the next read again yields NONE, not
        // null.
        if (animationType == null) {
            animationType = AnimationType.NONE;
        }

        return animationType;
    }

    public int getEndX() {
        return endX;
    }

    public int getEndY() {
        return endY;
    }

    public int getInteractiveSize() {
        return interactiveSize;
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    public int getPadding() {
        return padding;
    }

    public int getProgressWidth() {
        return progressWidth;
    }

    public int getReselectedPosition() {
        return reselectedPosition;
    }

    public int getScaleSize() {
        return scaleSize;
    }

    public int getSelectedRadius() {
        return selectedRadius;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getUnselectedRadius() {
        return unselectedRadius;
    }

    public long getDuration() {
        return duration;
    }

    public RtlMode getRtlMode() {
        // Same lazy default as the animation type: a null field becomes RtlMode.Off on read.
        if (rtlMode == null) {
            rtlMode = RtlMode.Off;
        }

        return rtlMode;
    }

    public Orientation getOrientation() {
        // A null field becomes HORIZONTAL on read and stays so until set again.
        if (orientation == null) {
            orientation = Orientation.HORIZONTAL;
        }

        return orientation;
    }

    public boolean isAnimated() {
        return isAnimated;
    }

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public boolean isFadeEnabled() {
        return isFadeEnabled;
    }

    public boolean isInteractive() {
        return isInteractive;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Null is allowed; getAnimationType then reports NONE.
     */
    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public void setAnimated(boolean isAnimated) {
        this.isAnimated = isAnimated;
    }

    public void setAnimatedPosition(int animatedPosition) {
        this.animatedPosition = animatedPosition;
    }

    public void setAnimationStart(long animationStart) {
        this.animationStart = animationStart;
    }

    public void setAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    public void setDotSpacing(int dotSpacing) {
        this.dotSpacing = dotSpacing;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndX(int endX) {
        this.endX = endX;
    }

    public void setEndY(int endY) {
        this.endY = endY;
    }

    public void setFadeEnabled(boolean isFadeEnabled) {
        this.isFadeEnabled = isFadeEnabled;
    }

    public void setInteractive(boolean isInteractive) {
        this.isInteractive = isInteractive;
    }

    public void setInteractiveSize(int interactiveSize) {
        this.interactiveSize = interactiveSize;
    }

    public void setLooping(boolean isLooping) {
        this.isLooping = isLooping;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
    }

    /**
     * Passing -1 restores the initial value.
     */
    public void setReselectedPosition(int reselectedPosition) {
        this.reselectedPosition = reselectedPosition;
    }

    public void setRtlMode(RtlMode rtlMode) {
        this.rtlMode = rtlMode;
    }

    /**
     * Stored as given; it reads 0.0f until set.
     */
    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setScaleSize(int scaleSize) {
        this.scaleSize = scaleSize;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedRadius(int selectedRadius) {
        this.selectedRadius = selectedRadius;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setUnselectedRadius(int unselectedRadius) {
        this.unselectedRadius = unselectedRadius;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }


}
