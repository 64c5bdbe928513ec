/*
 * Builds a real AMap from a MapView, gives ClusterOverlay five clinics in two cities, and reads
 * back the markers on screen. At zoom 7 it expects one marker per city with its count; at zoom 14
 * over Beijing it expects one marker per clinic. After onDestroy, no markers are left.
 */
package com.dalrolix.yaqishi.legacy

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.dalrolix.yaqishi.AppTest
import com.dalrolix.yaqishi.gdmap.Cluster
import com.dalrolix.yaqishi.gdmap.ClusterOverlay
import com.dalrolix.yaqishi.gdmap.RegionItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The old clustering overlay: one marker per city when zoomed out, one per clinic when zoomed in. */
class LegacyClusterOverlayTest : AppTest() {

    /**
     * Only the position, the id and the two city fields differ between items; every other argument
     * is the same for all five.
     */
    private fun clinic(id: String, lat: Double, lng: Double, city: String) =
        RegionItem(LatLng(lat, lng), "诊所$id", city, id, "", "", "", "", city, "", "", "", "诊所$id", "", 2321, 0, 0, "")

    /** What the map shows: (name, count) per marker, count 0 for a single clinic. */
    private fun shown(map: AMap) =
        map.mapScreenMarkers.map { it.`object` as Cluster }.map { it.name to it.clusterCount }.sortedBy { it.first }

    @Test
    fun groupsClinicsByCityAndShowsEachWhenZoomedIn() {
        val app = RuntimeEnvironment.getApplication()
        val map = MapView(app).map
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(39.5, 116.8), 7f))
        // The three Beijing clinics lie within about 0.002° of each other and the two Tianjin ones
        // within 0.01°.
        val items = mutableListOf(
            clinic("1", 39.905, 116.400, "北京市"), clinic("2", 39.906, 116.402, "北京市"),
            clinic("3", 39.904, 116.398, "北京市"), clinic("4", 39.13, 117.20, "天津市"),
            clinic("5", 39.14, 117.21, "天津市")
        )
        val overlay = ClusterOverlay(map, items, 0, app)
        val byCity = listOf("北京市" to 3, "天津市" to 2)
        waitFor("city groups") { shown(map) == byCity }

        // Centred on Beijing at zoom 14, the Tianjin clinics fall off screen, so only the three
        // Beijing clinics are counted.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(39.905, 116.400), 14f))
        val byClinic = listOf("诊所1" to 0, "诊所2" to 0, "诊所3" to 0)
        waitFor("single clinics") { shown(map) == byClinic }
        overlay.onDestroy()
        // onDestroy removes every marker the overlay added.
        assertEquals(emptyList<Any>(), shown(map))
    }
}
