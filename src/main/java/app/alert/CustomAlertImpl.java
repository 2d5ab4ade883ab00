package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.dialog2.DialogBuilder;
import kotlin.jvm.functions.Function1;

/**
 * DialogBuilder on an AppCompat alert dialog. Each button and list item action receives the
 * dialog.
 */
public class CustomAlertImpl implements DialogBuilder {
    private final AlertDialog.Builder builder;
    private final List<CharSequence> items = new ArrayList<>();
    private final List<Function1> itemActions = new ArrayList<>();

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
    }

    @Override
    public void setNeutralButton(int textId, Function1 onClicked) {
        builder.setNeutralButton(textId, listener(onClicked));
    }

    @Override
    public void setPositiveButton(String title, Function1 onClicked) {
        builder.setPositiveButton(title, listener(onClicked));
    }

    @Override
    public void setTitle(CharSequence title) {
        builder.setTitle(title);
    }

    @Override
    public DialogInterface show() {
        if (!items.isEmpty()) {
            builder.setItems(items.toArray(new CharSequence[0]), (dialog, which) -> itemActions.get(which).invoke(dialog));
        }
        return builder.show();
    }

    @SuppressWarnings("unchecked")
    private static DialogInterface.OnClickListener listener(Function1 onClicked) {
        return (dialog, which) -> {
            if (onClicked != null) {
                onClicked.invoke(dialog);
            }
        };
    }
}
