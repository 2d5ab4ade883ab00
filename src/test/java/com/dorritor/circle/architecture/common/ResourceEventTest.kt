/*
 * Checks that a SingleUseCase's outcome reaches LiveData as a Resource, and that an Event delivers
 * its content to only one EventObserver. The anonymous use case succeeds for positive input and
 * fails otherwise; settle pumps the main looper until the LiveData holds a Resource that is no
 * longer loading. The event test attaches a second observer after the value is set, to show that a
 * late observer sees it but does not act on it.
 */
package com.dorritor.circle.architecture.common

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Use case results reach screens as Resource states; one-time events reach each screen once. */
@RunWith(RobolectricTestRunner::class)
class ResourceEventTest {

    /**
     * Parameter 7 gives "outfit 7"; 0 or any negative value gives an error whose message is "HTTP
     * 503".
     */
    private val lookUp = object : SingleUseCase<Int, String>() {
        override fun execute(parameter: Int): Single<String> =
            if (parameter > 0) Single.just("outfit $parameter") else Single.error(IllegalStateException("HTTP 503"))
    }

    /**
     * Each round drains the main looper and then sleeps 10 ms, so results posted back to it get a
     * chance to arrive. After 300 rounds, about 3 seconds, it fails, naming the last value, which
     * may be null or still loading.
     */
    private fun <T> settle(live: LiveData<Resource<T>>): Resource<T> {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // The return inside let exits settle itself, not just the lambda.
            live.value?.takeIf { !it.isLoading }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("still ${live.value}")
    }

    @Test
    fun useCaseEndsInSuccessWithDataOrInErrorWithTheFailure() {
        val ok = settle(lookUp(7))
        assertEquals("outfit 7", ok.dataOrDefault("none"))

        val failed = settle(lookUp(0))
        assertTrue(failed is ResourceError)
        assertEquals("HTTP 503", failed.errorIfExists?.message)
        assertEquals("none", failed.dataOrDefault("none"))
    }

    @Test
    fun eventIsHandledOnceButCanStillBePeeked() {
        val navigate = MutableLiveData<Event<String>>()
        val handled = mutableListOf<String>()
        navigate.observeForever(EventObserver { handled += it })
        navigate.value = Event("detail")
        // A screen that starts observing later gets the same event but does not act on it again.
        navigate.observeForever(EventObserver { handled += "again $it" })

        assertEquals(listOf("detail"), handled)
        assertEquals("detail", navigate.value?.peekContent())
        assertTrue(navigate.value!!.hasBeenHandled)
    }
}
