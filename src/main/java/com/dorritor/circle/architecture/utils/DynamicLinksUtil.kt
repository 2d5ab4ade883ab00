package com.dorritor.circle.architecture.utils

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/**
 * A util class that generates Firebase dynamic short links
 */
object DynamicLinksUtil {

    /**
     * Generate the dynamic short link.
     *
     * @param params the string param helps create unique URL
     * @param success the success callback, return the dynamic short link URL as the param
     * @param failure the failure callback, receives the exception
     */
    fun generateDynamicLink(params: String, success: (String) -> Unit, failure: (Exception) -> Unit = {}) {
        // params is inserted into the path unescaped, so it must already be URL-safe.
        val renleriaUrl = "https://www.app-site.example/${params}"
        val shortLink = Uri.parse(renleriaUrl)
        // Asynchronous: exactly one of success or failure is invoked later, on the task's listener
        // thread.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(shortLink)
            .setDomainUriPrefix("https://share-link.example/")
            .setIosParameters(
                DynamicLink.IosParameters.Builder("com.example.app")
                    .setMinimumVersion("1.3.0")
                    .setFallbackUrl(Uri.parse("https://fallback-link.example/?pid=Share"))
                    .build()
            )
            .setAndroidParameters(
            DynamicLink.AndroidParameters.Builder("com.example.app")
                .setMinimumVersion(15422)
                .setFallbackUrl(Uri.parse("https://fallback-link.example/?pid=Share"))
                .build()
        )
        .buildShortDynamicLink()
        .addOnSuccessListener { shortDynamicLink ->
            success("${shortDynamicLink.shortLink}")
        }
        .addOnFailureListener {
            // The default failure callback does nothing, so errors are dropped unless a handler is
            // passed.
            failure(it)
        }
    }

}
