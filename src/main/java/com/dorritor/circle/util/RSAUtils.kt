/*
 * Loads RSA keys from raw resources. getKeyBytes reads the resource as text, strips a PEM header
 * and footer, joins the remaining lines and Base64-decodes them. getPublicKey parses those bytes
 * as X.509, and getPrivateKey parses them as PKCS#8.
 */
package com.dorritor.circle.util

import android.content.Context
import android.util.Base64
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

object RSAUtils  {

    @Throws(IOException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    internal fun getPublicKey(context: Context, keyFile: Int): PublicKey {
        val keyBytes = getKeyBytes(context, keyFile)
        val keySpec = X509EncodedKeySpec(keyBytes)
        // Throws InvalidKeySpecException when the decoded bytes are not an X.509 public key.
        return KeyFactory.getInstance("RSA").generatePublic(keySpec)
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    internal fun getPrivateKey(context: Context, keyFile: Int): PrivateKey {
        val keyBytes = getKeyBytes(context, keyFile)
        val keySpec = PKCS8EncodedKeySpec(keyBytes)
        // Throws InvalidKeySpecException when the decoded bytes are not a PKCS#8 private key.
        return KeyFactory.getInstance("RSA").generatePrivate(keySpec)
    }

    @Throws(IOException::class)
    private fun getKeyBytes(mContext: Context, key: Int) : ByteArray{
        val `in` = mContext.resources.openRawResource(key)
        val br = BufferedReader(InputStreamReader(`in`))
        var readLine: String? = null
        val sb = StringBuilder()
        val lines = ArrayList<String>()
        // Closing the reader also closes the resource stream beneath it.
        br.use {
            while (br.readLine().also { readLine = it } != null) {
                lines.add(readLine!!)
            }
        }
        // Drop the PEM header and footer lines
        if (lines.size > 1) {
            // Strips lines only when there are at least two and both the first and last start with
            // dashes; otherwise every line, including any header, goes to the decoder.
            if (lines[0].startsWith("-----")
                && lines[lines.size - 1].startsWith("-----")
            ) {
                lines.removeAt(0)
                // lines.size is read after the first removal, so this still removes the original
                // last line.
                lines.removeAt(lines.size - 1)
            }
        }
        for (line in lines) {
            sb.append(line)
        }
        return Base64.decode(sb.toString(), Base64.DEFAULT)
    }
}
