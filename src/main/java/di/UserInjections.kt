package di

/** The entries of profiles, follows, edit profile, notifications (MainActivity) and the log-in and sign-up activity. */

/** View models of these screens, made by MainActivity's factory. */
internal fun MainActvityInjector.userViewModels(): Array<ViewModelCreator> = arrayOf()

/** Injections of these screens' fragments, hosted by MainActivity. */
internal fun MainActvityInjector.userFragments(graph: ActivityGraph): Array<Injection> = arrayOf()

/** Injections of the activities of this part, each with its own [ActivityGraph]. */
internal fun MainActvityInjector.userActivities(): Array<Injection> = arrayOf()
