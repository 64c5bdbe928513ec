package com.dalrolix.yaqishi.http.res

//    id	是	string	会话id
//    nick_name	是	string	名称
//    unread	是	integer	未读消息
//    avatar	是	string	头像
//    last_time	是	integer	最后发送时间
//    last_msg	是	string	最后发送的消息
//    name	是	string	intent表参数
//    mobile	是	string	intent表参数
//    remark_name	是	string	intent表参数
//    is_top	是	integer	是否置顶：1为置顶，0非置顶
data class ConversationTemp(
    val id: String,
    val nick_name: String,
    val unread: Int,
    val avatar: String,
    val last_time: Long,
    val last_msg: String,
    val name: String,
    val mobile: String,
    val remark_name: String,
    val is_top: Int
)
