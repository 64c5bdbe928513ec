package com.dalrolix.yaqishi.http.req

/**
 * The body of the profile update: the user's id, the avatar (stored path and URL) and the nickname.
 */
class ReqUpdateUserInfo {
    var id: String? = null //用户id
    var icon: String? = null //头像(原始数据)
    var icon_url: String? = null //头像地址
    var nickname: String? = null //昵称
}
