package com.dalrolix.yaqishi.event

// 开发记录更新
class AccessLogUpdateEvent
