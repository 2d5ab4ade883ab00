package app.renleria.data;

import com.dorritor.circle.data.model.AccessToken;

import app.feed.model.LoginTokenRequest;
import app.feed.model.SignUpSaveRequest;

import io.reactivex.Single;

/**
 * User repository interface.
 */
public interface UserRepository2 {
    /**
     * login.
     *
     * @param loginTokenRequest login raw token.
     */
    Single login(String loginTokenRequest);

    /**
     * Accepts terms of use.
     *
     * @return {@link Single}
     */
    Single acceptTermsOfUse(LoginTokenRequest loginTokenRequest);

    /**
     * Update notification setting.
     *
     * @param enablePush true when the user wants to receive push notifications.
     * @return {@link Single}
     */
    Single updateNotificationSetting(boolean enablePush);


    /**
     * save access token to repository.
     *
     * @param accessToken user's access token.
     * @return {@link Single}
     */
    Single saveAccessToken(AccessToken accessToken);

    /**
     * submit sign up settings.
     *
     * @param signUpSaveRequest setting data.
     * @return {@link Single}
     */
    Single submitSettings(SignUpSaveRequest signUpSaveRequest);

    /**
     * push device token.
     * @param token device token.
     */
    Single pushDeviceToken(String token);

}
