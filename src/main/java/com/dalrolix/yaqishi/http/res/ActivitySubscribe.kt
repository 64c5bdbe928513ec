/*
 * Immutable data holder of seven fields; generated equals, hashCode and copy use all seven.
 */
package com.dalrolix.yaqishi.http.res

data class ActivitySubscribe(val id: String,
                        val activity_name: String, val activity_code: String,
                        val wap_url: String, val acitvity_img_url: String, val status: Int,
                        val off: Int) {
}
