package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touches that land outside the inset dialog background to the dialog as outside touches,
 * so tapping the transparent inset area can cancel it.
 */
public class DialogTouchListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final int insetLeft;
    private final int insetTop;
    private final int touchSlop;

    public DialogTouchListener(Dialog dialog, Rect backgroundBounds) {
        this.dialog = dialog;
        this.insetLeft = backgroundBounds.left;
        this.insetTop = backgroundBounds.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View decorView = view.findViewById(android.R.id.content);
        // The hit rectangle is the content view's frame shifted by the left and top insets, since
        // the window background is inset by those amounts.
        int dialogMinLeft = decorView.getLeft() + insetLeft;
        int dialogMaxRight = dialogMinLeft + decorView.getWidth();
        int dialogMinTop = decorView.getTop() + insetTop;
        int dialogMaxBottom = dialogMinTop + decorView.getHeight();

        RectF dialogRect =
                new RectF(dialogMinLeft, dialogMinTop, dialogMaxRight, dialogMaxBottom);
        if (!dialogRect.contains(event.getX(), event.getY())) {
            // Touches outside the inset background are passed on to the dialog as outside touches
            MotionEvent outsideEvent = MotionEvent.obtain(event);
            // From Android 9 only ACTION_UP is relabelled as ACTION_OUTSIDE; other actions are
            // forwarded unchanged on the copied event.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // Before Android 9 the window ignores ACTION_OUTSIDE when deciding to close, so the
            // event becomes an ACTION_DOWN placed beyond the touch slop outside the window.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                outsideEvent.setAction(MotionEvent.ACTION_DOWN);
                outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
            }
            view.performClick();
            boolean onTouchEvent = dialog.onTouchEvent(outsideEvent);
            return onTouchEvent;
        }

        // Touches inside the background are not consumed, so normal view dispatch handles them.
        return false;
    }
}
