package di

import com.dorritor.circle.architecture.ui.notification.NotificationHomeFragment

/** The notification tab's home (its pages and view models are in UserInjections.kt), hosted by MainActivity. */
internal fun MainActvityInjector.notificationFragments(graph: ActivityGraph): Array<Injection> = arrayOf(
    NotificationHomeFragment::class.java to { f: NotificationHomeFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory }
)
