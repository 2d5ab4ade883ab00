/*
 * Holds q and a result limit for a mention request.
 */
package com.dorritor.circle.architecture.data.entities

class GetMentionRequestParameters(val q: String, val resultLimit: Int)
