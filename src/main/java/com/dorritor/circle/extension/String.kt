/*
 * Extension functions on String for the app's text features. Most of them find hashtags and
 * mentions in post, comment and search text, either across the whole text or around a cursor. They
 * build span data or search text from what they find, and they splice a chosen suggestion back in
 * with a new cursor. The hashtag scanners share Hashtag.REGEX, skip tags longer than 99 characters
 * and stop after 30 tags. detectHashTagOrMention first calls the private getIndex to find the '#'
 * or '@' before the cursor, then calls getTextHashTagOrMention to cut out the text. Other helpers
 * check URLs, format numbers, read a JWT payload, do RSA encryption and hashing, and build
 * notification spans.
 */
package com.dorritor.circle.extension

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.util.Base64
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.dorritor.circle.R
import app.deeplink.isAppScheme
import com.dorritor.circle.data.model.ChooseSearchResult
import com.dorritor.circle.data.model.CommentSpannable
import com.dorritor.circle.data.model.CommentSpannable.CommentValue
import com.dorritor.circle.data.model.Hashtag
import com.dorritor.circle.data.model.HashtagSpannable
import com.dorritor.circle.data.model.HashtagSpannable.HashtagValue
import com.dorritor.circle.data.model.JWTToken
import com.dorritor.circle.data.model.TimeNotificationSpan
import java.math.BigInteger
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import timber.log.Timber

/**
 * Returns false when the string is not a parseable URL or its host matches no entry in
 * ExtensionConstants.WEB_SCHEME_URL.
 */
fun String.isUrlInWhiteList(): Boolean {
    var isUrlInWhiteList = false
    try {
        // A MalformedURLException thrown here is logged and caught below, so the result stays
        // false.
        val host = URL(this).host
        // The host matches a list entry or any subdomain of it, because of the optional
        // "something." prefix. The entry is placed into the pattern as literal text.
        val whiteList = ExtensionConstants.WEB_SCHEME_URL.find { host.matches(Pattern.compile("(.*\\.)*${Pattern.quote(it)}").toRegex()) }
        if (whiteList != null) {
            isUrlInWhiteList = true
        }
    } catch (e: MalformedURLException) {
        Timber.e(e)
    }
    return isUrlInWhiteList
}

/**
 * Only a NullPointerException from parsing is caught; it is logged and gives false. Other
 * exceptions propagate.
 */
fun String.isUrlInDeeplinkScheme(): Boolean {
    return try {
        Uri.parse(this).isAppScheme()
    } catch (e: NullPointerException) {
        Timber.e("uri parsing error: $this")
        false
    }
}

/**
 * Scans this text for hashtags and rewrites each accepted match to '#' plus its trimmed group(1).
 * When fullText and ellipsis are both non-blank and this text contains the ellipsis, fullText is
 * scanned the same way. Tags whose value does not appear among fullText's tags are then dropped
 * from the result. The returned text is always the rewritten version of this text, never of
 * fullText.
 */
fun String.getHashtagSpannable(fullText: String = "", ellipsis: String = ""): HashtagSpannable {
    var newText = this
    var newTextWithLongHashTag = fullText
    val hashtagList = arrayListOf<HashtagValue>()
    val hashTagListLongHashTag = arrayListOf<HashtagValue>()
    var matcher = Pattern.compile(Hashtag.REGEX).matcher(this)
    var startindex = 0
    while (matcher.find(startindex)) {
        val start = matcher.start()
        val end = matcher.end()
        // A tag body longer than 99 characters is skipped, and the search resumes from the match's
        // last character.
        if (matcher.group(1).length > 99) {
            startindex = end - 1
            continue
        }
        // Each replacement can change the text's length. For that reason the matcher is rebuilt on
        // the new text right after, and the stored positions come from the text as it was before
        // this replacement.
        newText = newText.replaceRange(start, end, "#${matcher.group(1).trim()}").toString()

        hashtagList.add(HashtagValue(start + 1, end, matcher.group(1).trim()))
        matcher = Pattern.compile(Hashtag.REGEX).matcher(newText)
        startindex = end - 1
        // Collection stops once 30 tags have been recorded; later tags in the text are ignored.
        if (hashtagList.size == 30) {
            break
        }
    }
    // newTextWithLongHashTag is used only to collect hashTagListLongHashTag for the comparison
    // below; it is not returned.
    if (fullText.isNotBlank() && ellipsis.isNotBlank()) {
        if (contains(ellipsis)) {
            matcher = Pattern.compile(Hashtag.REGEX).matcher(newTextWithLongHashTag)
            var startIndex = 0
            while (matcher.find(startIndex)) {
                val start = matcher.start()
                val end = matcher.end()
                if (matcher.group(1).length > 99) {
                    startIndex = end - 1
                    continue
                }
                newTextWithLongHashTag = newTextWithLongHashTag.replaceRange(start, end, "#${matcher.group(1).trim()}").toString()
                hashTagListLongHashTag.add(HashtagValue(start + 1, end, matcher.group(1).trim()))
                // update matcher for this new text
                matcher = Pattern.compile(Hashtag.REGEX).matcher(newTextWithLongHashTag)
                // update start index
                startIndex = end - 1
                if (hashTagListLongHashTag.size == 30) {
                    break
                }
            }
            //final checking.
            for (index in hashtagList.size - 1 downTo 0) {
                val foundHashTag = hashTagListLongHashTag.filter {
                    return@filter it.value == hashtagList[index].value
                }
                if (foundHashTag.isEmpty()) {
                    hashtagList.removeAt(index)
                }
            }
        }
    }
    return HashtagSpannable(newText, hashtagList)
}

/**
 * Runs the same scan as the first loop of getHashtagSpannable, with no full-text comparison: skip
 * bodies over 99 characters, rewrite each accepted tag, cap at 30.
 */
fun String.getHashtagSpannableWithoutEllipsis(): HashtagSpannable {
    var newText = this
    val hashtagList = arrayListOf<HashtagValue>()
    var matcher = Pattern.compile(Hashtag.REGEX).matcher(newText)
    var startindex = 0
    while (matcher.find(startindex)) {
        val start = matcher.start()
        val end = matcher.end()
        if (matcher.group(1).length > 99) {
            startindex = end - 1
            continue
        }
        newText = newText.replaceRange(start, end, "#${matcher.group(1).trim()}").toString()

        hashtagList.add(HashtagValue(start + 1, end, matcher.group(1).trim()))
        matcher = Pattern.compile(Hashtag.REGEX).matcher(newText)
        startindex = end - 1
        if (hashtagList.size == 30) {
            break
        }
    }
    return HashtagSpannable(newText, hashtagList)
}

/**
 * Returns the hashtag text between a '#' and the cursor position begin, or an empty string. It
 * needs the character before the cursor to match the pattern's inner part, Hashtag.REGEX without
 * its first two and last characters. It finds the '#' by walking back with getIndexOfHashTag. The
 * '#' must be at most 100 characters before the cursor, and the whole "#..." slice must match
 * Hashtag.REGEX.
 */
fun String.getHashTagFromTextWithIndex(begin: Int): String {
    var hashtag = ""
    // A cursor at 0 has nothing before it, so the result is an empty string.
    if (begin > 0) {
        val regex = Hashtag.REGEX.substring(2, Hashtag.REGEX.length - 1)
        val result = regex.toRegex().matches(this[begin - 1].toString().trim())
        if (result) {
            val findCharHash = getIndexOfHashTag(begin - 1, regex)
            if (findCharHash != -1) {
                if (begin > findCharHash && begin - findCharHash <= 100) {
                    val substring = substring(findCharHash, begin)
                    val resultHashTag = substring.matches(Hashtag.REGEX.toRegex())
                    if (resultHashTag) {
                        hashtag = substring(findCharHash + 1, begin)
                    }
                }
            }
        }
    }
    return hashtag
}

/**
 * Builds a pattern by inserting '#' two characters before the end of stringHashTag. It then walks
 * left starting from position - 1 and returns the index of the first '#' met. It returns -1 if a
 * character fails the pattern first or the start of the string is reached.
 */
fun String.getIndexOfHashTag(position: Int, stringHashTag: String): Int {
    val regex = StringBuilder(stringHashTag).insert(stringHashTag.length - 2, "#").toString().toRegex()
    var findCharHash = -1
    if (position == 0) return findCharHash
    for (i in position - 1 downTo 0) {
        val rawChar = this[i].toString().trim()
        val result = rawChar.matches(regex)
        if (result) {
            if (this[i] == '#') {
                findCharHash = i
                break
            }
        } else {
            break
        }
    }
    return findCharHash
}

/**
 * Scans left from the cursor for the nearest '#'. An empty suggestion deletes everything from that
 * '#' up to the cursor. For example, "a #ca b" with cursor 5 becomes "a  b" with cursor 2. A
 * non-empty suggestion replaces the partial tag and adds a space. For example, "a #ca b" with
 * cursor 5 and "cat" becomes "a #cat  b" with cursor 7, just after the inserted space.
 */
fun String.getChooseHashTagSuggestion(indexCursor: Int, suggestion: String): ChooseSearchResult {
    var hashTagIndex = indexCursor - 1
    while (hashTagIndex >= 0) {
        if (this[hashTagIndex] == '#') {
            break
        }
        hashTagIndex--
    }
    var newText = ""
    var newCursor = 0
    if (suggestion.isEmpty()) {
        newText = substring(0, hashTagIndex)
        newText += substring(indexCursor, this.length)
        newCursor = hashTagIndex
    } else {
        newText = substring(0, hashTagIndex + 1)
        newText += suggestion
        newText += " ${substring(indexCursor, this.length)}"
        // place cursor at the end of hashtag
        newCursor = hashTagIndex + suggestion.length + 2
    }
    return ChooseSearchResult(newText, newCursor)
}

/**
 * The caller supplies the '#' position, so no scan is done. The characters between indexHashTag +
 * 1 and indexCursor are replaced by suggestion plus a space.
 */
fun String.getChooseHashTagSuggestion(indexHashTag: Int, indexCursor: Int, suggestion: String): ChooseSearchResult {
    var newText = substring(0, indexHashTag + 1)
    newText += suggestion
    newText += " ${substring(indexCursor, this.length)}"
    // The + 2 counts the '#' and the added space, which puts the cursor right after that space.
    val newCursor = indexHashTag + suggestion.length + 2
    return ChooseSearchResult(newText, newCursor)
}

/**
 * Works like the three-argument getChooseHashTagSuggestion, with indexMention pointing at the '@'.
 */
fun String.getChooseMentionSuggestion(indexMention: Int, indexCursor: Int, suggestion: String): ChooseSearchResult {
    var newText = substring(0, indexMention + 1)
    newText += suggestion
    newText += " ${substring(indexCursor, this.length)}"
    // place cursor at the end of mention name
    val newCursor = indexMention + suggestion.length + 2
    return ChooseSearchResult(newText, newCursor)
}

// before call this function make sure indexHashTag is correct position of hashtag
fun String.getHashTagAtIndex(indexHashTag: Int): String {
    // Walks right from the character after '#' while each character matches the inner part of
    // Hashtag.REGEX. A body over 99 characters gives an empty string.
    var currentIndex = indexHashTag + 1
    val regex = Hashtag.REGEX.substring(2, Hashtag.REGEX.length - 1)
    while (currentIndex < this.length) {
        val rawChar = this[currentIndex].toString().trim()
        val result = rawChar.matches(regex.toRegex())
        if (result) {
            currentIndex++
        } else {
            break
        }
    }
    if (substring(indexHashTag + 1, currentIndex).length > 99) {
        return ""
    }
    return substring(indexHashTag + 1, currentIndex)
}

fun String.detectHashTagOrMention(
    begin: Int,
    onSearchHashTag: (search: String, indexHashTag: Int) -> Unit,
    onSearchMention: (search: String, indexMention: Int) -> Unit
) {
    // When begin is 0, getIndex receives -1 and reports hashtag index -1, which yields an empty
    // search text.
    if (begin >= 0) {
        getIndex(begin - 1, onIndexHashtag = { index ->
            val result = getTextHashTagOrMention(index, begin,
                    Hashtag.REGEX.toRegex(), 99)
            onSearchHashTag(result, index)

        }, onIndexMention = { index ->
            val result = getTextHashTagOrMention(index, begin, "".toRegex(), 50)
            onSearchMention(result, index)
        })
    }
}

/**
 * Uses the device's default locale, so the case mapping can differ between locales.
 */
fun String.toLowerCaseForJacoco(): String {
    return lowercase(java.util.Locale.getDefault())
}

fun String.toUpperCaseForJacoco(): String {
    return uppercase(java.util.Locale.getDefault())
}

fun String.trimForJacoco(): String {
    return trim()
}

/**
 * The comparison is case-sensitive.
 */
fun String.startWithForJacoco(prefix: String): Boolean = startsWith(prefix, false)

/**
 * Unlike getHashtagSpannable, this leaves the text unchanged. Each stored start is the match start
 * itself. It collects at most 30 hashtags with bodies of up to 99 characters, and at most 10
 * mentions with names of up to 40 characters made of letters, digits, '.', '_' or '-'.
 */
fun String.getCommentSpannable(context: Context? = null): CommentSpannable {
    val hashtagList = arrayListOf<CommentValue>()
    val mentionList = arrayListOf<CommentValue>()

    var startIndex = 0
    var matcher = Pattern.compile(Hashtag.REGEX).matcher(this)

    while (matcher.find(startIndex)) {
        val start = matcher.start()
        val end = matcher.end()
        if (matcher.group(1).length > 99) {
            startIndex = end - 1
            continue
        }
        hashtagList.add(CommentValue(start, end, matcher.group(1).trim()))
        matcher = Pattern.compile(Hashtag.REGEX).matcher(this)
        // Each new search begins at the last character of the previous match rather than after it.
        startIndex = end - 1
        if (hashtagList.size == 30) {
            break
        }
    }
    startIndex = 0
    matcher = Pattern.compile("@([a-zA-Z0-9._-]+)").matcher(this)

    while (matcher.find(startIndex)) {
        val start = matcher.start()
        val end = matcher.end()
        if (matcher.group(1).length > 40) {
            startIndex = end - 1
            continue
        }
        mentionList.add(CommentValue(start, end, matcher.group(1).trim()))
        matcher = Pattern.compile("@([a-zA-Z0-9._-]+)").matcher(this)
        startIndex = end - 1
        if (mentionList.size == 10) {
            break
        }
    }
    return CommentSpannable(this, hashtagList, mentionList, context)
}

/**
 * Splits on runs of the listed space, line-break and zero-width characters. Leading or trailing
 * separators produce empty strings in the result.
 */
fun String.detectKeyWordSearchDetectItem(): List<String> {
    val regex = "[\\u2001\\u2003\\u0020\\u0009\\u0085\\u2002\\u2004\\u2005\\u2006\\u2007\\u2008\\u2009\\u200A\\u2028\\u2029\\u202F\\u205F\\u3000" +
            "\\u180E\\u000A\\u000B\\u000C\\u000D\\u00A0\\u1680\\u180E\\u200B\\u200B\\u200D\\u2060\\uFEFF]+"
    return this.split(Regex(regex))
}

/**
 * Throws NumberFormatException if the string is not an Int. Digits are grouped in threes with the
 * default locale's separator, for example "1234567" gives "1,234,567" in an English locale.
 */
fun String.getQuantityFormat(): String {
    val formatter = DecimalFormat("###,###")
    return formatter.format(this.toInt())
}

/**
 * Always uses US separators, and the value is parsed as a Float, so large or very precise prices
 * can lose digits. For example, "1234.5" gives "1,234.5".
 */
fun String.getPriceFormat(): String = NumberFormat.getNumberInstance(Locale.US).format(this.toFloat())

/**
 * Takes the second dot-separated part of the token, decodes it as URL-safe Base64 and reads
 * content.user.id from the JSON. A string with no '.' throws IndexOutOfBoundsException.
 */
fun String.getUserIdFromToken(): Int {
    val base = split(".")[1]
    val jwtToken = String(Base64.decode(base, Base64.URL_SAFE), Charsets.UTF_8)
    return Gson().fromJson(jwtToken, JWTToken::class.java).content.user.id
}

@Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, BadPaddingException::class,
        IllegalBlockSizeException::class, NoSuchPaddingException::class)
/**
 * The text is encrypted with RSA OAEP padding (SHA-1, MGF1) and returned as Base64.DEFAULT, which
 * can contain line breaks.
 */
fun String.encrypt(publicKey: PublicKey): String {
    val cipher = Cipher.getInstance("RSA/NONE/OAEPWithSHA1AndMGF1Padding")

    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
    return String(Base64.encode(cipher.doFinal(this.toByteArray()), Base64.DEFAULT), Charsets.UTF_8)
}

@Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, BadPaddingException::class,
        IllegalBlockSizeException::class, NoSuchPaddingException::class)
/**
 * Reverses encrypt: it Base64-decodes, then decrypts with the matching private key. The bytes are
 * turned into text with the platform default charset.
 */
fun String.decrypt(privateKey: PrivateKey): String {
    val cipher = Cipher.getInstance("RSA/NONE/OAEPWithSHA1AndMGF1Padding")
    cipher.init(Cipher.DECRYPT_MODE, privateKey)
    return String(cipher.doFinal(Base64.decode(this, Base64.DEFAULT)))
}

/**
 * using when search on search view
 * @param startSelection cursor position
 * @param onSearchHashTag search text of hashtag, empty if there is none
 */
fun String.detectHashtagTextSearch(startSelection: Int, onSearchHashTag: (text: String) -> Unit) {
    //checking hashtag text from begin
    val indexHashTag = indexOf("#")
    // If the first '#' is at or after the cursor, there is no hashtag text before the cursor to
    // search.
    if (indexHashTag >= startSelection) {
        onSearchHashTag("")
        return
    }
    if (trim().startsWith("#")) {
        // Takes the text from index 1 up to the cursor and removes all whitespace and '#'
        // characters. For example, "#summer dress" with cursor 7 gives "summer".
        val searchText = substring(1, startSelection).replace("\\s+|#+".toRegex(), "")
        if (searchText.trim().length > 99) {
            onSearchHashTag("")
        } else {
            onSearchHashTag(searchText.trim())
        }
    } else {
        onSearchHashTag("")
    }

}


/**
 * The time is in whole seconds, so the same string gives the same value throughout one second.
 */
fun String.getHashCodeState() = "${getCurrentTimeStamp()}$this".hashCode()

private fun getCurrentTimeStamp(): String {
    return (System.currentTimeMillis() / 1_000).toString()
}


/**
 * The caller must pass text that begins with the activity_item_aboutOutfit string. That prefix is
 * colored black and the rest colorGrayLight. With a null context, no spans are added.
 */
fun String.getNotificationOutfitSpannable(context: Context?): SpannableString {
    val spannable = SpannableString(this)
    context?.let {
        spannable.setSpan(TimeNotificationSpan(Color.BLACK), 0, it.getString(R.string.activity_item_aboutOutfit).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(TimeNotificationSpan(ContextCompat.getColor(it, R.color.colorGrayLight)), it.getString(R.string.activity_item_aboutOutfit).length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

/**
 * check socket closed
 */
fun String.isSocketClosed(): Boolean = contains("Socket") && contains("closed")

private fun String.getIndex(startIndex: Int, onIndexHashtag: (index: Int) -> Unit, onIndexMention: (index: Int) -> Unit) {
    if (startIndex < 0) {
        onIndexHashtag(-1)
        return
    }
    var index = startIndex
    while (index >= 0) {
        if (this[index] == ' ') {
            onIndexHashtag(-1)
            return
        }
        if (this[index] == '#' || this[index] == '@') {
            val text = substring(0, index)
            val spaceIndex = text.lastIndexOf(" ")
            // The slice runs from the last space before index, or from 0, up to index. It is used
            // only to see whether an '@' already appears earlier in this word.
            val subString = text.substring(spaceIndex.takeIf { it != -1 } ?: 0, index)
            if (!subString.contains('@')) {
                if (this[index] == '#') {
                    onIndexHashtag(index)
                    return
                }
            }
            if (this[index] == '@') {
                if (!subString.contains('@')) {
                    onIndexMention(index)
                    return
                } else {
                    // If the word already has an '@', the first '@' after the last space is
                    // reported instead. With no space, spaceIndex is -1, which indexOf treats as
                    // 0.
                    onIndexMention(this.indexOf('@', spaceIndex))
                    return
                }
            }
        }
        index --
        if (index == -1) {
            onIndexHashtag(-1)
        }
    }
}

/**
 * get text of the hashtag or mention that starts at the given position
 * @param pos position of hashtag or mention
 * @param begin position of last charactor texHash or textMention
 * @param regex regex the text must match, an empty regex accepts any text
 * @param length maximum length of the hashtag or mention
 * @return text of the hashtag or mention without its prefix, or empty
 */
private fun String.getTextHashTagOrMention(pos: Int, begin: Int, regex: Regex, length: Int): String {
    // The span length begin - pos includes the prefix character, so up to length characters may
    // follow it.
    return if (pos != -1 && begin > pos && begin - pos <= length + 1) {
        val result = substring(pos, begin).matches(regex)
        // An empty regex only matches empty input, so the explicit isEmpty check lets mentions
        // through without any pattern test.
        if (result || regex.toString().isEmpty()) {
            substring(pos + 1, begin)
        } else {
            ""
        }
    } else {
        ""
    }
}

/**
 * Returns the MD5 of the UTF-8 bytes as lowercase hex. BigInteger drops leading zeros, so the
 * result can be shorter than 32 characters. If MD5 is unavailable, the input is returned
 * unchanged.
 */
fun String.getFAMD5InstanceId(): String {
    var md5 = this
    try {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(this.toByteArray(Charset.forName("UTF-8")))
        md5 = BigInteger(1, digest.digest()).toString(16)
    } catch (e: NoSuchAlgorithmException) {
    }

    return md5
}

/**
 * Replaces every case-sensitive occurrence of oldUnitName; text without it is returned as is.
 */
fun String.replaceHeightRangeUnitName(oldUnitName: String, newUnitName: String): String {
    return this.replace(oldUnitName, newUnitName, false)
}
