package di

/** The entries of settings, account deletion, web pages (MainActivity) and the report activity. */

/** View models of these screens, made by MainActivity's factory. */
internal fun MainActvityInjector.settingViewModels(): Array<ViewModelCreator> = arrayOf()

/** Injections of these screens' fragments, hosted by MainActivity. */
internal fun MainActvityInjector.settingFragments(graph: ActivityGraph): Array<Injection> = arrayOf()

/** Injections of the activities of this part, each with its own [ActivityGraph]. */
internal fun MainActvityInjector.settingActivities(): Array<Injection> = arrayOf()
