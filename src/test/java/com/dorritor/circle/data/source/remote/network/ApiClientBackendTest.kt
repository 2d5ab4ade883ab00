/*
 * Checks the app's ApiClient, its RenleRiaService and UserProfileRepository against a local
 * BackendServer backed by a BackendStore that each test can adjust. setUp starts the server,
 * publishes its address to ApiClient and builds the client, the service and the repository in that
 * order. tearDown stops the server, so each test starts with a fresh store. Tests sign up to get a
 * bearer token or set one directly. They then check the HTTP result, the server's record of the
 * last call, and the events ApiClient posts on RxBus for 401, 426 and 503 replies.
 */
package com.dorritor.circle.data.source.remote.network

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.LoginTokenRequest
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowRequest
import com.dorritor.circle.backend.BackendServer
import com.dorritor.circle.backend.BackendStore
import com.dorritor.circle.data.model.ForceUpdateEvent
import com.dorritor.circle.data.model.MaintenanceModeEvent
import com.dorritor.circle.data.model.UnAuthorizeEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's ApiClient and repositories against the backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
class ApiClientBackendTest {

    private lateinit var server: BackendServer
    private lateinit var client: ApiClient
    private lateinit var api: RenleRiaService
    private lateinit var profiles: UserProfileRepository

    @Before
    fun setUp() {
        server = BackendServer(BackendStore())
        // start(0) returns the server's base URL, which is published under
        // ApiClient.BASE_URL_SETTING before the client is built.
        System.setProperty(ApiClient.BASE_URL_SETTING, server.start(0))
        client = ApiClient(null)
        api = client.createRenleRiaService()
        profiles = UserProfileRepository(api)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Accepting the terms of use with a nickname creates an account. Its token is set on the
     * client so later requests carry it, and it is also returned for the assertions.
     */
    private fun signUp(name: String): String =
        api.acceptTermsOfUse(LoginTokenRequest(gender = 1, nickname = name, username = name)).blockingGet().token
            .also { client.setToken(it) }

    @Test
    fun tokenOfTheSignUpIsSentWithTheNextCalls() {
        val token = signUp("rin")
        val follow = profiles.follow("1").blockingGet()
        assertTrue(follow.isFollow)
        // lastCall exposes the header the server received, which shows that the client sends the
        // stored token with a Bearer prefix.
        assertEquals("Bearer $token", server.lastCall("users/1/follow").authorization)
    }

    @Test
    fun unknownTokenGives401AndASessionExpiredEvent() {
        client.setToken("expired")
        // Subscribing before the request captures the event posted for the 401 reply, while the
        // error itself still reaches the caller.
        val events = RxBus.listen(UnAuthorizeEvent::class.java).test()
        val error = profiles.follow("1").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().single()
        assertEquals(401, (error as ApiException).statusCode)
        assertEquals("session expired", events.values().single().apiException.messageError)
    }

    @Test
    fun oldAppVersionGives426AndAForceUpdateEvent() {
        // A minimum version above the app's own makes the server answer with 426 and carry the
        // required version in the error.
        server.store.minAppVersion = "99.0"
        val events = RxBus.listen(ForceUpdateEvent::class.java).test()
        val error = profiles.getUserInfo("1").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().single()
        assertEquals(426, (error as ApiException).statusCode)
        assertEquals(1, events.valueCount())
        // The dialog reads the update details from the event's exception.
        val update = events.values().single().apiException
        assertEquals(listOf("outdated", "99.0"), listOf(update.status, update.latestVersion))
    }

    @Test
    fun maintenanceGives503AndAMaintenanceEvent() {
        server.store.maintenance = true
        val events = RxBus.listen(MaintenanceModeEvent::class.java).test()
        val error = profiles.getUserInfo("1").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().single()
        assertEquals(503, (error as ApiException).statusCode)
        assertEquals(503, events.values().single().apiException?.statusCode)
    }

    @Test
    fun followingsArePagedByResultLimit() {
        signUp("sora")
        listOf("1", "2", "3").forEach { profiles.follow(it).blockingGet() }
        val me = api.getCurrentUserProfile().blockingGet().id.toString()
        // The requests ask for a limit of 2, first page 1 and then page 2. With three follows,
        // page 1 holds 2 rows and reports a next page, and page 2 holds the remaining 1 and
        // reports none.
        val first = profiles.getFollowings(FollowRequest(me, "", 2, 1)).blockingGet()
        val second = profiles.getFollowings(FollowRequest(me, "", 2, 2)).blockingGet()
        assertEquals(listOf(2, 1), listOf(first.followings.size, second.followings.size))
        assertTrue(first.isNextPageFlg)
        assertFalse(second.isNextPageFlg)
    }
}
