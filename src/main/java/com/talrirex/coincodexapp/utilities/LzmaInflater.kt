/*
 * Decompresses an in-memory zlib (DEFLATE) stream with InflaterInputStream and returns the whole
 * output read as UTF-8 text; malformed input surfaces as an IOException.
 */
package com.talrirex.coincodexapp.utilities

import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.zip.InflaterInputStream

class LzmaInflater {
    @Throws(IOException::class)
    fun inflate(content: ByteArray): String {
        val inputStream = ByteArrayInputStream(content)

        val inflaterInputStream = InflaterInputStream(inputStream);

        return inflaterInputStream.bufferedReader().use { it.readText() }
    }
}
