/*
 * Payload-free class, so only its type distinguishes it from other events.
 */
package com.dalrolix.yaqishi.event

class ModifyCustomerInfoEvent
