/*
 * Describes a text span by start and length; both default to -1, type to null.
 */
package com.dorritor.circle.architecture.data.entities

class CommentMention(var startIndex: Int = -1, val length: Int = -1, var type: Int? = null)
