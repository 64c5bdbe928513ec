package com.dalrolix.yaqishi.event

/**
 * 修改个人信息事件
 */
class ModifyUserInfoEvent
