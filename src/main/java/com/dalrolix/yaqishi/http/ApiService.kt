/*
 * Collects the backend endpoint paths as compile-time string constants in one stateless object,
 * grouped by divider comments into account, tasks and salesmen, customers and orders, performance
 * and messaging, questionnaire, customer onboarding and dental visits, app updates, membership and
 * coupons, and subscription and negotiated-price areas. Each path is relative with no leading
 * slash, while the host ends with a slash, so concatenating API_HOST with any path yields exactly
 * one separator between them. Nothing in the object performs a request or holds mutable state.
 * Server routes are matched literally, so the case and spelling of every segment must stay exactly
 * as written.
 */
package com.dalrolix.yaqishi.http

/**
 * Serves only as a namespace: a Kotlin object holding nothing but const vals, so each value is
 * inlined as a literal wherever it is used, and editing one takes effect only after the code that
 * refers to it is recompiled. From Java these constants appear as static fields, for example
 * ApiService.LOGIN, without going through INSTANCE.
 */
object ApiService {
    /**
     * Base address ending in a slash, while every path below omits a leading slash. For example,
     * API_HOST + LOGIN ends in .../service/api/login with a single slash before service. Dropping
     * this trailing slash, or adding a leading slash to a path, would give a missing or doubled
     * separator when the strings are concatenated. It must remain a const String for the other
     * constants to be used alongside it at compile time.
     */
    const val API_HOST: String = "https://api.example/"

    /* ------------------------------------------------------------------------------------------ */
    //登录
    const val LOGIN: String = "service/api/login"

    //获取验证码
    const val GET_VERIFY_CODE: String = "service/api/common/public/yzm/send"

    //修改密码
    const val MODIFY_PASSWORD: String = "service/api/cust/updatePwd"

    //获取用户信息
    const val GET_USER_INFO: String = "service/api/cust/infomation"

    //验证码登录
    const val LOGIN_BY_VERIFY_CODE: String = "service/api/dxLogin"

    //更新个人信息
    const val UPDATE_USER_INFO: String = "service/api/cust/update"

    /* ------------------------------------------------------------------------------------------ */
    //获取服务商任务列表
    const val GET_TASK_LIST: String = "service/api/yqstask/listTasksByStatus"

    //获取任务详情
    const val GET_TASK_DETAIL: String = "service/api/yqstask/listTaskInfoByTaskId"

    //获取任务状态数量
    const val GET_TASK_STATUS_COUNT: String = "service/api/yqstask/listTasksCount"

    //获取服务商任务牙科信息
    const val GET_TASK_DENTAL: String = "service/api/yqstask/listDentalsInfoByTaskId"

    //获取服务商全部可转发任务
    const val GET_ALL_TASK: String = "service/api/yqstask/listTasks"

    //获取牙科的任务列表
    const val DENTAL_TASK: String = "service/api/yqstask/listDentalTasksByDentalId"

    //修改业务员提成百分比
    const val MODIFY_SALESMAN_SHARE_RATE: String = "service/api/salesman/updateSalesmanRate"

    //上传图片
    const val UPLOAD_IMAGE: String = "service/api/common/image/uploadTmp"

    //获取业务员列表查询条件
    const val GET_SALESMAN_LIST_FOR_SELECT: String = "service/api/salesman/list"

    //获取业务员牙科区域城市列表数据
    const val GET_DENTAL_LIST: String = "service/api/yqsdental/list"

    //获取任务牙科所在城市列表
    const val GET_TASK_DENTAL_CITY_LIST: String = "service/api/yqstask/listDentalsParentNameByTaskId"

    //获取服务商牙科承接任务记录
    const val GET_DENTAL_TASK_RECORD: String = "service/api/yqstask/listLogsByTaskDentalId"

    //任务承接
    const val ACCEPT_TASK: String = "service/api/yqstask/autoReceiveTask"

    //注册业务员
    const val ADD_SALESMAN: String = "service/api/salesman/add"

    //获取已注册业务员信息
    const val GET_SALESMAN_INFO: String = "service/api/salesman/salesmaninfo"

    //获取已注册业务员列表
    const val GET_SALESMAN_LIST: String = "service/api/salesman/list_pager"

    //获取我的收益
    const val GET_MY_EARNINGS: String = "service/api/earn/get_earn"

    // 修改业务员名字
    const val MODIFY_SALESMAN_NAME: String = "service/api/salesman/updateSalesmanMark"

    //删除业务员
    const val DELETE_SALESMAN: String = "service/api/salesman/delete"
    // 牙科后续维护信息添加
    const val DEV_DENTAL: String = "service/api/yqsdental/addDentalDev"
    /* ------------------------------------------------------------------------------------------ */
    //获取客户列表
    const val GET_CUSTOMER_LIST: String = "service/api/cust/list_pager"

    //获取未关联业务员的客户列表
    const val CUSTOMER_LIST_FOR_ADJUST: String = "service/api/cust/allocate"

    //获取指定业务员客户列表
    const val GET_NEW_CUSTOMER_LIST: String = "service/api/query/searchmember"

    //获取客户下单记录
    const val GET_CUSTOMER_ORDER_LIST: String = "service/api/query/custorderlist_pager"

    //获取客户购物车列表
    const val GET_CUSTOMER_CART_LIST: String = "service/api/query/cartinfo"

    //获取业务员独有客户筛选等级
    const val GET_CUSTOMER_FILTER_LEVEL: String = "service/api/cust/get_partnerLevelType"

    //修改客户备注
    const val MODIFY_CUSTOMER_NICKNAME: String = "service/api/cust/updateMark"

    //获取客户信息
    const val GET_CUSTOMER_INFO: String = "service/api/cust/memberinfo"

    //修改客户商品可查看状态
    const val MODIFY_PRODUCT_BOOK_STATUS: String = "service/api/cust/updateCatalogue"

    //获取所有城市列表
    const val GET_CITY_LIST: String = "service/api/yqscity/list"

    //获取业务员订单列表
    const val GET_NEW_ORDER_LIST: String = "service/api/query/orderlist_pager"

    //获取未付款订单列表
    const val GET_WAIT_PAY_ORDER_LIST: String = "service/api/query/waitpayorderlist_pager"

    //获取客户服务列表
    const val GET_CUSTOMER_SERVICE_LIST: String = "service/api/jim/message/sellerCs"

    //获取订单详情
    const val GET_ORDER_DETAIL: String = "service/api/query/orderview"

    //获取订单物流进度列表
    const val GET_ORDER_DELIVERY_LOG: String = "service/api/query/getLogisticsListInfo"

    // 获取表情列表
    const val GET_EMOJIS: String = "service/api/jim/message/emojis"
    /* ------------------------------------------------------------------------------------------ */
    //获取我的业绩
    const val GET_MY_GRADES: String = "service/api/query/get_achievement"

    // 获取业绩图表数据
    const val GET_MY_GRADES_CHART_DATA: String = "service/api/query/last_fifteen_achievement"

    // 获取提成核实记录
    const val GET_SALESMAN_GRADES_VERIFICATION_RECORD: String = "service/api/earn/showVerficatDetailInfo"

    // 提成核实
    const val SALESMAN_GRADES_VERIFICATION: String = "service/api/earn/doverification"

    // 一键标记消息已读
    const val CLEAR_UNREAD_MESSAGE: String = "service/api/jim/message/oneKeyRead"

    // 获取未读消息数量
    const val GET_UNREAD_MESSAGE_COUNT: String = "service/api/jim/message/messageNum"

    // 获取历史消息
    const val GET_MESSAGE_HISTORY: String = "service/api/jim/message/listMsg"

    // 获取websocket登录参数
    const val GET_WEB_SOCKET_SIGN: String = "service/api/chat/getSign"

    // 获取客户的会话列表
    const val GET_CONVERSATION_LIST: String = "service/api/jim/message/conversation"
    /* ------------------------------------------------------------------------------------------ */
    //获取文件上传参数
    const val GET_FILE_UPLOAD_PARAMS: String = "service/api/questionnaire/getFileUpLoadInfo"

    //保存问卷综合评估数据
    const val SAVE_QUESTIONNAIRE_BASE_INFO: String = "service/api/questionnaire/saveBasicInfo"

    //获取综合评估
    const val GET_QUESTIONNAIRE_BASE_INFO: String = "service/api/questionnaire/getBasicInfo"

    //获取综合评估配置
    const val GET_QUESTIONNAIRE_BASE_INFO_CONFIG: String = "service/api/questionnaire/getConfigByByCategory"

    //获取问卷权限
    const val GET_QUESTIONNAIRE_PERMISSION: String = "service/api/questionnaire/isQuestionnairePermission"

    //初始化问卷
    const val INIT_INIT_QUESTIONNAIRE: String = "service/api/questionnaire/initQuestionnaire"

    //保存大仪器数据
    const val SAVE_BIG_DEVICE: String = "service/api/questionnaire/saveLargeDevice"

    //保存数字化仪器数据
    const val SAVE_SMALL_DEVICE: String = "service/api/questionnaire/saveSmallDevice"

    //获取大仪器
    const val GET_BIG_DEVICE: String = "service/api/questionnaire/getLargeDeviceInfo"

    //获取小仪器
    const val GET_SMALL_DEVICE: String = "service/api/questionnaire/getSmallDeviceInfo"

    //通过仪器或者耗材类型获取品牌
    const val GET_BRAND_BY_TYPE: String = "service/api/questionnaire/getBrandByTypeId"

    //获取大仪器品牌型号
    const val GET_BIG_DEVICE_INFO: String = "service/api/questionnaire/getLargeDeviceById"

    //获取数字化仪器品牌型号
    const val GET_SMALL_DEVICE_INFO: String = "service/api/questionnaire/getSmallDeviceById"

    //删除大仪器数据
    const val DELETE_BIG_DEVICE: String = "service/api/questionnaire/delLargeDevice"

    //删除数字化仪器数据
    const val DELETE_SMALL_DEVICE: String = "service/api/questionnaire/delSmallDevice"

    //获取合作情况
    const val GET_COOPERATE_SITUATION: String = "service/api/questionnaire/getCooperationSituation"

    //保存合作情况
    const val SAVE_COOPERATE_SITUATION: String = "service/api/questionnaire/saveCooperationSituation"

    //保存经营与管理情况
    const val SAVE_BUSINESS_INFORMATION: String = "service/api/questionnaire/saveOperation"

    //获取经营与管理
    const val GET_BUSINESS_INFORMATION: String = "service/api/questionnaire/getOperation"

    //保存其它
    const val SAVE_OTHER_INFO: String = "service/api/questionnaire/saveOther"

    //获取其它
    const val GET_OTHER_INFO: String = "service/api/questionnaire/getOther"
    /* ------------------------------------------------------------------------------------------ */
    //获取添加客户的短信验证码
    const val GET_VERIFY_CODE_FOR_ADD_CUSTOMER: String = "service/api/common/public/register/yzm/send"
    /**
     * Creates a customer under the cust prefix. The code-sending constant just above is a separate
     * route from GET_VERIFY_CODE, since it adds a register segment before yzm, so the two paths
     * cannot be swapped.
     */
    const val ADD_CUSTOMER: String = "service/api/cust/addmember"

    //获取图片验证码
    const val GET_IMAGE_VERIFY_CODE: String = "service/api/common/verification"
    /**
     * A third, distinct SMS-code route that inserts cust after yzm. GET_VERIFY_CODE has no extra
     * segment, and the add-customer sender puts register before yzm, so each constant must keep
     * pointing at its own route. By name it pairs with BIND_CUSTOMER on the next line.
     */
    const val GET_VERIFY_CODE_FOR_BIND_CUSTOMER: String = "service/api/common/public/yzm/cust/send"
    /**
     * Binding path under the cust prefix with the server segment dobind. Every code-sending path,
     * by contrast, sits under common/public.
     */
    const val BIND_CUSTOMER: String = "service/api/cust/dobind"

    //获取牙科拜访记录
    const val GET_DENTAL_ACCESS_LOG: String = "service/api/visit/getVisitLogs"

    //创建拜访牙科日志
    const val CREATE_ACCESS_LOG: String = "service/api/visit/addVisitLog"

    //开发牙科绑定钉坐标
    const val BIND_DENTAL: String = "service/api/geo/bind"
    /**
     * Shares the geo prefix with BIND_DENTAL above. The final segment is camel case and
     * case-sensitive, so it must be kept exactly as addDental.
     */
    const val ADD_DENTAL: String = "service/api/geo/addDental"
    /**
     * Also under the geo prefix; the segment is spelled unBind with a capital B and has to match
     * that way.
     */
    const val UNBIND_DENTAL: String = "service/api/geo/unBind"
    /**
     * Unlike the geo paths around it, this one sits under the yqsdental prefix, like DEV_DENTAL.
     * Their last segments use different word orders, addDentalDev versus addDevSecond, which are
     * easy to confuse when editing.
     */
    const val SECOND_DEV_DENTAL: String = "service/api/yqsdental/addDevSecond" //牙医二次拜访
    // 获取公司收益详情
    const val GET_COMPANY_EARNINGS: String = "service/api/earn/query_AmountInfo"
    // 获取业务员收益
    const val GET_SALESMAN_EARNINGS: String = "service/api/earn/query_SaleAmountInfo"
    // 导出至邮箱
    const val COMPANY_EARNINGS_EXPORT_TO_EMAIL: String = "service/api/earn/exportToEmail"
    // 收益明细（订单或提成）
    const val GET_EARNINGS_DETAIL: String = "service/api/earn/amountview"

    /* ------------------------------------------------------------------------------------------ */
    //获取版本更新接口
    const val CHECK_UPDATE: String = "service/api/common/yqsversion/list"

    //获取首页广告图
    const val GET_AD: String = "service/api/yqs/appAds/infoByPosition"
    /* ------------------------------------------------------------------------------------------ */
    //获取维修单列表
    const val GET_FIX_ORDER_LIST: String = "service/api/repair/order/list"

    //获取会员审核记录
    const val GET_CUSTOMER_VIP_AUTH_RECORD: String = "service/api/cust/auth/authRecords"

    //获取记录审核信息
    const val GET_CUSTOMER_VIP_AUTH_INFO: String = "service/api/cust/auth/info"

    //添加客户会员审核信息
    const val SUBMIT_VIP_AUTH: String = "service/api/cust/auth/authentication"

    //更新客户会员审核信息
    const val UPDATE_VIP_AUTH: String = "service/api/cust/auth/update"
    //获取单个客户可用代金卷
    const val GET_COUPON_LIST = "service/api/cust/voucher/list"
    /**
     * Like the constant above, this has no explicit type; Kotlin infers String from the literal,
     * and it is still a compile-time constant. The server calls the resource a voucher, and this
     * send path sits directly under cust, not under the cust/voucher prefix that the list path
     * uses.
     */
    const val GIFT_COUPON = "service/api/cust/sendVoucher" //赠送优惠卷
    /* ------------------------------------------------------------------------------------------ */
    // 获取呼叫问候语
    const val GET_GREETING_LANGUAGE: String = "service/api/yqscall/get_call"

    // 修改呼叫问候语
    const val MODIFY_GREETING_LANGUAGE: String = "service/api/yqscall/set_call"

    // 获取用户可以订阅的商品目录
    const val GET_PRODUCT_LIST_FOR_SUBSCRIBE = "service/api/yqs/product/list"

    // 订阅商品
    const val SUBSCRIBE_PRODUCT = "service/api/yqs/subscribe/product/add"

    // 取消订阅商品
    const val CANCEL_SUBSCRIBE_PRODUCT = "service/api/yqs/subscribe/product/delete"

    // 获取可订阅的活动列表
    const val GET_ACTIVITY_LIST_FOR_SUBSCRIBE = "service/api/yqs/subscribe/activity/list"

    // 订阅或取消订阅活动
    const val SUB_OR_CANCEL_SUB_ACTIVITY = "service/api/yqs/subscribe/activity/save"

    // 获取用户的公司产品浏览历史
    const val GET_PRODUCT_VIEW_HISTORY = "service/api/yqs/subscribe/product/views"

    // 获取业务员的协商议价列表
    const val GET_NEGOTIATE_PRICE_LIST = "service/api/cust/nego/list"

    // 保存协商议价
    const val SAVE_NEGOTIATE_PRICE = "service/api/cust/nego/save"

    // 删除协商议价
    const val DELETE_NEGOTIATE_PRICE = "service/api/cust/nego/delete"

    // 获取协商议价商品列表（可用的商品目录）
    const val GET_NEGOTIATE_PRICE_PRODUCT_LIST_FOR_SELECT = "service/api/cust/nego/product/list"
    /**
     * Carries no comment of its own. Despite the URL suffix in its name, it is a relative path
     * like every other value here, and API_HOST must be placed in front of it.
     */
    const val GET_MY_QR_CODE_URL = "service/api/cust/qrcode"
}
