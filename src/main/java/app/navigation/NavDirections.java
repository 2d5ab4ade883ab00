/*
 * Describes a navigation step: the action ID to take and its argument Bundle.
 */
package app.navigation;

import android.os.Bundle;

public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}
