/*
 * Holds one earnings bill line, with its order, business type, creation time and amount set
 * through the constructor. The body's money, status, phone and time fields have private setters
 * and sit outside the constructor, so equals, hashCode, copy and toString ignore them. They stay
 * null or 0 unless set some other way.
 */
package com.dalrolix.yaqishi.http.res

data class EarningsDetail(
    val id: String?, val order_code: String, val buss_type: Int,
    val create_time: Long, val bill_money: String
) {
    /**
     * A null or unlisted pay_status falls to the unknown label. For example, 1731 gives the
     * partial-payment label.
     */
    fun getPayStatusStr(): String = when (pay_status) {
        1730 -> "未付款"
        1731 -> "部分付款"
        1732 -> "全部付款"
        else -> "未知"
    }

    // 订单金额
    var order_money: String? = null
        private set

    // 产品费用
    var task_money: String? = null
        private set

    // 合计，不扣佣
    var diff_money: String? = null
        private set

    //合计，可提现
    var pay_succ_money: String? = null
        private set

    // 订单归属人
    var order_type: String? = null
        private set

    // 合计，扣佣
    var no_rebate_amount_total: String? = null
        private set

    // 返佣金额
    var commission: String? = null
        private set

    // 调价金额
    var regard_money: String? = null
        private set

    // 报备金额
    var reg_money: String? = null
        private set

    // 首次付款金额
    var first_order_money: String? = null
        private set

    // 订单付款状态,1730-未付款，1731-部分付款，1732-全部付款
    var pay_status: Int? = null
        private set

    // 客户电话
    var cust_mobile: String? = null
        private set

    // 下单时间
    var order_time: Long = 0
        /**
         * Defaults to 0 rather than null, so an unset time reads as 0.
         */
        private set

    // 配送费
    var delivery_money: String? = null
        private set

    // 原订单id
    var refund_order_code: String? = null
        private set

    // 退款时间
    var order_refund_time: Long = 0
        /**
         * Like order_time, this is 0 when unset.
         */
        private set
}
