/*
 * Declares session operations on user identity, the stored app version, local data, tokens and
 * server sync. Two of them return RxJava Single and Completable for callers to subscribe to.
 */
package com.dorritor.circle.ui.base;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface SessionManager2 {
    boolean isAnonymousUser();
    void saveLatestVersion(String version);
    String getLatestVersion();
    void clearLocalData();
    void logout();

    Single fetchUserProfile();

    void getNotificationBadgeFromServer();
    void refreshToken();

    Completable syncFavorites();
}
