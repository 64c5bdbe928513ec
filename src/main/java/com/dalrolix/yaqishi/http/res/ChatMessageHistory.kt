package com.dalrolix.yaqishi.http.res

/**
 * One chat record. Per msg_type, text messages use msg_text and image messages use url.
 */
data class ChatMessageHistory(
	val id:String,//聊天记录ID',
    val from_id:String,// 消息发送人ID',
    val from_name:String,//消息发送人名称',
	val msg_ctime:Long,
	val msg_type:String,//消息类型，text：文本，image：图片',
	val from_platform:String,//ios:苹果系统,android:安卓系统,win:windows系统',
	val msgid:String,//私有化消息ID',
	val target_id:String,//消息接收人ID',
	val target_name:String,//消息接收人名称',
	val msg_text:String,//消息内容',
	val url:String,//图片路径',
    val unread:Int//消息未读数',
)
