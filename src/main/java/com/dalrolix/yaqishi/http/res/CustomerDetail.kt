package com.dalrolix.yaqishi.http.res

/**
 * Flags such as status, open_pay_pwd, is_salesman and is_commission are 0/1 Ints, not Booleans.
 * valid_mobile and nickname are deprecated, so read mobile instead of valid_mobile.
 */
data class CustomerDetail(
    val id: String,//客户id
    val username: String,//客户用户名
    val mobile: String,//客户手机号
    val password: String,// 密码
    val cust_type: Int,//客户类型
    val last_login_time: Long,//最后登录时间
    val last_login_ip: String,// 最后登录ip
    val create_time: Long,//客户创建时间
    val status: Int,//是否被禁用 0 被禁用 1正常
    val open_pay_pwd: Int,//是否已经设置支付密码  0 否 1 是
    @Deprecated("这个字段暂时没用")
    val valid_mobile: String,//手机号
    @Deprecated("更新了不起作用，不要用这个")
    val nickname: String,//客户昵称
    val cust_company_id: String,//客户所在公司 id
    val partner_level_id: String,//薪将等级id
    val partner_level_type: Int,//薪将等级分类
    val product_catalogue: Int,//产品目录
    val web_session_id: String,// 网页会话id
    val is_salesman: Int,//客户是否是薪将  0.否 1.是
    val is_commission: Int,//是否享受分润  0 否， 1是
    val reg_source: Int,//用户注册来源：1.薪将页 2.佣金页
    val seller_id: String,// 薪将的id
)
