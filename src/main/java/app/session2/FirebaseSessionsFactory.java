/*
 * Assembles a new FirebaseSessions on each get() from four components, each read once per call and
 * cast to the matching constructor parameter type.
 */
package app.session2;

import com.dorritor.circle.App;
import di.AppComponent;

import com.google.firebase.sessions.FirebaseSessions;
import com.google.firebase.sessions.settings.SessionsSettings;

import kotlin.coroutines.CoroutineContext;

public final class FirebaseSessionsFactory implements di.Factory {
  private final AppComponent appProvider;

  private final AppComponent settingsProvider;

  private final AppComponent contextProvider;

  private final AppComponent loggerProvider;

  private FirebaseSessionsFactory(AppComponent appProvider,
      AppComponent settingsProvider, AppComponent contextProvider, AppComponent loggerProvider) {
    this.appProvider = appProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  public static FirebaseSessionsFactory create(AppComponent appProvider,
      AppComponent settingsProvider, AppComponent contextProvider, AppComponent loggerProvider) {
    return new FirebaseSessionsFactory(appProvider, settingsProvider, contextProvider, loggerProvider);
  }

  /**
   * The arguments pass straight through to the FirebaseSessions constructor in this order, and the
   * third becomes its background dispatcher.
   */
  public static FirebaseSessions newInstance(App app, SessionsSettings settings,
      CoroutineContext backgroundDispatcher, AppInfo appInfo) {
    return new FirebaseSessions(app, settings, backgroundDispatcher, appInfo);
  }

  @Override
  public FirebaseSessions get() {
    // Arguments are mapped by position: contextProvider supplies the CoroutineContext used as the
    // background dispatcher and loggerProvider supplies the AppInfo; a component yielding any
    // other type throws ClassCastException.
    return newInstance((App) appProvider.get(), (SessionsSettings) settingsProvider.get(), (CoroutineContext) contextProvider.get(), (AppInfo) loggerProvider.get());
  }
}
