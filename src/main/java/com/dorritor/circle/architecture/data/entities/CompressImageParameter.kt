/*
 * Groups Glide RequestOptions, an Int quality and a File into one mutable parameter.
 */
package com.dorritor.circle.architecture.data.entities

import com.bumptech.glide.request.RequestOptions
import java.io.File

class CompressImageParameter(var options: RequestOptions,
                             var quality: Int,
                             var file: File)
