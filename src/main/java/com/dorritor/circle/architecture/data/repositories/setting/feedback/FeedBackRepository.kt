/*
 * Contract for providing, asynchronously, the language string used for feedback.
 */
package com.dorritor.circle.architecture.data.repositories.setting.feedback

import io.reactivex.Single

interface FeedBackRepository {
    fun getLanguage(): Single<String>
}
