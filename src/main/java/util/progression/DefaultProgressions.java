/*
 * Holds one shared AbstractRandom, created as a VersionAwareRandom when the class initializes.
 */
package util.progression;

import cyvolio.VersionAwareRandom;

public abstract class DefaultProgressions {
    public static final AbstractRandom DEFAULT_PROGRESSION = new VersionAwareRandom();
}
