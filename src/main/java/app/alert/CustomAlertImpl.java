/*
 * Collects dialog settings on an AppCompat AlertDialog.Builder and extra item actions in two
 * parallel lists, then builds and shows the dialog in show(). Each explicit button takes its slot
 * out of freeButtons, so items fill the remaining slots in positive, negative, neutral order.
 * Every click listener passes the dialog to its Kotlin action.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog2.DialogBuilder;
import kotlin.jvm.functions.Function1;

/**
 * DialogBuilder on an AppCompat alert dialog. Each button and item action receives the dialog;
 * the item actions are the dialog's action buttons (OK, Retry, Discard), in the button places
 * its own buttons leave free.
 */
public class CustomAlertImpl implements DialogBuilder {
    private final AlertDialog.Builder builder;
    /**
     * items and itemActions grow together, so index i holds one title and its action.
     */
    private final List<CharSequence> items = new ArrayList<>();
    private final List<Function1> itemActions = new ArrayList<>();
    /**
     * Slots not yet taken by an explicit button, in the order items claim them.
     */
    private final List<Integer> freeButtons = new ArrayList<>(Arrays.asList(
            DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL));

    public CustomAlertImpl(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
    }

    @Override
    public void setIcon(int iconResId) {
        builder.setIcon(iconResId);
    }

    @Override
    public void setItemAction(String title, Function1 action) {
        items.add(title);
        itemActions.add(action);
    }

    @Override
    public void setMessage(CharSequence message) {
        builder.setMessage(message);
    }

    @Override
    public void setMessageResource(int resourceId) {
        builder.setMessage(resourceId);
    }

    @Override
    public void setNegativeButton(int textId, Function1 onClicked) {
        builder.setNegativeButton(textId, listener(onClicked));
        // The Integer cast picks remove(Object); the button constants are negative, so remove(int)
        // would treat them as indexes and throw.
        freeButtons.remove((Integer) DialogInterface.BUTTON_NEGATIVE);
    }

    @Override
    public void setNeutralButton(int textId, Function1 onClicked) {
        builder.setNeutralButton(textId, listener(onClicked));
        freeButtons.remove((Integer) DialogInterface.BUTTON_NEUTRAL);
    }

    @Override
    public void setPositiveButton(String title, Function1 onClicked) {
        builder.setPositiveButton(title, listener(onClicked));
        freeButtons.remove((Integer) DialogInterface.BUTTON_POSITIVE);
    }

    @Override
    public void setTitle(CharSequence title) {
        builder.setTitle(title);
    }

    @Override
    public DialogInterface show() {
        AlertDialog dialog = builder.create();
        // Items past the free slots are dropped: with the negative button set and three items,
        // item 0 goes to positive, item 1 to neutral, and item 2 is not shown.
        for (int i = 0; i < items.size() && i < freeButtons.size(); i++) {
            dialog.setButton(freeButtons.get(i), items.get(i), listener(itemActions.get(i)));
        }
        dialog.show();
        return dialog;
    }

    @SuppressWarnings("unchecked")
    private static DialogInterface.OnClickListener listener(Function1 onClicked) {
        return (dialog, which) -> {
            // A null action still leaves the button in place; the click then only closes the
            // dialog.
            if (onClicked != null) {
                onClicked.invoke(dialog);
            }
        };
    }
}
