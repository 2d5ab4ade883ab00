/*
 * Stateless view model whose empty constructor Dagger can inject.
 */
package com.dorritor.circle.architecture.ui.post.process

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ProcessImageViewModel @Inject constructor(): ViewModel()
