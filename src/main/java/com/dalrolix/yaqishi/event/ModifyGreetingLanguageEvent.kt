package com.dalrolix.yaqishi.event

/**
 * 更新呼叫问候语事件
 */
class ModifyGreetingLanguageEvent
