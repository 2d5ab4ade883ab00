/*
 * Serves random numbers from the calling thread's own ThreadLocalRandom instead of one shared
 * generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource: kotlin.random.a_2() {

    /**
     * The result runs from `from` to `until` minus one, and from >= until throws
     * IllegalArgumentException.
     */
    override fun e(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun f(): Random {
        return ThreadLocalRandom.current()
    }
}
