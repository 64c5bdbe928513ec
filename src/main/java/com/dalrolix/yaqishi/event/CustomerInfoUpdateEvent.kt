package com.dalrolix.yaqishi.event

// 客户信息更新
class CustomerInfoUpdateEvent
