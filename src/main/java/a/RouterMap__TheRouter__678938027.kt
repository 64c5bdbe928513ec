/*
 * Registers a fixed table of route paths with TheRouter. Each entry maps a slash-separated path
 * string to the fully qualified name of a screen class and a short Chinese description. Calling
 * init on an instance, or addRoute directly on the companion, passes each RouteItem to
 * com.therouter.router.addRouteItem one at a time, in the order listed. ROUTERMAP0 holds the same
 * entries again as a single JSON array string, adding an empty params object to each, so the table
 * exists both as calls and as text. The class keeps no state of its own: everything lives in the
 * companion or in whatever registry addRouteItem writes to.
 */
package a

import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem

/**
 * Implements IRouterMapAPT so the table can be reached through init. The class declares no fields,
 * and an instance only forwards to the companion's addRoute.
 */
class RouterMap__TheRouter__678938027 : IRouterMapAPT {

    /**
     * Keeping addRoute and the constants in the companion lets them be used without creating an
     * instance.
     */
    companion object {
        /**
         * Makes addRoute callable from Java as a static method on the class itself, not only
         * through its Companion object.
         */
        @JvmStatic
        fun addRoute() {
            // Each call builds one RouteItem from four positional strings that line up with the
            // path, className, action and description keys of the matching ROUTERMAP0 entry. The
            // path is the registration key, the class is named by a plain string, action is empty,
            // and the description here reads "task detail". Because the class name is a string
            // literal, the compiler does not check it. Renaming or moving the target class still
            // compiles, but leaves this entry and its JSON twin naming a class that no longer
            // exists.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/task_detail",
                    "com.dalrolix.yaqishi.ui.taskcenter.TaskDetailActivity",
                    "",
                    "任务详情"
                )
            )
            // Task center entry, the second of four in the taskcenter package. Its path differs
            // from the one above only in its last word, so confusing detail and center selects a
            // different but equally valid entry.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/task_center",
                    "com.dalrolix.yaqishi.ui.taskcenter.TaskCenterActivity",
                    "",
                    "任务中心"
                )
            )
            // Clinic task detail. It shares the dental_ prefix with the next entry, and both sit
            // in the same taskcenter package as the two entries above.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/dental_task_detail",
                    "com.dalrolix.yaqishi.ui.taskcenter.DentalTaskDetailActivity",
                    "",
                    "诊所任务详情"
                )
            )
            // Clinic task list. The path ends in _list while the class name drops that word, so
            // the path cannot be derived from the class name and has to be looked up here.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/dental_task_list",
                    "com.dalrolix.yaqishi.ui.taskcenter.DentalTaskActivity",
                    "",
                    "诊所任务"
                )
            )
            // Salesman list, the first of three entries in the salesman package.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/salesman_list",
                    "com.dalrolix.yaqishi.ui.salesman.SalesmanListActivity",
                    "",
                    "业务员列表"
                )
            )
            // Salesman information page.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/salesman_info",
                    "com.dalrolix.yaqishi.ui.salesman.SalesmanInfoActivity",
                    "",
                    "业务员信息"
                )
            )
            // Add-salesman page. Its path puts the verb first, unlike the noun-first list and info
            // paths above, which matters when searching for salesman paths by pattern.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/add_salesman",
                    "com.dalrolix.yaqishi.ui.salesman.AddSalesmanActivity",
                    "",
                    "添加业务员"
                )
            )
            // Questionnaire entry. Its path is also the leading segment of the six questionnaire/
            // paths that follow, but each of those is a separate, complete key. Registering this
            // one does not register the others.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/questionnaire",
                    "com.dalrolix.yaqishi.ui.questionnaire.QuestionnaireActivity",
                    "",
                    "调查问卷"
                )
            )
            // The questionnaire's "other" section, the first of the nested paths under the
            // questionnaire segment.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/questionnaire/other",
                    "com.dalrolix.yaqishi.ui.questionnaire.OtherFragment",
                    "",
                    "其他"
                )
            )
            // Device records, large or small. The parentheses and slash appear only in the
            // description; the path itself contains neither.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/questionnaire/device",
                    "com.dalrolix.yaqishi.ui.questionnaire.DeviceFragment",
                    "",
                    "设备记录(大型/小型)"
                )
            )
            // Add-device entry. It stays under the questionnaire segment even though its class
            // name ends in Activity, while the neighbouring entries end in Fragment.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/questionnaire/create_device",
                    "com.dalrolix.yaqishi.ui.questionnaire.CreateDeviceActivity",
                    "",
                    "新增设备"
                )
            )
            // Cooperation status section of the questionnaire.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/questionnaire/cooperate",
                    "com.dalrolix.yaqishi.ui.questionnaire.CooperateFragment",
                    "",
                    "合作情况"
                )
            )
            // Business situation section of the questionnaire.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/questionnaire/business_information",
                    "com.dalrolix.yaqishi.ui.questionnaire.BusinessInformationFragment",
                    "",
                    "经营情况"
                )
            )
            // Basic information section, the last of the six questionnaire/ sub-paths, each
            // registered as an independent item.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/questionnaire/base_information",
                    "com.dalrolix.yaqishi.ui.questionnaire.BaseInformationFragment",
                    "",
                    "基础信息"
                )
            )
            // Message list. The path says message_list while the class name says ConversationList,
            // so neither name can be inferred from the other.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/message_list",
                    "com.dalrolix.yaqishi.ui.message.ConversationListActivity",
                    "",
                    "消息列表"
                )
            )
            // Chat entry, the second of two in the message package.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/chat",
                    "com.dalrolix.yaqishi.ui.message.ChatActivity",
                    "",
                    "聊天"
                )
            )
            // Product subscription, the first of six entries in the me package.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/product_subscribe",
                    "com.dalrolix.yaqishi.ui.me.ProductSubscribeActivity",
                    "",
                    "产品订阅"
                )
            )
            // Personal information page.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/personal_info",
                    "com.dalrolix.yaqishi.ui.me.PersonalInfoActivity",
                    "",
                    "个人信息"
                )
            )
            // The description calls this "my promotion code", while the path and class name both
            // call it a QR code.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/my_qrcode",
                    "com.dalrolix.yaqishi.ui.me.MyQRCodeActivity",
                    "",
                    "我的推广码"
                )
            )
            // Change-password page.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/modify_password",
                    "com.dalrolix.yaqishi.ui.me.ModifyPasswordActivity",
                    "",
                    "修改密码"
                )
            )
            // Greeting-phrase setting.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/greeting_language_setting",
                    "com.dalrolix.yaqishi.ui.me.GreetingLanguageSettingActivity",
                    "",
                    "招呼语设置"
                )
            )
            // Account cancellation, the last of the six me entries.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/destroy_account",
                    "com.dalrolix.yaqishi.ui.me.DestroyAccountActivity",
                    "",
                    "注销账号"
                )
            )
            // Browsing history for subscribed products. Its class sits in the map package even
            // though its path has no map wording.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/subscribe_product_view_history",
                    "com.dalrolix.yaqishi.ui.map.SubscribeProductViewHistoryActivity",
                    "",
                    "订阅产品浏览记录"
                )
            )
            // Pick a place on the map.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/select_map_address",
                    "com.dalrolix.yaqishi.ui.map.SelectMapAddressActivity",
                    "",
                    "选择地图上地点"
                )
            )
            // Main page. Its path is the shortest in the table, and its class lives in the map
            // package.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/main",
                    "com.dalrolix.yaqishi.ui.map.MainActivity",
                    "",
                    "主页面"
                )
            )
            // New-order list, the first of three entries in the grades package.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/new_order_list",
                    "com.dalrolix.yaqishi.ui.grades.NewOrderListActivity",
                    "",
                    "新增订单列表"
                )
            )
            // New-customer list.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/new_customer_list",
                    "com.dalrolix.yaqishi.ui.grades.NewCustomerListActivity",
                    "",
                    "新增客户列表"
                )
            )
            // "My performance" page; the path and package call it grades.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/my_grades",
                    "com.dalrolix.yaqishi.ui.grades.MyGradesActivity",
                    "",
                    "我的业绩"
                )
            )
            // Repair order, the only entry in the fixorder package.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/fix_order",
                    "com.dalrolix.yaqishi.ui.fixorder.FixOrderActivity",
                    "",
                    "维修订单"
                )
            )
            // Earnings page for the salesman role. Compare my_earnings_company below, which
            // registers a different class in the company sub-package for the main account, so the
            // path suffix is what picks the role.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/my_earnings_salesman",
                    "com.dalrolix.yaqishi.ui.earnings.salesman.SalesmanEarningsActivity",
                    "",
                    "我的收益-业务员"
                )
            )
            // Salesman performance write-off details, the first of five entries in the earnings
            // company sub-package. This path is the next entry's path plus _record, so both
            // strings must stay exact to remain distinct.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/salesman_grades_verification_record",
                    "com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesVerificationRecordActivity",
                    "",
                    "业务员业绩核销明细"
                )
            )
            // Salesman performance write-off.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/salesman_grades_verification",
                    "com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesVerificationActivity",
                    "",
                    "业务员业绩核销"
                )
            )
            // Salesman performance list.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/salesman_grades_list",
                    "com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesListActivity",
                    "",
                    "业务员业绩列表"
                )
            )
            // Performance detail for a single salesman.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/salesman_grades_detail",
                    "com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesDetailActivity",
                    "",
                    "业务员的业绩详情"
                )
            )
            // Earnings page for the main account, the counterpart of the salesman earnings entry
            // above.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/my_earnings_company",
                    "com.dalrolix.yaqishi.ui.earnings.company.CompanyEarningsActivity",
                    "",
                    "我的收益-主账号"
                )
            )
            // Earnings detail. Unlike the two role-specific earnings paths, it uses a my_earnings/
            // slash segment, and its class sits directly in the earnings package rather than in
            // either sub-package.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/my_earnings/earnings_detail",
                    "com.dalrolix.yaqishi.ui.earnings.EarningDetailActivity",
                    "",
                    "收益详情"
                )
            )
            // Select-salesman page, the first of sixteen entries in the customer package, the
            // largest group in this table.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/select_salesman",
                    "com.dalrolix.yaqishi.ui.customer.SelectSalesmanActivity",
                    "",
                    "选择业务员"
                )
            )
            // Select-product page.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/select_product",
                    "com.dalrolix.yaqishi.ui.customer.SelectProductActivity",
                    "",
                    "选择商品"
                )
            )
            // Order detail. The path carries a customer_ prefix that the class name lacks.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/customer_order_detail",
                    "com.dalrolix.yaqishi.ui.customer.OrderDetailActivity",
                    "",
                    "订单详情"
                )
            )
            // Order logistics information.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/order_delivery",
                    "com.dalrolix.yaqishi.ui.customer.OrderDeliveryActivity",
                    "",
                    "订单物流信息"
                )
            )
            // Negotiated-price settings. create_negotiate further down is a separate entry for
            // adding a new negotiated price.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/negotiate_price",
                    "com.dalrolix.yaqishi.ui.customer.NegotiatePriceActivity",
                    "",
                    "议价设置"
                )
            )
            // Gift-coupon page.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/gift_coupon",
                    "com.dalrolix.yaqishi.ui.customer.GiftCouponActivity",
                    "",
                    "赠送优惠券"
                )
            )
            // Customer order list.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/customer_order_list",
                    "com.dalrolix.yaqishi.ui.customer.CustomerOrderListActivity",
                    "",
                    "客户订单列表"
                )
            )
            // Customer list.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/customer_list",
                    "com.dalrolix.yaqishi.ui.customer.CustomerListActivity",
                    "",
                    "客户列表"
                )
            )
            // Customer detail. The path says info while the description says detail.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/customer_info",
                    "com.dalrolix.yaqishi.ui.customer.CustomerInfoActivity",
                    "",
                    "客户详情"
                )
            )
            // Customer shopping-cart list.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/customer_cart_list",
                    "com.dalrolix.yaqishi.ui.customer.CustomerCartListActivity",
                    "",
                    "客户购物车列表"
                )
            )
            // Membership verification records. The path uses vip, while the class name uses Auth
            // without it.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/customer_vip_auth_record",
                    "com.dalrolix.yaqishi.ui.customer.CustomerAuthRecordActivity",
                    "",
                    "会员认证记录"
                )
            )
            // Membership verification.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/customer_vip_auth",
                    "com.dalrolix.yaqishi.ui.customer.CustomerAuthActivity",
                    "",
                    "会员认证"
                )
            )
            // Add a negotiated price.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/create_negotiate",
                    "com.dalrolix.yaqishi.ui.customer.CreateNegotiateActivity",
                    "",
                    "新增议价"
                )
            )
            // Bind a customer.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/bind_customer",
                    "com.dalrolix.yaqishi.ui.customer.BindCustomerActivity",
                    "",
                    "绑定客户"
                )
            )
            // Reassign a customer.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/adjust_customer",
                    "com.dalrolix.yaqishi.ui.customer.AdjustCustomerActivity",
                    "",
                    "调配客户"
                )
            )
            // Add a customer, the last of the sixteen customer entries.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/add_customer",
                    "com.dalrolix.yaqishi.ui.customer.AddCustomerActivity",
                    "",
                    "新增客户"
                )
            )
            // WebView page, the first of two entries in the common package.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/web",
                    "com.dalrolix.yaqishi.ui.common.WebViewActivity",
                    "",
                    "WebView页面"
                )
            )
            // Settings page.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/setting",
                    "com.dalrolix.yaqishi.ui.common.SettingActivity",
                    "",
                    "设置"
                )
            )
            // Login, the only entry in the account package.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/login",
                    "com.dalrolix.yaqishi.ui.account.LoginActivity",
                    "",
                    "登录"
                )
            )
            // Clinic visit log. The path has no dental wording, though the class name does.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/access_log",
                    "com.dalrolix.yaqishi.ui.accesslog.DentalAccessLogActivity",
                    "",
                    "诊所拜访日志"
                )
            )
            // Create a visit log, the last call. An entry added after it should also be added at
            // the end of ROUTERMAP0 so both lists keep the same entries in the same order.
            com.therouter.router.addRouteItem(
                RouteItem(
                    "yaqishi/create_access_log",
                    "com.dalrolix.yaqishi.ui.accesslog.CreateAccessLogActivity",
                    "",
                    "创建拜访日志"
                )
            )
        }

        /**
         * 模块文件下的全部路由条目
         */
        const val ROUTERMAP0 = "[{\"path\":\"yaqishi/task_detail\",\"className\":\"com.dalrolix.yaqishi.ui.taskcenter.TaskDetailActivity\",\"action\":\"\",\"description\":\"任务详情\",\"params\":{}},{\"path\":\"yaqishi/task_center\",\"className\":\"com.dalrolix.yaqishi.ui.taskcenter.TaskCenterActivity\",\"action\":\"\",\"description\":\"任务中心\",\"params\":{}},{\"path\":\"yaqishi/dental_task_detail\",\"className\":\"com.dalrolix.yaqishi.ui.taskcenter.DentalTaskDetailActivity\",\"action\":\"\",\"description\":\"诊所任务详情\",\"params\":{}},{\"path\":\"yaqishi/dental_task_list\",\"className\":\"com.dalrolix.yaqishi.ui.taskcenter.DentalTaskActivity\",\"action\":\"\",\"description\":\"诊所任务\",\"params\":{}},{\"path\":\"yaqishi/salesman_list\",\"className\":\"com.dalrolix.yaqishi.ui.salesman.SalesmanListActivity\",\"action\":\"\",\"description\":\"业务员列表\",\"params\":{}},{\"path\":\"yaqishi/salesman_info\",\"className\":\"com.dalrolix.yaqishi.ui.salesman.SalesmanInfoActivity\",\"action\":\"\",\"description\":\"业务员信息\",\"params\":{}},{\"path\":\"yaqishi/add_salesman\",\"className\":\"com.dalrolix.yaqishi.ui.salesman.AddSalesmanActivity\",\"action\":\"\",\"description\":\"添加业务员\",\"params\":{}},{\"path\":\"yaqishi/questionnaire\",\"className\":\"com.dalrolix.yaqishi.ui.questionnaire.QuestionnaireActivity\",\"action\":\"\",\"description\":\"调查问卷\",\"params\":{}},{\"path\":\"yaqishi/questionnaire/other\",\"className\":\"com.dalrolix.yaqishi.ui.questionnaire.OtherFragment\",\"action\":\"\",\"description\":\"其他\",\"params\":{}},{\"path\":\"yaqishi/questionnaire/device\",\"className\":\"com.dalrolix.yaqishi.ui.questionnaire.DeviceFragment\",\"action\":\"\",\"description\":\"设备记录(大型/小型)\",\"params\":{}},{\"path\":\"yaqishi/questionnaire/create_device\",\"className\":\"com.dalrolix.yaqishi.ui.questionnaire.CreateDeviceActivity\",\"action\":\"\",\"description\":\"新增设备\",\"params\":{}},{\"path\":\"yaqishi/questionnaire/cooperate\",\"className\":\"com.dalrolix.yaqishi.ui.questionnaire.CooperateFragment\",\"action\":\"\",\"description\":\"合作情况\",\"params\":{}},{\"path\":\"yaqishi/questionnaire/business_information\",\"className\":\"com.dalrolix.yaqishi.ui.questionnaire.BusinessInformationFragment\",\"action\":\"\",\"description\":\"经营情况\",\"params\":{}},{\"path\":\"yaqishi/questionnaire/base_information\",\"className\":\"com.dalrolix.yaqishi.ui.questionnaire.BaseInformationFragment\",\"action\":\"\",\"description\":\"基础信息\",\"params\":{}},{\"path\":\"yaqishi/message_list\",\"className\":\"com.dalrolix.yaqishi.ui.message.ConversationListActivity\",\"action\":\"\",\"description\":\"消息列表\",\"params\":{}},{\"path\":\"yaqishi/chat\",\"className\":\"com.dalrolix.yaqishi.ui.message.ChatActivity\",\"action\":\"\",\"description\":\"聊天\",\"params\":{}},{\"path\":\"yaqishi/product_subscribe\",\"className\":\"com.dalrolix.yaqishi.ui.me.ProductSubscribeActivity\",\"action\":\"\",\"description\":\"产品订阅\",\"params\":{}},{\"path\":\"yaqishi/personal_info\",\"className\":\"com.dalrolix.yaqishi.ui.me.PersonalInfoActivity\",\"action\":\"\",\"description\":\"个人信息\",\"params\":{}},{\"path\":\"yaqishi/my_qrcode\",\"className\":\"com.dalrolix.yaqishi.ui.me.MyQRCodeActivity\",\"action\":\"\",\"description\":\"我的推广码\",\"params\":{}},{\"path\":\"yaqishi/modify_password\",\"className\":\"com.dalrolix.yaqishi.ui.me.ModifyPasswordActivity\",\"action\":\"\",\"description\":\"修改密码\",\"params\":{}},{\"path\":\"yaqishi/greeting_language_setting\",\"className\":\"com.dalrolix.yaqishi.ui.me.GreetingLanguageSettingActivity\",\"action\":\"\",\"description\":\"招呼语设置\",\"params\":{}},{\"path\":\"yaqishi/destroy_account\",\"className\":\"com.dalrolix.yaqishi.ui.me.DestroyAccountActivity\",\"action\":\"\",\"description\":\"注销账号\",\"params\":{}},{\"path\":\"yaqishi/subscribe_product_view_history\",\"className\":\"com.dalrolix.yaqishi.ui.map.SubscribeProductViewHistoryActivity\",\"action\":\"\",\"description\":\"订阅产品浏览记录\",\"params\":{}},{\"path\":\"yaqishi/select_map_address\",\"className\":\"com.dalrolix.yaqishi.ui.map.SelectMapAddressActivity\",\"action\":\"\",\"description\":\"选择地图上地点\",\"params\":{}},{\"path\":\"yaqishi/main\",\"className\":\"com.dalrolix.yaqishi.ui.map.MainActivity\",\"action\":\"\",\"description\":\"主页面\",\"params\":{}},{\"path\":\"yaqishi/new_order_list\",\"className\":\"com.dalrolix.yaqishi.ui.grades.NewOrderListActivity\",\"action\":\"\",\"description\":\"新增订单列表\",\"params\":{}},{\"path\":\"yaqishi/new_customer_list\",\"className\":\"com.dalrolix.yaqishi.ui.grades.NewCustomerListActivity\",\"action\":\"\",\"description\":\"新增客户列表\",\"params\":{}},{\"path\":\"yaqishi/my_grades\",\"className\":\"com.dalrolix.yaqishi.ui.grades.MyGradesActivity\",\"action\":\"\",\"description\":\"我的业绩\",\"params\":{}},{\"path\":\"yaqishi/fix_order\",\"className\":\"com.dalrolix.yaqishi.ui.fixorder.FixOrderActivity\",\"action\":\"\",\"description\":\"维修订单\",\"params\":{}},{\"path\":\"yaqishi/my_earnings_salesman\",\"className\":\"com.dalrolix.yaqishi.ui.earnings.salesman.SalesmanEarningsActivity\",\"action\":\"\",\"description\":\"我的收益-业务员\",\"params\":{}},{\"path\":\"yaqishi/salesman_grades_verification_record\",\"className\":\"com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesVerificationRecordActivity\",\"action\":\"\",\"description\":\"业务员业绩核销明细\",\"params\":{}},{\"path\":\"yaqishi/salesman_grades_verification\",\"className\":\"com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesVerificationActivity\",\"action\":\"\",\"description\":\"业务员业绩核销\",\"params\":{}},{\"path\":\"yaqishi/salesman_grades_list\",\"className\":\"com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesListActivity\",\"action\":\"\",\"description\":\"业务员业绩列表\",\"params\":{}},{\"path\":\"yaqishi/salesman_grades_detail\",\"className\":\"com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesDetailActivity\",\"action\":\"\",\"description\":\"业务员的业绩详情\",\"params\":{}},{\"path\":\"yaqishi/my_earnings_company\",\"className\":\"com.dalrolix.yaqishi.ui.earnings.company.CompanyEarningsActivity\",\"action\":\"\",\"description\":\"我的收益-主账号\",\"params\":{}},{\"path\":\"yaqishi/my_earnings/earnings_detail\",\"className\":\"com.dalrolix.yaqishi.ui.earnings.EarningDetailActivity\",\"action\":\"\",\"description\":\"收益详情\",\"params\":{}},{\"path\":\"yaqishi/select_salesman\",\"className\":\"com.dalrolix.yaqishi.ui.customer.SelectSalesmanActivity\",\"action\":\"\",\"description\":\"选择业务员\",\"params\":{}},{\"path\":\"yaqishi/select_product\",\"className\":\"com.dalrolix.yaqishi.ui.customer.SelectProductActivity\",\"action\":\"\",\"description\":\"选择商品\",\"params\":{}},{\"path\":\"yaqishi/customer_order_detail\",\"className\":\"com.dalrolix.yaqishi.ui.customer.OrderDetailActivity\",\"action\":\"\",\"description\":\"订单详情\",\"params\":{}},{\"path\":\"yaqishi/order_delivery\",\"className\":\"com.dalrolix.yaqishi.ui.customer.OrderDeliveryActivity\",\"action\":\"\",\"description\":\"订单物流信息\",\"params\":{}},{\"path\":\"yaqishi/negotiate_price\",\"className\":\"com.dalrolix.yaqishi.ui.customer.NegotiatePriceActivity\",\"action\":\"\",\"description\":\"议价设置\",\"params\":{}},{\"path\":\"yaqishi/gift_coupon\",\"className\":\"com.dalrolix.yaqishi.ui.customer.GiftCouponActivity\",\"action\":\"\",\"description\":\"赠送优惠券\",\"params\":{}},{\"path\":\"yaqishi/customer_order_list\",\"className\":\"com.dalrolix.yaqishi.ui.customer.CustomerOrderListActivity\",\"action\":\"\",\"description\":\"客户订单列表\",\"params\":{}},{\"path\":\"yaqishi/customer_list\",\"className\":\"com.dalrolix.yaqishi.ui.customer.CustomerListActivity\",\"action\":\"\",\"description\":\"客户列表\",\"params\":{}},{\"path\":\"yaqishi/customer_info\",\"className\":\"com.dalrolix.yaqishi.ui.customer.CustomerInfoActivity\",\"action\":\"\",\"description\":\"客户详情\",\"params\":{}},{\"path\":\"yaqishi/customer_cart_list\",\"className\":\"com.dalrolix.yaqishi.ui.customer.CustomerCartListActivity\",\"action\":\"\",\"description\":\"客户购物车列表\",\"params\":{}},{\"path\":\"yaqishi/customer_vip_auth_record\",\"className\":\"com.dalrolix.yaqishi.ui.customer.CustomerAuthRecordActivity\",\"action\":\"\",\"description\":\"会员认证记录\",\"params\":{}},{\"path\":\"yaqishi/customer_vip_auth\",\"className\":\"com.dalrolix.yaqishi.ui.customer.CustomerAuthActivity\",\"action\":\"\",\"description\":\"会员认证\",\"params\":{}},{\"path\":\"yaqishi/create_negotiate\",\"className\":\"com.dalrolix.yaqishi.ui.customer.CreateNegotiateActivity\",\"action\":\"\",\"description\":\"新增议价\",\"params\":{}},{\"path\":\"yaqishi/bind_customer\",\"className\":\"com.dalrolix.yaqishi.ui.customer.BindCustomerActivity\",\"action\":\"\",\"description\":\"绑定客户\",\"params\":{}},{\"path\":\"yaqishi/adjust_customer\",\"className\":\"com.dalrolix.yaqishi.ui.customer.AdjustCustomerActivity\",\"action\":\"\",\"description\":\"调配客户\",\"params\":{}},{\"path\":\"yaqishi/add_customer\",\"className\":\"com.dalrolix.yaqishi.ui.customer.AddCustomerActivity\",\"action\":\"\",\"description\":\"新增客户\",\"params\":{}},{\"path\":\"yaqishi/web\",\"className\":\"com.dalrolix.yaqishi.ui.common.WebViewActivity\",\"action\":\"\",\"description\":\"WebView页面\",\"params\":{}},{\"path\":\"yaqishi/setting\",\"className\":\"com.dalrolix.yaqishi.ui.common.SettingActivity\",\"action\":\"\",\"description\":\"设置\",\"params\":{}},{\"path\":\"yaqishi/login\",\"className\":\"com.dalrolix.yaqishi.ui.account.LoginActivity\",\"action\":\"\",\"description\":\"登录\",\"params\":{}},{\"path\":\"yaqishi/access_log\",\"className\":\"com.dalrolix.yaqishi.ui.accesslog.DentalAccessLogActivity\",\"action\":\"\",\"description\":\"诊所拜访日志\",\"params\":{}},{\"path\":\"yaqishi/create_access_log\",\"className\":\"com.dalrolix.yaqishi.ui.accesslog.CreateAccessLogActivity\",\"action\":\"\",\"description\":\"创建拜访日志\",\"params\":{}}]"

        /**
         * COUNT is a const val, so Kotlin and Java callers get its value inlined at compile time.
         * Changing it only takes effect in code recompiled against this class.
         */
        const val COUNT = 1

        /**
         * Also a const, inlined the same way. This tag and THEROUTER_APT_VERSION below both carry
         * the version string 1.3.0, so changing one without the other leaves them disagreeing.
         */
        const val TAG = "Created by routeruser, and KSP Version is 1.3.0."

        /**
         * TheRouter版本
         */
        const val THEROUTER_APT_VERSION = "1.3.0"
    }

    /**
     * The IRouterMapAPT entry point. It only calls addRoute, so each call to init passes every
     * entry to addRouteItem again, and what repeated adds do is up to that function.
     */
    override fun init() {
        // Delegating to the companion keeps a single registration list that works both through an
        // instance and statically.
        addRoute()
    }
}
