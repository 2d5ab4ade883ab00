/*
 * Qualifier: bindings and injection points marked with it match only each other.
 */
package com.dorritor.circle.architecture.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
