package com.dorritor.circle.data.source

/**
 * The repository the older screens hand to their view models; the view models reach the API
 * through it.
 */
open class ApiRepository
