/*
 * Gson fills this author profile; each field annotation binds a property to its JSON key, so
 * nickame is read from "nickname" and profileImageUrl from "profile_image_url".
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class Author(@field:ApiField("id")
                  var id: String,
                  @field:ApiField("username")
                  var userName: String,
                  @field:ApiField("nickname")
                  var nickame: String,
                  @field:ApiField("profile_image_url")
                  var profileImageUrl: String,
                  @field:ApiField("badge_url")
                  var badgeUrl: String)
