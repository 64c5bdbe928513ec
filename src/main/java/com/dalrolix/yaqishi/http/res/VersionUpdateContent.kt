/*
 * Holds one entry of update text; VersionUpdateInfo lists these in contents.
 */
package com.dalrolix.yaqishi.http.res

data class VersionUpdateContent(
    val version_content: String//更新内容
)
