/*
 * Puts itself ahead of the next body converter in Retrofit's chain and yields null for a body of
 * zero length, so an empty response never reaches the parser.
 */
package com.dorritor.circle.architecture.data.api

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // Only an exact length of 0 counts as empty. An unknown length, -1, still goes to the
        // delegate.
        return Converter { body -> if (body.contentLength() == 0L) {
            null
        } else {
            delegate.convert(body)
        }
        }
    }

    companion object {
        fun create(): Converter.Factory {
            return NullOnEmptyConverterFactory()
        }
    }

}
