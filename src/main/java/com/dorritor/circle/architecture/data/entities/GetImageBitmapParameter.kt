/*
 * Pairs Glide request options with an image path for one bitmap load.
 */
package com.dorritor.circle.architecture.data.entities

import com.bumptech.glide.request.RequestOptions

class GetImageBitmapParameter(var options: RequestOptions, var path: String)
