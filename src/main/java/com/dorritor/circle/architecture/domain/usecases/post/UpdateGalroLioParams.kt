/*
 * Carries the outfit id and request body for a GalroLio update.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.data.source.remote.request.UpdateGalroLioBody

data class UpdateGalroLioParams(
    val outfitId: String,
    val galroLioBody: UpdateGalroLioBody
)
