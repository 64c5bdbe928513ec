/*
 * Bundles a delivery's number and name with its list of DeliveryCell log entries.
 */
package com.dalrolix.yaqishi.http.res

data class DeliveryPack(
    val deliveryNo: String,
    val deliveryName: String,
    val recordLogs: List<DeliveryCell>
)
