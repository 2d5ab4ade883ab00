/*
 * Bundles four integers as the parameters of a comment fetch request.
 */
package com.dorritor.circle.architecture.data.entities

class GetCommentRequestParameters(val idOutfit: Int, val resultLimit: Int, val sinceId: Int, val replyTo: Int)
