package com.dorritor.circle.data.source.remote.request

import F5.c_2

/**
 * Request body for a visual search item; only gender may be null, and every property is sent under
 * its annotated key.
 */
data class SimilarItemsVeldeNix(

    @c_2(value = "im_name")
    var imName: String,

    /**
     *  ブランド名
     */
    @c_2(value = "brand_name")
    var brandName: String,

    /**
     *  ジェンダー
     */
    @c_2(value = "gender")
    var gender: String?,

    @c_2(value = "score")
    var score: Double
)
