// Stand-in for zhpan BannerViewPager's IndicatorView: draws one mark per page (circles, or dashes for the dash
// style), the selected page's mark in the checked colour.
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    public static final int STYLE_CIRCLE = 0;
    public static final int STYLE_DASH = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pageSize;
    private int currentPosition;
    private int style = STYLE_CIRCLE;
    private int normalColor = 0xFF8C8C8C;
    private int checkedColor = 0xFFFFFFFF;
    private int width;
    private int height;
    private int radius;
    private int gap;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = Math.round(4 * density);
        width = 2 * radius;
        height = 2 * radius;
        gap = radius * 2;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    /** Set by the BannerViewPager from its indicator settings; a negative value keeps the current one. */
    public void applyStyle(int style, int normalColor, int checkedColor, int width, int height, int radius, int gap) {
        if (style >= 0) this.style = style;
        if (normalColor != 0 || checkedColor != 0) {
            this.normalColor = normalColor;
            this.checkedColor = checkedColor;
        }
        if (width >= 0) this.width = width;
        if (height >= 0) this.height = height;
        if (radius >= 0) this.radius = radius;
        if (gap >= 0) this.gap = gap;
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    /** Mark size by style: a circle is 2 radius wide, a dash {@code width} wide and {@code height} high. */
    private float markWidth() {
        return style == STYLE_DASH ? width : 2 * radius;
    }

    private float markHeight() {
        return style == STYLE_DASH ? height : 2 * radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (pageSize * markWidth() + Math.max(0, pageSize - 1) * gap);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize((int) markHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == currentPosition ? checkedColor : normalColor);
            float left = i * (markWidth() + gap);
            rect.set(left, 0, left + markWidth(), markHeight());
            // Any style other than the dash, such as the library's round-rect style, is sized and
            // drawn as a circle in this stub.
            float corner = style == STYLE_DASH ? markHeight() / 2 : radius;
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
    }
}
