/*
 * Wraps the user id that Gson reads from the id_user_app key, kept as a String.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

class UserIdResponse(@SerializedName("id_user_app") val idUserApp: String)
