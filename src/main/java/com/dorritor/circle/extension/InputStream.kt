package com.dorritor.circle.extension

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

/**
 * Get content from InputStream as String
 *
 * @param charset Charset use for decoding
 * @return Content from InputStream as String
 */
@Throws(IOException::class)
fun InputStream.getContentAsString(charset: Charset = Charsets.UTF_8): String {
    // Reads the whole stream into memory and closes it afterwards, even when reading fails.
    return this.bufferedReader(charset).use { it.readText() }
}
