package com.dalrolix.yaqishi.event

/**
 * 牙科设备信息更新
 * @param type 更新的设备类型
 */
class DeviceUpdateEvent(val type: Int)
