/*
 * Runs all of its setup in the constructor. It prepares the config resolver and the app state
 * monitor with the application context and registers a FirebaseReadyCallback. It may then start
 * the app start trace on the given executor, and it always ends by starting gauge collection.
 */
package app.instance;

import android.content.Context;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import app.sqlite.factory.DiffAdapter;
import app.sqlite.factory.PushNotificationSettingFragmentSubcomponent;

import java.util.concurrent.Executor;

public class PerfInitializer {
    public PerfInitializer(DiffAdapter firebaseApp, PushNotificationSettingFragmentSubcomponent performanceCheckConfig, Executor executor) {
        Context applicationContext = firebaseApp.getApplicationContext();
        com.google.firebase.perf.config.a_2 configResolver = com.google.firebase.perf.config.a_2.g();
        configResolver.O(applicationContext);
        com.google.firebase.perf.application.a_2 appStateMonitor =
                com.google.firebase.perf.application.a_2.b();
        appStateMonitor.i(applicationContext);
        appStateMonitor.j(new FirebaseReadyCallback());
        // The app start trace is set up only when performanceCheckConfig is non-null; in that case
        // the executor must also be non-null, since execute is called on it.
        if (performanceCheckConfig != null) {
            AppStartTrace appStartTrace = AppStartTrace.j();
            appStartTrace.s(applicationContext);
            executor.execute(new AppStartTrace.c_2(appStartTrace));
        }
        SessionManager.getInstance().initializeGaugeCollection();
    }
}
