/*
 * Gathers the string keys under which app values are kept on disk.
 */
package com.dalrolix.yaqishi.app

/**
 * @description 磁盘缓存Key
 */
object DiskCacheKey {

    const val APP_DEVICE_ID = "app_device_id"

    /**
     * 同意《软件协议》的版本
     */
    const val SOFT_PROTOCOL_VERSION = "soft_protocol_version"

}
