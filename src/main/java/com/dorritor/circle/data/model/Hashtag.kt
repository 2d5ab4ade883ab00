/*
 * Gson model of a hashtag and its post count, whose companion builds the hashtag-matching pattern
 * once. REGEX takes a character class from the "regex" remote config JSON, falls back to a
 * built-in class, and wraps it as "#(class+)".
 */
package com.dorritor.circle.data.model

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName as ApiField

data class Hashtag(

    @ApiField("hashtag")
    var hashtag: String?,
    @ApiField("post_count")
    var postCount: Long?
) {

    companion object {

        const val MAX_LENGTH = 99
        const val LIST_MAX_SIZE = 30

        /**
         * Computed on first access and then cached, so remote config values activated later do not
         * change it. For example, a class [a-z] gives "#([a-z]+)", which on "#sale now" matches
         * "#sale" with group 1 "sale". The "hashtag" entry must be a single regex unit such as a
         * bracketed class, because the appended "+" repeats only the last unit.
         */
        internal val REGEX: String by lazy {
            val regex: String
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val listRegex: java.util.HashMap<String, String> = java.util.HashMap()
            val jsonString = firebaseRemoteConfig.getString("regex")
            // An empty config string leaves the map empty, so the fallback class is used.
            if (jsonString.isNotEmpty()) {
                val listType =
                    TypeToken.getParameterized(
                        java.util.HashMap::class.java,
                        String::class.java,
                        String::class.java
                    ).type
                val gson = Gson()
                // The config value must be a JSON object of string to string, or Gson throws here
                // to whoever first reads REGEX; only the "hashtag" entry is used.
                listRegex.putAll(gson.fromJson(jsonString, listType))
            }
            // Fallback character class used when remote config provides no hashtag pattern
            regex = listRegex["hashtag"]
                ?: "[\uff21-\uff3a\uff41-\uff5aA-Za-z\u4e00-\u9fc60-9\uff10-\uff19\u3041-\u3096\u309d-\u309f\u30a1-\u30fa\u30fc-\u30ff\u31f0-\u31ff\uff66-\uff9d\u30fc_\u00c0\u00c2\u00c4\u00c8\u00c9\u00ca\u00cb\u00ce\u00cf\u00d4\u0152\u00d9\u00db\u00dc\u0178\u00e0\u00e2\u00e4\u00e8\u00e9\u00ea\u00eb\u00ee\u00ef\u00f4\u0153\u00f9\u00fb\u00fc\u00ff\u00cc\u00ec\u00d2\u00f2\u00d3\u00f3\u00d6\u00f6\u00df\u00c1\u00e1\u00cd\u00ed\u00d1\u00f1\u00da\u00fa\u00c5\u00e5\u0160\u0161\u017d\u017e\u00c6\u00e6\u00d8\u00f8\u0e3f\u00e7\u00c7\u1ea2\u1ea3\u00c3\u00e3\u1ea0\u1ea1\u0102\u0103\u1eae\u1eaf\u1eb0\u1eb1\u1eb2\u1eb3\u1eb4\u1eb5\u1eb6\u1eb7\u1ea4\u1ea5\u1ea6\u1ea7\u1ea8\u1ea9\u1eaa\u1eab\u1eac\u1ead\u0110\u0111\u1eba\u1ebb\u1ebc\u1ebd\u1eb8\u1eb9\u1ebe\u1ebf\u1ec0\u1ec1\u1ec2\u1ec3\u1ec4\u1ec5\u1ec6\u1ec7\u1ec8\u1ec9\u0128\u0129\u1eca\u1ecb\u1ece\u1ecf\u00d5\u00f5\u1ecc\u1ecd\u1ed0\u1ed1\u1ed2\u1ed3\u1ed4\u1ed5\u1ed6\u1ed7\u1ed8\u1ed9\u01a0\u01a1\u1eda\u1edb\u1edc\u1edd\u1ede\u1edf\u1ee0\u1ee1\u1ee2\u1ee3\u1ee6\u1ee7\u0168\u0169\u1ee4\u1ee5\u01af\u01b0\u1ee8\u1ee9\u1eea\u1eeb\u1eec\u1eed\u1eee\u1eef\u1ef0\u1ef1\u00dd\u00fd\u1ef2\u1ef3\u1ef6\u1ef7\u1ef8\u1ef9\u1ef4\u1ef5\\p{sc=Hangul}\\p{sc=Latin}\\p{sc=Thai}]"
            "#(" + regex + "+)"
        }
    }
}
