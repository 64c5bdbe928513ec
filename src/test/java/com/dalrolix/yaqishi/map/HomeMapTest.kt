/*
 * Checks the home map's markers as the zoom grows: one per district at city zoom, then per street,
 * then per clinic. It also switches the city to Shanghai and searches the loaded clinics by name,
 * offering the add link when nothing matches.
 */
package com.dalrolix.yaqishi.map

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.http.res.Dental
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The home map: the city's clinics by zoom, switching city, searching the loaded clinics. */
class HomeMapTest : MapScreenTest() {

    /**
     * Names of the rows laid out, in list order.
     */
    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tv_dental_name).text.toString() }

    private val kangmei = LatLng(39.908722, 116.460019) // 401, 建国路, 朝阳区
    private val wangfujing = LatLng(39.915001, 116.411002) // 405, the only one of 东城区
    /**
     * The midpoint of 401 and 402, where the district marker of their district sits, for example
     * latitude (39.908722 + 39.996501) / 2 = 39.9526115.
     */
    private val chaoyang = LatLng((39.908722 + 39.996501) / 2, (116.460019 + 116.470021) / 2) // 401 + 402

    @Test
    fun mapShowsTheCityClinicsByZoomAndSwitchesCity() {
        val main = openMap()
        // Beijing at city zoom: one marker per district (406 has no street and is left out)
        assertEquals(3, main.markers().size)
        main.look(chaoyang, 11.5f)
        // At 11.5 only two district markers stay in view: the one with 401 and 402, and 405's.
        waitFor("district") { main.markers().size == 2 }
        assertTrue(main.markers().any { same(chaoyang, it.position) } && main.markers().any { same(wangfujing, it.position) })
        // nearer: streets, without clinics
        main.look(kangmei, 14.4f)
        // At 14.4 the only marker is a street marker carrying no object; its street has just 401,
        // so it sits on 401's position.
        waitFor("street") { main.markers().size == 1 && same(kangmei, main.markers().single().position) }
        assertNull(main.markers().single().`object`)
        // nearest: the clinic itself
        main.look(kangmei, 14.5f)
        // At 14.5 the marker becomes the clinic itself, carrying its Dental.
        waitFor("clinic") { main.markers().singleOrNull()?.`object` != null }
        assertEquals("康美口腔诊所", (main.markers().single().`object` as Dental).dental_name)

        later()
        main.binding.llLocation.performClick()
        (popupView(R.id.rv_city) as RecyclerView).row("上海市").performClick()
        // The first Shanghai district holds two clinics, so its marker sits at their midpoint; the
        // other two hold one each.
        val shanghai = listOf(LatLng((31.235502 + 31.205003) / 2, (121.505507 + 121.590008) / 2), LatLng(31.195004, 121.437009), LatLng(31.229005, 121.455001))
        waitFor("Shanghai districts") { main.markers().size == 3 && main.markers().all { m -> shanghai.any { same(it, m.position) } } }
        // The loaded list holds the four Shanghai clinics in the order the server returned them.
        assertEquals(listOf("陆家嘴口腔", "张江齿科", "徐家汇口腔门诊", "静安牙科"), main.dentalList.map { it.dental_name })
    }

    @Test
    fun searchListsMatchingClinicsAndOffersAddingWhenNoneMatch() {
        val main = openMap()
        main.binding.etSearchKey.setText("口腔")
        val list = main.findViewById<RecyclerView>(R.id.rv_dental)
        list.row("王府井口腔")
        // Only loaded clinics whose names contain 口腔 are listed.
        assertEquals(listOf("康美口腔诊所", "中关村口腔门诊部", "王府井口腔"), list.names())
        list.row("王府井口腔").performClick()
        assertEquals("王府井口腔", text(R.id.tv_dental_name))

        main.binding.etSearchKey.setText("长城")
        val add = main.findViewById<TextView>(R.id.tv_add_dental)
        // With no match, the list hides and the add link shows instead.
        waitFor("no match") { !list.isShown && add.isShown }
        add.tapLink()
        popupView(R.id.et_dental_name)
    }
}
