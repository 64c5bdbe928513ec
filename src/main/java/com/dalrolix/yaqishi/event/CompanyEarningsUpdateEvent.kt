package com.dalrolix.yaqishi.event

// 公司提成收益（包含不同类型）更新
class CompanyEarningsUpdateEvent
