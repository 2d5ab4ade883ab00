/*
 * Pairs a user id with an isBlock flag in one immutable event.
 */
package com.dorritor.circle.data.model

class BlockUserEvent (val idUser: Int, val isBlock: Boolean)
