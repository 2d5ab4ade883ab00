/*
 * The callback's a method tries to obtain the PerfComponent instance. If that throws
 * IllegalStateException, it logs a warning instead of letting the exception escape.
 */
package app.instance;

import app.logging.PerfLogger;

public final class FirebaseReadyCallback implements com.google.firebase.perf.application.a_2.a_3 {

    private static final PerfLogger logger = PerfLogger.getInstance();

    @Override
    public void a() {
        try {
            PerfComponent.getInstance();

        } catch (IllegalStateException e) {
            logger.warn("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", e);
        }
    }
}
