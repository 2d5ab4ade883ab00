package di

/** The entries of the home feeds, outfit and item details, comments, videos, discover, OOTD, tips, match it and recommendations (MainActivity). */

/** View models of these screens, made by MainActivity's factory. */
internal fun MainActvityInjector.homeViewModels(): Array<ViewModelCreator> = arrayOf()

/** Injections of these screens' fragments, hosted by MainActivity. */
internal fun MainActvityInjector.homeFragments(graph: ActivityGraph): Array<Injection> = arrayOf()
