package com.dalrolix.yaqishi.http.res

/**
 * is_force uses 1 for forced and 0 for optional; contents may be empty.
 */
data class VersionUpdateInfo(
    val version_name: String,//版本名
    val update_url: String,//下载路径地址（安卓地址）
    val is_force: Int,//是否强制更新1.强制更新 0.不强制更新
    val contents: List<VersionUpdateContent>//更新内容
)
