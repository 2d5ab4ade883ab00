/*
 * Pairs the outfit id, held as a String, with the GalroLio update body.
 */
package app.outfit

import com.dorritor.circle.data.source.remote.request.UpdateGalroLioBody

data class UpdateGalroLioParams(
    val outfitId: String,
    val galroLioBody: UpdateGalroLioBody
)
