/*
 * Common base type that login fragments return from initViewModel; it adds nothing to ViewModel.
 */
package com.dorritor.circle.ui.user.login.china

import androidx.lifecycle.ViewModel

abstract class BaseChinaLoginViewModel : ViewModel() {
}
