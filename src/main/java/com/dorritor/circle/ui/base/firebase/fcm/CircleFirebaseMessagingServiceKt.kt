/*
 * Package-level key string, readable without any class instance.
 */
package com.dorritor.circle.ui.base.firebase.fcm

const val KEY_FOLLOWING_USER_POST_OUTFIT = "key_following_user_post_outfit"
