/*
 * Realm model for a draft, keyed by a random UUID string, with nullable text fields, a show flag
 * and epoch-millisecond timestamps.
 */
package com.dorritor.circle.architecture.data.db.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.UUID
import org.threeten.bp.Instant

/**
 * Kept open with every parameter defaulted so Realm can subclass it and create it without
 * arguments.
 */
open class Draft(
    @PrimaryKey
    var uuid: String = UUID.randomUUID().toString(),
    var userId: String? = null,
    var imageUrl: String? = null,
    var caption: String? = null,
    var detectItemResponse: String? = null,
    var itemDataList: String? = null,
    var outfitScreenState: String? = null,
    var createTime: Long = Instant.now().toEpochMilli(),
    var updateTime: Long = Instant.now().toEpochMilli(),
    var show: Boolean = false
) : RealmObject()
