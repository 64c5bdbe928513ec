package com.dalrolix.yaqishi.http.res

/**
 * Property names stay snake_case to match the response fields. Only nickname and icon_url are var;
 * every other field is fixed after construction.
 */
data class UserInfo(
    //客户ID
    val id: String,
    //姓名
    val username: String?,
    //手机号
    val mobile: String,
    //用户类型(1、前台 2、后台)
    val cust_type: Int,//三端本端身份
    //真实姓名
    val real_name: String?,
    //昵称
    var nickname: String?,
    //显示名字(优先级:真实姓名、用户名、昵称)
    val show_name: String?,
    //是否开通余额支付(1:是 2:否)
    val open_pay_pwd: Int,
    //是否被验证
    val valid_mobile: String,
    //创建时间
    val create_time: String,
    //公司Id
    val cust_company_id: String?,
    //公司名称
    val cust_company_name: String?,
    //车辆数
    val cust_num: Int,
    //客户销售
    val sale_num: Int,
    //客户客服
    val service_num: Int,
    //头像(原始数据)
    val icon: String?,
    //图标(前缀域名+图标)
    var icon_url: String?,
    val isTG: Int,
    //0为用户无默认车辆,1为有默认车辆
    val is_default: Int
)
