/*
 * Lazily builds and caches one instance from a creator until clearInstance resets it; arguments
 * after the first creation are ignored.
 */
package com.dorritor.circle.data.source.remote.network

open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
    private var creator: (A) -> T = creator
    /**
     * Volatile so the unlocked first read sees an instance published inside the lock.
     */
    @Volatile private var instance: T? = null

    fun clearInstance(){
        instance = null
    }

    fun getInstance(arg: A, isFromUnitTest : Boolean = false): T {
        val checkInstance = instance
        if (checkInstance != null) {
            return checkInstance
        }

        // Double-checked locking: create the instance only once
        return synchronized(this) {
            val checkInstanceAgain = instance
            if (checkInstanceAgain != null) {
                checkInstanceAgain
            } else {
                val created = creator(arg)
                // The unit-test flag reaches only a newly created ApiClient, before it is cached.
                if(isFromUnitTest){
                    if(created is ApiClient){
                        created.setFromUnitTest(isFromUnitTest)
                    }
                }
                instance = created
                created
            }
        }
    }
}
