/*
 * Request body whose two user ids Gson maps to snake_case keys.
 */
package app.coupon.domain

import com.google.gson.annotations.SerializedName as ApiField

data class DropInsMigrationRequest(
    @ApiField("old_id_user_app") val oldUserId: Int,
    @ApiField("new_id_user_app") val newUserId: Int
)
