package com.dalrolix.yaqishi.event

/**
 * 协商议价更新事件
 */
class NegotiatePriceUpdateEvent
