/*
 * Immutable holder grouping three lists of DentalService, ToothChairCount and SpecialLabel values.
 */
package com.dalrolix.yaqishi.http.res

data class BaseInfoConfig(
        val outpatientConfig: List<DentalService>,
        val dentalChairConfig: List<ToothChairCount>,
        val specialLogoConfig: List<SpecialLabel>
) {
}
