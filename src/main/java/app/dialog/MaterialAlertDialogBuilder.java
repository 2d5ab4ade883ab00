/*
 * At construction the builder wraps the context in the dialog style and any theme overlay, reads
 * the background insets and fill color, and prepares a shape drawable with the themed corner
 * radius. The setters only forward to the base builder and cast the result so calls chain on this
 * type. When a() builds the dialog, it sets the shape's elevation from the decor view and installs
 * the inset drawable as the window background. It also attaches a DialogTouchListener that passes
 * touches beyond the inset area to the dialog.
 */
package app.dialog;

import res.ElevationAttrs;
import res.Style;
import res.Styleable;

import color.ColorBlending;

import util.ThemeUtils;

import shape.ShapeBackgroundDrawable;

import theme.ThemeOverlay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.ViewCompat;

/**
 * Alert dialog builder that wraps the context in a theme overlay and gives the dialog an inset
 * shape background with the themed tint, elevation and corner radius.
 */
public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    /**
     * The same default style attribute and resource are used to wrap the context, read the insets,
     * read the tint and build the shape, so all four reads agree.
     */
    private static final int defaultStyleAttr = ElevationAttrs.dialogStyle;
    private static final int defaultStyleRes = Style.dialog;

    /**
     * Theme attribute whose resolved data is taken as an overlay resource id; 0 stands for no
     * overlay.
     */
    private static final int themeOverlayAttr = ElevationAttrs.dialogThemeOverlay;

    /**
     * Shared by the window background and the touch listener, so the touch area lines up with the
     * drawn background.
     */
    private final Rect backgroundBounds;
    /**
     * Assigned only at the end of the constructor; a() wraps it with the insets as the window
     * background.
     */
    private Drawable background;

    public MaterialAlertDialogBuilder(Context context) {
        // Passing 0 means no explicit overlay, so the overlay from the theme attribute is used if
        // one resolves.
        this(context, 0);
    }

    /**
     * The overlay id is resolved from the caller's context before wrapping; the overlay is then
     * applied last, on top of the dialog-style context.
     */
    private static Context wrapContext(Context context) {
        int themeOverlayId = resolveThemeOverlayId(context);

        context = ThemeOverlay.wrap(context, null, defaultStyleAttr, defaultStyleRes);

        return themeOverlayId == 0 ? context : new ContextThemeWrapper(context, themeOverlayId);
    }

    private static int resolveThemeOverlayId(Context context) {
        TypedValue themeOverlay = ThemeUtils.resolve(context, themeOverlayAttr);

        // A null result from ThemeUtils.resolve yields 0, which wrapContext reads as no overlay.
        return themeOverlay == null ? 0 : themeOverlay.data;
    }

    private static int resolveThemeOverlayOrDefault(Context context, int overlayResId) {
        // A nonzero explicit id wins. For example, 0 falls back to the id resolved from the theme
        // attribute.
        return overlayResId == 0 ? resolveThemeOverlayId(context) : overlayResId;
    }

    public MaterialAlertDialogBuilder setIconId(int iconId) {
        // The base builder returns its own type; the cast lets calls chain on this class, and each
        // setter below follows the same pattern.
        return (MaterialAlertDialogBuilder) super.g(iconId);
    }

    @Override
    public MaterialAlertDialogBuilder h(CharSequence title) {
        return (MaterialAlertDialogBuilder) super.h(title);
    }

    public MaterialAlertDialogBuilder setPositiveButtonRes(int textId, DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.i(textId, listener);
    }

    public MaterialAlertDialogBuilder setPositiveButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.j(text, listener);
    }

    public MaterialAlertDialogBuilder setDismissCallback(DialogInterface.OnDismissListener onDismissListener) {
        return (MaterialAlertDialogBuilder) super.setOnDismissListener(onDismissListener);
    }

    @Override
    public MaterialAlertDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        return (MaterialAlertDialogBuilder) super.setOnKeyListener(onKeyListener);
    }

    public MaterialAlertDialogBuilder setNegativeButtonRes(int textId, DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.m(textId, listener);
    }

    @Override
    public MaterialAlertDialogBuilder n(CharSequence text, DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.n(text, listener);
    }

    @Override
    public MaterialAlertDialogBuilder setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.setSingleChoiceItems(adapter, checkedItem, listener);
    }

    public MaterialAlertDialogBuilder setSingleChoiceItemsArray(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.setSingleChoiceItems(items, checkedItem, listener);
    }

    public MaterialAlertDialogBuilder setMessageRes(int messageId) {
        return (MaterialAlertDialogBuilder) super.q(messageId);
    }

    @Override
    public MaterialAlertDialogBuilder r(CharSequence message) {
        return (MaterialAlertDialogBuilder) super.r(message);
    }

    @Override
    public AlertDialog a() {
        // The base dialog is built first, so its window and decor view exist before the background
        // and touch listener are set on them.
        AlertDialog dialog = super.a();

        Window dialogWindow = dialog.getWindow();
        View dialogView = dialogWindow.getDecorView();

        // background is assigned only the shape drawable in the constructor, so this branch runs
        // on every build.
        if (background instanceof ShapeBackgroundDrawable) {
            ((ShapeBackgroundDrawable) background).setElevation(ViewCompat.u(dialogView));
        }

        // The shape is wrapped with the insets, so the window draws the background inside the
        // margins held in backgroundBounds.
        dialogWindow.setBackgroundDrawable(DialogUtils.createInsetDrawable(background, backgroundBounds));
        // The listener gets the same bounds, so touches beyond the inset background can be passed
        // to the dialog as outside touches.
        dialogView.setOnTouchListener(new DialogTouchListener(dialog, backgroundBounds));

        return dialog;
    }

    @Override
    public MaterialAlertDialogBuilder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        return (MaterialAlertDialogBuilder) super.setAdapter(adapter, listener);
    }

    @Override
    public MaterialAlertDialogBuilder d(boolean cancelable) {
        return (MaterialAlertDialogBuilder) super.d(cancelable);
    }

    @Override
    public MaterialAlertDialogBuilder e(View customTitleView) {
        return (MaterialAlertDialogBuilder) super.e(customTitleView);
    }

    @Override
    public MaterialAlertDialogBuilder f(Drawable icon) {
        return (MaterialAlertDialogBuilder) super.f(icon);
    }

    public MaterialAlertDialogBuilder(Context context, int themeOverlayId) {
        // Both arguments are computed from the caller's context before super runs, because no
        // field of this object can be used before then.
        super(wrapContext(context), resolveThemeOverlayOrDefault(context, themeOverlayId));

        Context themedContext = b();
        Resources.Theme theme = themedContext.getTheme();

        // Insets are read from the context returned by b(), with the same default style that
        // wrapContext applied.
        backgroundBounds = DialogUtils.getInsets(themedContext, defaultStyleAttr, defaultStyleRes);

        // The ColorBlending color is only a fallback; a background tint set in the dialog style
        // replaces it.
        int surfaceColor =
                ColorBlending.getColor(
                        themedContext, ElevationAttrs.backgroundColor, getClass().getCanonicalName());
        TypedArray attributes =
                themedContext.obtainStyledAttributes(
                        null, Styleable.dialog, defaultStyleAttr, defaultStyleRes);
        surfaceColor =
                attributes.getColor(Styleable.dialogBackgroundTint, surfaceColor);

        // Recycled right after the single read; the TypedArray must not be touched after this.
        attributes.recycle();

        ShapeBackgroundDrawable materialShape = new ShapeBackgroundDrawable(themedContext, null, defaultStyleAttr, defaultStyleRes);
        materialShape.initialize(themedContext);
        // ColorStateList.valueOf gives the same fill color for every state.
        materialShape.setFillColor(ColorStateList.valueOf(surfaceColor));

        TypedValue cornerRadiusValue = new TypedValue();
        // Passing true resolves references, so the value holds the final dimension rather than a
        // reference.
        theme.resolveAttribute(android.R.attr.dialogCornerRadius, cornerRadiusValue, true);

        // getDimension converts to pixels with the display metrics. For example, 28dp at density
        // 2.0 gives 56.0.
        float dialogCornerSize = cornerRadiusValue.getDimension(b().getResources().getDisplayMetrics());

        // The corner size is set only when the attribute resolved to a dimension that is not
        // negative; otherwise the shape keeps whatever corner size it already had.
        if (cornerRadiusValue.type == TypedValue.TYPE_DIMENSION && dialogCornerSize >= 0) {
            materialShape.setCornerSize(dialogCornerSize);
        }

        // Stored last, after the shape is fully configured, for a() to install.
        background = materialShape;
    }
}
