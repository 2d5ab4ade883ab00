package di

/** The entries of posting and editing outfits and tips (the post activities). */


/** Injections of the activities of this part, each with its own [ActivityGraph]. */
internal fun MainActvityInjector.postActivities(): Array<Injection> = arrayOf()
