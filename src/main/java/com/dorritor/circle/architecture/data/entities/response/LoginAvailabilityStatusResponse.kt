/*
 * Holds the server's login availability flags, which Gson reads from a JSON object whose keys
 * match the @SerializedName values. Every property is a non-null Boolean, so callers can read each
 * flag directly without null checks.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

/**
 * Every JSON key matches its property name except uqplst, which is filled from key pljp. Kotlin
 * Boolean compiles to a primitive, so a key missing from the JSON leaves that flag false when Gson
 * builds the object.
 */
data class LoginAvailabilityStatusResponse(
    @SerializedName("instagram")
    val instagram: Boolean,
    @SerializedName("apple")
    val apple: Boolean,
    @SerializedName("guest")
    val guest: Boolean,
    @SerializedName("uqus")
    val uqus: Boolean,
    @SerializedName("uqjp")
    val uqjp: Boolean,
    @SerializedName("uqfr")
    val uqfr: Boolean,
    @SerializedName("uqgb")
    val uqgb: Boolean,
    @SerializedName("uqit")
    val uqit: Boolean,
    @SerializedName("uqde")
    val uqde: Boolean,
    @SerializedName("uqes")
    val uqes: Boolean,
    @SerializedName("uqdk")
    val uqdk: Boolean,
    @SerializedName("uqse")
    val uqse: Boolean,
    @SerializedName("pljp")
    val uqplst: Boolean,
    @SerializedName("uqph")
    val uqph: Boolean,
    @SerializedName("uqth")
    val uqth: Boolean,
    @SerializedName("uqsg")
    val uqsg: Boolean,
    @SerializedName("uqmy")
    val uqmy: Boolean,
    @SerializedName("uqca")
    val uqca: Boolean,
    @SerializedName("uqau")
    val uqau: Boolean,
    @SerializedName("uqtw")
    val uqtw: Boolean,
    @SerializedName("gutw")
    val gutw: Boolean,
    @SerializedName("guus")
    val guus: Boolean,
    @SerializedName("uqid")
    val uqid: Boolean,
    @SerializedName("uqin")
    val uqin: Boolean,
    @SerializedName("uqvn")
    val uqvn: Boolean,
    @SerializedName("uqhk")
    val uqhk: Boolean,
    @SerializedName("guhk")
    val guhk: Boolean,
    @SerializedName("uqkr")
    val uqkr: Boolean,
)
