package di

/** The entries of text and image search, media and tag screens (MainActivity). */

/** View models of these screens, made by MainActivity's factory. */
internal fun MainActvityInjector.searchViewModels(): Array<ViewModelCreator> = arrayOf()

/** Injections of these screens' fragments, hosted by MainActivity. */
internal fun MainActvityInjector.searchFragments(graph: ActivityGraph): Array<Injection> = arrayOf()
