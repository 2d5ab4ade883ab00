/*
 * Ties an indicator's drawing, attribute setup and hit testing to one shared IndicatorOptions
 * model. The renderer and configurator are built with that model, and hitTest passes it per call,
 * so options read from XML by initAttributes become visible to drawing and hit testing through the
 * shared object.
 */
package drawing;

import shapes.ShapeRenderer;
import shapes.ShapeHitTester;
import shapes.ShapeConfigurator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import app.indicator.IndicatorOptions;
import gesture.GestureEvent;

public class PaintController {

    /**
     * Field initializers run in order, so the model exists before renderer and configurator
     * receive it.
     */
    private IndicatorOptions model = new IndicatorOptions();
    private ShapeRenderer renderer = new ShapeRenderer(model);
    private ShapeHitTester selector = new ShapeHitTester();
    private ShapeConfigurator configurator = new ShapeConfigurator(model);

    /**
     * 画变化
     *
     * @param canvas 画布
     */
    public void draw(Canvas canvas) {
        renderer.draw(canvas);
    }

    /**
     * 获取model
     *
     * @return 指示器参数配置实体类
     */
    public IndicatorOptions getModel() {
        if (model == null) {
            model = new IndicatorOptions();
        }
        return model;
    }

    /**
     * 初始化attr
     *
     * @param context 上下文
     * @param attrs   attr
     */
    public void initAttributes(Context context, AttributeSet attrs) {
        configurator.initAttributes(context, attrs);
    }

    /**
     * 触摸到点
     */
    public Pair hitTest(int x, int y) {
        // The hit tester holds no model of its own; the current model field is passed on each
        // call.
        return selector.hitTest(model, x, y);
    }

    /**
     * 设置监听
     */
    public void setListener(ShapeRenderer.Listener listener) {
        renderer.setListener(listener);
    }

    /**
     * 触摸事件
     */
    public void onTouchEvent(MotionEvent event) {
        // Touch events go only to the renderer; hit testing is a separate call.
        renderer.onTouchEvent(event);
    }

    /**
     * 设置手势监听
     */
    public void setGestureListener(GestureEvent listener) {
        renderer.setGestureListener(listener);
    }
}
