/*
 * Pairs each code's tittle string with an integer value; values repeat, so 3 belongs to both
 * OUTFIT_REPORT and ITEM_TIP_REPORT.
 */
package com.dorritor.circle.data.model

enum class CodeType(val tittle: String, val value: Int) {

    WITHDRAW("withdraw", 1),
    USER_REPORT("user_report", 2),
    OUTFIT_REPORT("outfit_report", 3),
    COMMENT_REPORT("comment_report", 4),
    ITEM_COMMENT_REPORT("item_comment_report", 5),
    ITEM_TIP_REPORT("tip", 3),
    ITEM_TIP_COMMENT("tip_comment", 4);
}
