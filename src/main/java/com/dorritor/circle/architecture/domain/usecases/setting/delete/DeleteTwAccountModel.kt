/*
 * Holds the input for DeleteTwUseCase's confirmation call: a numeric reason, plus optional tokens,
 * language and region.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.delete

/**
 * accessToken and regionCode are nullable but have no default, so every caller must pass them,
 * even if only as null.
 */
data class DeleteTwAccountModel(val reason: Int,
                                val code: String? = null,
                                val accessToken: String?,
                                val oauthToken: String? = null,
                                val oauthTokenSecret: String? = null,
                                val lang: String? = null,
                                val regionCode: String?)
