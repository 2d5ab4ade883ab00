/*
 * Helpers for composer and feed text: finding and replacing a hashtag under the cursor, picking
 * hashtags and user mentions out of text with their offsets, normalising hashtags for display, and
 * small string utilities for hashing, reading a JWT, checking links and changing case. Hashtag
 * work is driven by Hashtag.REGEX, both whole and trimmed down to a per-character pattern.
 * extractHashtagBefore relies on findHashtagStart to walk back to the '#'. The scanners cap tags
 * at 99 characters, 30 hashtags and 10 mentions.
 */
package app.extensions

import android.content.Context
import android.net.Uri
import android.util.Base64
import app.deeplink.isAppScheme
import logging.Logger
import com.dorritor.circle.extension.ExtensionConstants
import com.google.gson.Gson
import com.dorritor.circle.data.model.ChooseSearchResult
import com.dorritor.circle.data.model.CommentSpannable
import com.dorritor.circle.data.model.Hashtag
import com.dorritor.circle.data.model.HashtagSpannable
import com.dorritor.circle.data.model.JWTToken
import java.math.BigInteger
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.regex.Pattern

/**
 * Expects a '#' at or before cursor - 1. Example: "hi #ca", cursor 6, suggestion "cat": the '#' is
 * at 3, giving "hi #cat " with the cursor at 3 + 3 + 2 = 8, just past the added space. An empty
 * suggestion instead removes "#ca", giving "hi " with the cursor at 3.
 */
fun String.applySearchSuggestion(cursor: Int, suggestion: String): ChooseSearchResult {
    var hashtagPos = cursor - 1

    while (hashtagPos >= 0 && get(hashtagPos) != '#') {
        hashtagPos--
    }

    val finalString: String
    val newCursorPosition: Int

    if (suggestion.isEmpty()) {
        val stringWithoutHashtag = substring(0, hashtagPos)
        val stringAfter = substring(cursor, length)
        finalString = stringWithoutHashtag + stringAfter
        newCursorPosition = hashtagPos
    } else {
        val stringBefore = substring(0, hashtagPos + 1)
        val selectedString = stringBefore + suggestion
        val stringAfter = substring(cursor, length)
        finalString = selectedString + " " + stringAfter
        newCursorPosition = hashtagPos + suggestion.length + 2
    }
    return ChooseSearchResult(finalString, newCursorPosition)
}


fun String.parseComment(context: Context? = null): CommentSpannable {
    val hashtags = ArrayList<CommentSpannable.CommentValue>()
    val userTags = ArrayList<CommentSpannable.CommentValue>()
    val pattern = Pattern.compile(Hashtag.REGEX)
    var matcher = pattern.matcher(this)
    var fromIndex = 0
    // find(fromIndex) resets the matcher and searches from that index, so resuming at end - 1 lets
    // the last character of one match start the next.
    while (matcher.find(fromIndex)) {
        val start = matcher.start()
        val end = matcher.end()
        // Tags longer than 99 characters are skipped but do not count toward the cap of 30.
        if (matcher.group(1).length > 99) {
            fromIndex = end - 1
            continue
        }
        matcher.group(1)
            .trim()
            .also {
                // start and end cover the whole match, while the stored value is only the trimmed
                // group.
                hashtags.add(CommentSpannable.CommentValue(start, end, it))
            }
        fromIndex = end - 1
        matcher = pattern.matcher(this)
        if (hashtags.size == 30) {
            break
        }
    }

    // Mentions are scanned separately with the same loop, skipping names over 40 characters and
    // stopping at 10.
    val userTagPattern = Pattern.compile("@([a-zA-Z0-9._-]+)")
    var userTagMatcher = userTagPattern.matcher(this)
    fromIndex = 0
    while (userTagMatcher.find(fromIndex)) {
        val start = userTagMatcher.start()
        val end = userTagMatcher.end()
        if (userTagMatcher.group(1).length > 40) {
            fromIndex = end - 1
            continue
        }
        userTagMatcher.group(1)
            .trim()
            .also {
                userTags.add(CommentSpannable.CommentValue(start, end, it))
            }
        fromIndex = end - 1
        userTagMatcher = userTagPattern.matcher(this)
        if (userTags.size == 10) {
            break
        }
    }

    return CommentSpannable(this, hashtags, userTags, context)
}

fun String.md5Hash(): String {
    try {
        val digest = MessageDigest.getInstance("MD5")

        val bytes = this.toByteArray(Charset.forName("UTF-8"))
        digest.update(bytes, 0, bytes.size)
        // BigInteger drops leading zeros, so the hex can be shorter than 32 characters.
        return BigInteger(1, digest.digest()).toString(16)

    } catch (ignored: NoSuchAlgorithmException) {
    }
    // If MD5 is unavailable, the input comes back unchanged.
    return this
}

/**
 * index is the position of the '#'. The scan moves forward while each following character,
 * trimmed, matches the pattern. It returns the text after the '#', or "" when that text is longer
 * than 99 characters.
 */
fun String.extractHashtagAt(
    index: Int
): String {
    // Strips the first two characters and the last character of Hashtag.REGEX, and each character
    // is then tested against what remains.
    val substringHashTag = Hashtag.REGEX.substring(
        2,
        Hashtag.REGEX.length - 1
    )
    var indexHashtagStop = index + 1

    while (indexHashtagStop < length && substringHashTag.toRegex()
            .matches(get(indexHashtagStop).toString().trim())
    ) {
        indexHashtagStop++
    }
    return if (substring(index + 1, indexHashtagStop).length > 99)
        ""
    else
        substring(index + 1, indexHashtagStop)
}

/**
 * Returns the hashtag that ends just before index (the cursor), without its '#', or "" if there is
 * none. Example: "go #fun", index 7: 'n' passes, findHashtagStart finds the '#' at 3, the span
 * "#fun" is 4 ≤ 100 characters and is checked against the full REGEX, and "fun" is returned.
 */
fun String.extractHashtagBefore(
    index: Int
): String {
    if (index > 0) {
        val substringHashTag = Hashtag.REGEX.substring(
            2,
            Hashtag.REGEX.length - 1
        )

        if (substringHashTag.toRegex()
                .matches(get(index - 1).toString().trim())
        ) {
            var indexHashtagStart = findHashtagStart(index - 1, substringHashTag)

            if (indexHashtagStart != -1 &&
                index > indexHashtagStart &&
                index - indexHashtagStart <= 100
            ) {
                val regex = substring(indexHashtagStart, index).matches(Hashtag.REGEX.toRegex())

                if (regex) {
                    indexHashtagStart += 1
                    return substring(indexHashtagStart, index)
                }
            }
        }
    }

    return ""
}

/**
 * Returns the body with each hashtag rewritten as "#" plus its trimmed group, along with the tag
 * offsets. fullText and ellipsis only matter when this text contains the ellipsis, that is, when
 * it is a truncated body.
 */
fun String.buildHashtagSpannable(fullText: String = "", ellipsis: String = ""): HashtagSpannable {
    var finalFullText: String = "" + fullText
    val hashtags = ArrayList<HashtagSpannable.HashtagValue>()
    val fullTextHashtags = ArrayList<HashtagSpannable.HashtagValue>()
    val pattern = Pattern.compile(Hashtag.REGEX)
    var newBodyStr = this
    var matcher = pattern.matcher(newBodyStr)
    var fromIndex = 0
    while (matcher.find(fromIndex)) {
        val start = matcher.start()
        val end = matcher.end()
        if (matcher.group(1).length > 99) {
            fromIndex = end - 1
            continue
        }
        val group = matcher.group(1)
        // Replacing can shorten the string, so the matcher is rebuilt on newBodyStr below rather
        // than reused.
        newBodyStr = newBodyStr.replaceRange(start, end, "#" + group.trim())
        group.trim().also {
            hashtags.add(
                HashtagSpannable.HashtagValue(
                    start = start + 1,
                    end = end,
                    value = it
                )
            )
        }
        fromIndex = end - 1
        matcher = pattern.matcher(newBodyStr)
        if (hashtags.size == 30) {
            break
        }
    }

    // The full text is scanned only for tag values; the rewritten finalFullText is not returned.
    if (finalFullText.isNotBlank() && ellipsis.isNotBlank() && contains(ellipsis)) {
        matcher = pattern.matcher(finalFullText)
        fromIndex = 0
        while (matcher.find(fromIndex)) {
            val start = matcher.start()
            val end = matcher.end()
            if (matcher.group(1).length > 99) {
                fromIndex = end - 1
                continue
            }
            val group = matcher.group(1)
            finalFullText = finalFullText.replaceRange(start, end, "#" + group.trim())
            group.trim()
                .also {
                    fullTextHashtags.add(HashtagSpannable.HashtagValue(start + 1, end, it))
                }
            fromIndex = end - 1
            matcher = pattern.matcher(finalFullText)
            if (fullTextHashtags.size == 30) {
                break
            }
        }
        // Drop hashtags of the truncated body that do not occur in the full text
        for (i in hashtags.size - 1 downTo 0) {
            val listResult = ArrayList<HashtagSpannable.HashtagValue>()
            for (it in fullTextHashtags) {
                if (it.value == hashtags[i].value) {
                    listResult.add(it)
                }
            }
            if (listResult.isEmpty()) {
                hashtags.removeAt(i)
            }
        }
    }
    return HashtagSpannable(newBodyStr, hashtags)
}

/**
 * Walks left from index - 1 and returns the position of the first '#' reached, or -1 if a
 * non-matching character or the start of the string comes first. The character at index itself is
 * not tested, because the caller has already checked it.
 */
fun String.findHashtagStart(
    index: Int,
    stringHashTag: String
): Int {
    // Every character passed over, including the '#' that is returned, must match this pattern:
    // stringHashTag with '#' inserted two characters before its end.
    val newStringHashTagRegex =
        StringBuilder(stringHashTag).insert(stringHashTag.length - 2, "#").toString()
    if (index != 0) {
        var i = index - 1
        while (i >= 0 && newStringHashTagRegex.toRegex().matches(get(i).toString().trim())) {
            if (get(i) == '#') {
                return i
            }
            i--
        }
    }
    return -1
}

/**
 * Expects at least two '.'-separated segments. The second is decoded as URL-safe Base64 into UTF-8
 * JSON, parsed into JWTToken, and content.user.id is read from it.
 */
fun String.extractUserIdFromJwt() : Int {
    val parts = split(".")
    val payload = String(
        Base64.decode(parts[1], Base64.URL_SAFE),
        Charsets.UTF_8
    )
    val gson = Gson()
    return gson.fromJson(payload, JWTToken::class.java).content.user.id
}

fun String.isValidUri() : Boolean {
    try {
        val appUri: Uri = Uri.parse(this)
        // True only when the parse succeeds and isAppScheme accepts the Uri; a
        // NullPointerException is logged and gives false.
        return appUri.isAppScheme()
    } catch (ignored: NullPointerException) {
        Logger.e("uri parsing error: $this")
    }
    return false
}

fun String.isWhitelistedHost(): Boolean {
    try {
        val host = URL(this).host

        // A host matches an entry exactly or as a subdomain of it. With "example.com",
        // "shop.example.com" passes but "badexample.com" does not. A MalformedURLException is
        // logged and gives false.
        return ExtensionConstants.WEB_SCHEME_URL
            .find { Pattern.compile("(.*\\.)*${Pattern.quote(it)}").matcher(host).matches() } != null
    } catch (e: MalformedURLException) {
        Logger.logException(e)
    }

    return false
}

fun String.replaceUnitName(oldUnitName: String, newUnitName: String) : String {
    // Replaces every literal occurrence, not a regex.
    return replace(oldUnitName, newUnitName)
}

/**
 * Locale.ROOT keeps the result independent of the device locale, for example the Turkish dotted i.
 */
fun String.toLowerCaseRoot(): String = lowercase(Locale.ROOT)

fun String.toUpperCaseRoot(): String = uppercase(Locale.ROOT)
