package com.dalrolix.yaqishi.http

/**
 * 存储原生访问的H5网页链接
 */
object H5UrlAddress {
    // 用户协议
    const val USER_PROTOCOL = "https://h5.example/yqs/agreement.html"

    // 隐私政策
    const val PRIVACY_POLICY = "https://h5.example/yqs/privacypolicy.html"

    // 工信部备案部地址
    const val ICP_OFFICIAL_URL = "https://beian.miit.gov.cn/"

    // 推广码
    const val QR_CODE_JI_LI = "http://promo.example/jl.html"

    // 推广码2
    const val QR_CODE_JI_LI_2 = "http://promo.example/jl2.html"

    // 帮助中心
    const val HELP_1 = "https://h5.example/yqs/help.html"

    // 帮助中心2
    const val HELP_2 = "https://h5.example/yqs/help2.html"
}
