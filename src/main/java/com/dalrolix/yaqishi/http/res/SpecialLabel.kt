package com.dalrolix.yaqishi.http.res

/**
 * One option of the questionnaire's base-info configuration (BaseInfoConfig).
 */
data class SpecialLabel(
    val id: String,
    val name: String
)
