package com.dalrolix.yaqishi.map

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.dalrolix.yaqishi.AppTest
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.ui.map.MainActivity
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.math.abs

/** Helpers of the home-map tests: the map screen of a logged-in account, its markers, lists and places. */
abstract class MapScreenTest : AppTest() {

    @After
    fun defaultPosition() {
        System.clearProperty("yaqishi.location")
    }

    /** The map screen of [mobile] once the clinics of its first city are drawn. */
    fun openMap(mobile: String = "13800000001"): MainActivity {
        loginAs(mobile)
        val main = open(MainActivity::class.java)
        waitFor("clinic markers") { main.markers().isNotEmpty() }
        return main
    }

    /** The markers a person sees: visible and inside the shown part of the map. */
    fun MainActivity.markers(): List<Marker> = binding.mapView.map.mapScreenMarkers

    /** Moves the map as a person's pinch and drag would. */
    fun MainActivity.look(at: LatLng, zoom: Float) =
        binding.mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(at, zoom))

    fun same(a: LatLng, b: LatLng) = abs(a.latitude - b.latitude) < 1e-6 && abs(a.longitude - b.longitude) < 1e-6

    /** The device is at [lat],[lng] and the person taps "my location" (permission granted). */
    fun MainActivity.locateAt(lat: Double, lng: Double) {
        System.setProperty("yaqishi.location", "$lat,$lng")
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        later()
        binding.ivGetMyLocation.performClick()
        waitFor("location fix") { binding.mapView.map.myLocation?.latitude == lat }
    }

    /** A person's tap, a moment after the last one (the app ignores quick repeated taps). */
    fun View.tap() {
        later()
        performClick()
    }

    /** Zooms in on a clinic and taps its marker, as a person would; the card opens. */
    fun MainActivity.tapClinic(at: LatLng) {
        look(at, 15f)
        var marker: Marker? = null
        waitFor("clinic marker") { markers().firstOrNull { it.`object` != null && same(at, it.position) }?.also { marker = it } != null }
        later()
        binding.mapView.map.simulateMarkerClick(marker!!)
        popupView(R.id.tv_dental_name)
    }

    /** A field of the stored row of the stub backend whose [key] is [value]. */
    fun stored(table: String, value: String, field: String, key: String = "id"): String? = synchronized(server.store()) {
        server.store().find(table, key, value)?.get(field)?.takeUnless { it.isJsonNull }?.asString
    }

    /** Closes the popups that are open, as the back key would. */
    fun closePopups() {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        later()
    }

    fun text(id: Int) = (popupView(id) as TextView).text.toString()

    /** The row of a list showing [text], once the list shows it. */
    fun RecyclerView.row(text: String): View {
        var row: View? = null
        waitFor("row '$text'") {
            later(20)
            row = (0 until childCount).map { getChildAt(it) }.firstOrNull { text in texts(it) }
            row != null
        }
        return row!!
    }

    /** The showing popup dialogs' views with [id], newest last. */
    fun shownPopups(id: Int): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<View>(id) }
}
