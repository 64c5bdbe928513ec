/*
 * Collects the route path strings that pages register under and that navigation calls target, one
 * constant per page. Every value starts with "yaqishi/", and the questionnaire pages plus their
 * device editor sit one level deeper under "yaqishi/questionnaire/". The constants are read by
 * @Route annotations on activities, such as CREATE_ACCESS_LOG on the screen that records a clinic
 * visit. A page and the code that opens it meet only through the same string from here, so this
 * object is the single place where both sides must agree.
 */
package com.dalrolix.yaqishi.ui

object RoutePath {

    /**
     * 主页
     */
    const val MAIN = "yaqishi/main"

    /**
     * 登录
     */
    const val LOGIN = "yaqishi/login"

    /**
     * 注销账号
     */
    const val DESTROY_ACCOUNT = "yaqishi/destroy_account"

    /**
     * 设置
     */
    const val SETTING = "yaqishi/setting"

    /**
     * 问卷调查
     */
    const val QUESTIONNAIRE = "yaqishi/questionnaire"

    /**
     * 合作关系
     */
    const val FRAGMENT_QUESTIONNAIRE_COOPERATE = "yaqishi/questionnaire/cooperate"

    /**
     * 基础信息
     */
    const val FRAGMENT_QUESTIONNAIRE_BASE_INFORMATION = "yaqishi/questionnaire/base_information"

    /**
     * 设备
     */
    const val FRAGMENT_QUESTIONNAIRE_DEVICE = "yaqishi/questionnaire/device"

    /**
     * 设备信息编辑
     */
    const val CREATE_DEVICE = "yaqishi/questionnaire/create_device"

    /**
     * 经营信息
     */
    const val FRAGMENT_QUESTIONNAIRE_BUSINESS_INFORMATION = "yaqishi/questionnaire/business_information"

    /**
     * 其他
     */
    const val FRAGMENT_QUESTIONNAIRE_OTHER = "yaqishi/questionnaire/other"

    /**
     * 个人信息
     */
    const val PERSONAL_INFO = "yaqishi/personal_info"

    /**
     * 我的等级
     */
    const val MY_GRADES = "yaqishi/my_grades"

    /**
     * 业务员申请等级验证
     */
    const val SALESMAN_GRADES_VERIFICATION = "yaqishi/salesman_grades_verification"

    /**
     * 业务员申请等级验证记录
     */
    const val SALESMAN_GRADES_VERIFICATION_RECORD = "yaqishi/salesman_grades_verification_record"

    /**
     * 业务员等级列表
     */
    const val SALESMAN_GRADES_LIST = "yaqishi/salesman_grades_list"

    /**
     * 业务员等级详情
     */
    const val SALESMAN_GRADES_DETAIL = "yaqishi/salesman_grades_detail"

    /**
     * 我的二维码
     */
    const val MY_QRCODE = "yaqishi/my_qrcode"

    /**
     * 添加客户
     */
    const val ADD_CUSTOMER = "yaqishi/add_customer"

    /**
     * 绑定客户
     */
    const val BIND_CUSTOMER = "yaqishi/bind_customer"

    /**
     * 客户列表
     */
    const val CUSTOMER_LIST = "yaqishi/customer_list"

    /**
     * 新客户列表
     */
    const val NEW_CUSTOMER_LIST = "yaqishi/new_customer_list"

    /**
     * 客户订单列表
     */
    const val CUSTOMER_ORDER_LIST = "yaqishi/customer_order_list"

    /**
     * 选择产品
     */
    const val SELECT_PRODUCT = "yaqishi/select_product"

    /**
     * 选择业务员
     */
    const val SELECT_SALESMAN = "yaqishi/select_salesman"

    /**
     * 客户购物车列表
     */
    const val CUSTOMER_CART_LIST = "yaqishi/customer_cart_list"

    /**
     * 新订单列表
     */
    const val NEW_ORDER_LIST = "yaqishi/new_order_list"

    /**
     * 客户VIP授权
     */
    const val CUSTOMER_VIP_AUTH = "yaqishi/customer_vip_auth"

    /**
     * 客户VIP授权记录
     */
    const val CUSTOMER_VIP_AUTH_RECORD = "yaqishi/customer_vip_auth_record"

    /**
     * 选择地图地址
     */
    const val SELECT_MAP_ADDRESS = "yaqishi/select_map_address"

    /**
     * 我的收益公司列表页面
     */
    const val MY_EARNINGS_COMPANY = "yaqishi/my_earnings_company"

    /**
     * 我的收益业务员列表页面
     */
    const val MY_EARNINGS_SALESMAN = "yaqishi/my_earnings_salesman"

    /**
     * 任务中心
     */
    const val TASK_CENTER = "yaqishi/task_center"

    /**
     * 收益详情
     */
    const val EARNINGS_DETAIL = "yaqishi/my_earnings/earnings_detail"

    /**
     * 业务员列表
     */
    const val SALESMAN_LIST = "yaqishi/salesman_list"

    /**
     * 添加业务员页
     */
    const val ADD_SALESMAN = "yaqishi/add_salesman"

    /**
     * 业务员详情页
     */
    const val SALESMAN_INFO = "yaqishi/salesman_info"

    /**
     * 客户订单详情
     */
    const val CUSTOMER_ORDER_DETAIL = "yaqishi/customer_order_detail"

    /**
     * 客户详情
     */
    const val CUSTOMER_INFO = "yaqishi/customer_info"

    /**
     * 客户订仓调整
     */
    const val ADJUST_CUSTOMER = "yaqishi/adjust_customer"

    /**
     * 订单发货
     */
    const val ORDER_DELIVERY = "yaqishi/order_delivery"

    /**
     * 订货单纠错
     */
    const val FIX_ORDER = "yaqishi/fix_order"

    /**
     * 大客户议价
     */
    const val NEGOTIATE_PRICE = "yaqishi/negotiate_price"

    /**
     * 设置问候语
     */
    const val GREETING_LANGUAGE_SETTING = "yaqishi/greeting_language_setting"

    /**
     * 创建拜访日志记录
     */
    const val CREATE_ACCESS_LOG = "yaqishi/create_access_log"

    /**
     * 牙医拜访日志列表
     */
    const val DENTAL_ACCESS_LOG = "yaqishi/access_log"

    /**
     * 赠送优惠券
     */
    const val GIFT_COUPON = "yaqishi/gift_coupon"

    /**
     * 发起议价
     */
    const val CREATE_NEGOTIATE = "yaqishi/create_negotiate"

    /**
     * 消息列表
     */
    const val MESSAGE_LIST = "yaqishi/message_list"

    /**
     * web
     */
    const val WEB = "yaqishi/web"

    /**
     * 牙医任务列表
     */
    const val DENTAL_TASK_LIST = "yaqishi/dental_task_list"

    /**
     * 牙医任务详情
     */
    const val DENTAL_TASK_DETAIL = "yaqishi/dental_task_detail"

    /**
     * 任务详情
     */
    const val TASK_DETAIL = "yaqishi/task_detail"

    /**
     * 订货商品浏览记录
     */
    const val SUBSCRIBE_PRODUCT_VIEW_HISTORY = "yaqishi/subscribe_product_view_history"

    /**
     * 特惠商品
     */
    const val PRODUCT_SUBSCRIBE = "yaqishi/product_subscribe"

    /**
     * 与客户会话
     */
    const val CHAT = "yaqishi/chat"

    /**
     * 修改密码
     */
    const val MODIFY_PASSWORD = "yaqishi/modify_password"
}
