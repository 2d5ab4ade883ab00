/*
 * Discards every Throwable; BioFragment passes it for its progress stream's errors.
 */
package com.dorritor.circle.ui.user.profile.bio

import io.reactivex.functions.Consumer

internal object NoOpErrorConsumer : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    //Do nothing
  }
}
