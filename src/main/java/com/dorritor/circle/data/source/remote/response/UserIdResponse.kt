package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * This is a plain class, with no data-class equals or copy. It types id_user_app as String, not
 * Int.
 */
class UserIdResponse(@c_2("id_user_app") val idUserApp: String)
