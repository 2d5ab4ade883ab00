/*
 * Gives the analyticsevent package's AnalyticsEvent a second name usable from this package.
 */
package ta

typealias AnalyticsEvent = analyticsevent.AnalyticsEvent
