/*
 * Wraps SignUpKRFragment.handleProgressDialog as a Boolean-taking function, passing each show flag
 * straight through.
 */
package com.dorritor.circle.architecture.ui.user.signupkr

internal class SignUpKRFragmentOnBindViewModelFunction(private val receiver: SignUpKRFragment):
    Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        receiver.handleProgressDialog(show)
    }
}
