/*
 * Bundles a Firebase Performance trace with mutable optional stage timers and flags marking
 * whether first render end and API call start and end occurred.
 */
package com.dorritor.circle.architecture.utils

import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.util.Timer

@Suppress("MemberVisibilityCanBePrivate")
data class PagePerf(
	val trace: Trace,
	var createdTimer: Timer? = null,
	var apiCallStartTimer: Timer? = null,
	var apiCallEndTimer: Timer? = null,
	var dataRenderStartTimer: Timer? = null,
	
	var hasFirstRenderEnd: Boolean = false,
	var hasApiCallStart: Boolean = false,
	var hasApiCallEnd: Boolean = false
)
