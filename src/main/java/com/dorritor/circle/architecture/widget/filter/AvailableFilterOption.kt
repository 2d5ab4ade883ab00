package com.dorritor.circle.architecture.widget.filter

/**
 * 表示できるフィルタのオプション一覧
 */
enum class AvailableFilterOption {
    /** 性別 */
    GENDER_FILTER_OPTION,

    /** リージョン */
    REGION_FILTER_OPTION,

    /** 身長 */
    HEIGHT_FILTER_OPTION,

    /** ブランド */
    BRAND_FILTER_OPTION,

    /** トップス色 */
    TOP_COLOR_FILTER_OPTION,

    /** ボトムス色 */
    BOTTOM_COLOR_FILTER_OPTION,
}
