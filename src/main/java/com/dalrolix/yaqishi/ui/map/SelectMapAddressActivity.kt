/*
 * Lets the user pick an address by panning an AMap map under a fixed centre pin, or by jumping to
 * a keyword search hit, and returns that address to the caller. The routed latitude, longitude and
 * cityName set the starting camera and the city the search is limited to. initMap places the pin
 * and registers the camera listener. Each finished camera move starts a reverse geocode, and
 * onRegeocodeSearched then replaces mapAddressModel and the address shown on screen. A search
 * lists its hits in a popup, and picking a hit animates the camera, which again ends in a reverse
 * geocode.
 */
package com.dalrolix.yaqishi.ui.map

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.effective.android.panel.utils.hideSoftInput
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.therouter.router.Autowired
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivitySelectMapAddressBinding
import com.dalrolix.yaqishi.model.MapAddressModel

class SelectMapAddressActivity : BaseActivity<ActivitySelectMapAddressBinding>(),
    AMap.OnMarkerClickListener,
    AMap.OnCameraChangeListener,
    GeocodeSearch.OnGeocodeSearchListener {

    /**
     * initMap reads this and longitude; if either is null it leaves the camera where it is and
     * adds no pin.
     */
    @JvmField
    @Autowired(description = "地图默认镜头中心点经度", name = "latitude", required = true)
    var latitude: Double? = null

    @JvmField
    @Autowired(description = "地图默认镜头中心点纬度", name = "longitude", required = true)
    var longitude: Double? = null

    /**
     * Shown in tvCityName and passed as the city of the POI query, which cityLimit keeps inside
     * it.
     */
    @JvmField
    @Autowired(description = "搜索城市", name = "cityName", required = true)
    var cityName: String? = null

    /**
     * Lazy, so the map is taken from the binding's MapView on first use; geocodeSearch likewise
     * registers this activity as its listener once, on the first reverse geocode.
     */
    private val map by lazy { binding.mapView.map }
    private val geocodeSearch by lazy {
        GeocodeSearch(this).apply {
            setOnGeocodeSearchListener(this@SelectMapAddressActivity)
        }
    }
    /**
     * Set only when initMap has both coordinates, and null otherwise.
     */
    private var marker: Marker? = null
    /**
     * Zoom of the last finished camera move; animPoi reads it to choose between 19 and 18.9.
     */
    private var currentZoom: Float = 0f
    /**
     * Replaced on every handled reverse-geocode result and serialized by the confirm button; it is
     * null until the first such result arrives.
     */
    private var mapAddressModel: MapAddressModel? = null

    override fun getViewBinding(): ActivitySelectMapAddressBinding {
        return ActivitySelectMapAddressBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Makes the status bar transparent and adds a top margin to clSearch so the search bar
        // sits below it.
        ImmersionBar.with(this, false)
            .apply {
                transparentStatusBar()
                titleBarMarginTop(binding.clSearch)
            }
            .init()
    }

    override fun initView() {
        binding.tvCityName.text = cityName
        //清除按钮显示与隐藏
        binding.etSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                if (text.isNullOrEmpty()) {
                    binding.ivClear.visibility = View.INVISIBLE
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                }
            }
        })
        // Returns true for every action, so each IME action is consumed; only the search action
        // goes through tvSearch, reusing its debounce and empty-key check.
        binding.etSearchKey.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.tvSearch.callOnClick()
            }
            true
        }

        ClickUtils.applySingleDebouncing(binding.ivBack) {
            hideSoftInput()
            finish()
        }
        ClickUtils.applySingleDebouncing(binding.ivClear) {
            binding.etSearchKey.text.clear()
        }
        ClickUtils.applySingleDebouncing(binding.tvSearch) {
            val searchKey = binding.etSearchKey.text
            if (searchKey.isNullOrEmpty()) {
                showMessage("请输入关键字")
            } else {
                searchDental(searchKey.toString())
            }
        }
        // Returns the latest reverse-geocoded address as JSON under "mapAddress", or whatever
        // toJson gives for null if no result has arrived yet.
        ClickUtils.applySingleDebouncing(binding.tvYes) {
            val intent = Intent().apply {
                putExtra("mapAddress", GsonUtils.toJson(mapAddressModel))
            }
            setResult(RESULT_OK, intent)
            finish()
        }
        initMap()
    }

    /**
     * MapView needs the activity lifecycle forwarded to it; these overrides pass create, resume,
     * pause, destroy and save-state through, with the same bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    /**
     * Listeners are detached while the map is still usable, then the MapView is destroyed before
     * super.onDestroy.
     */
    override fun onDestroy() {
        map.removeOnMarkerClickListener(this)
        map.removeOnCameraChangeListener(this)
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    private fun initMap() {
        map.uiSettings.apply {
            isZoomGesturesEnabled = true
            isZoomControlsEnabled = false
            isScrollGesturesEnabled = true
            zoomPosition = 10
        }

        map.setOnMarkerClickListener(this)
        map.addOnCameraChangeListener(this)
        if (latitude != null && longitude != null) {
            val target = LatLng(latitude!!, longitude!!)
            // Zoom 10 with no tilt or bearing; when this move finishes it triggers the first
            // reverse geocode and so the first address.
            val cameraPosition = CameraPosition(target, 10f, 0f, 0f)
            map.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    cameraPosition
                )
            )

            val markerOptions = MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.icon_poi_result_marker
                    )
                )
            marker = map.addMarker(markerOptions)
            // The pin is fixed at the screen's centre pixel instead of a LatLng, so it stays put
            // while the map moves under it.
            marker?.setPositionByPixels(
                ScreenUtils.getScreenWidth() / 2,
                ScreenUtils.getScreenHeight() / 2
            )
            marker?.setToTop()
        }
    }

    /**
     * Returning true consumes taps on the pin, so the map does no default handling for them.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return true
    }

    /**
     * Only finished moves matter, so intermediate camera changes are ignored.
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {

    }

    /**
     * Reverse-geocodes the camera target with a 0 radius in AMap coordinates; the reply arrives
     * asynchronously in onRegeocodeSearched.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        val target = cameraPosition.target
        val query = RegeocodeQuery(
            LatLonPoint(
                target.latitude,
                target.longitude
            ), 0f, GeocodeSearch.AMAP
        )
        geocodeSearch.getFromLocationAsyn(query)
        currentZoom = cameraPosition.zoom
    }

    /**
     * Runs an asynchronous POI query for the key in cityName with the fixed type code "090000";
     * the results come back in the listener below.
     */
    private fun searchDental(searchKey: String) {
        hideSoftInput()
        val query = PoiSearchV2.Query(
            searchKey,
            "090000",
            cityName
        )
        query.cityLimit = true
        // At most 50 results from the first page, limited to cityName by cityLimit.
        query.pageSize = 50
        query.pageNum = 0
        val poiSearch = PoiSearchV2(this, query)
        poiSearch.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResultV2, rCode: Int) {
                hideLoading()
                // Loading is hidden for every result code, but only code 1000 opens the popup; any
                // other code ends the search silently.
                if (rCode == 1000) {
                    showResult(searchKey, result.pois)
                }
            }

            override fun onPoiItemSearched(result: PoiItemV2?, rCode: Int) {
            }
        })
        // Shown before the request starts so the hideLoading call in the callback always has a
        // matching show.
        showLoading()
        poiSearch.searchPOIAsyn()
    }

    /**
     * Anchors a popup 10dp below clSearch, as wide as clSearch, without a shadow or animation and
     * without taking focus.
     */
    private fun showResult(searchKey: String, poiItems: List<PoiItemV2>) {
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .atView(binding.clSearch)
            .offsetY(SizeUtils.dp2px(10f))
            .popupPosition(com.lxj.xpopup.enums.PopupPosition.Bottom)
            .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.NoAnimation)
            .hasShadowBg(false)
            .isRequestFocus(false)
            .popupWidth(binding.clSearch.width)
            .isViewMode(true)
            .asCustom(
                PoiSearchResultPopup(
                    this@SelectMapAddressActivity,
                    searchKey,
                    poiItems,
                    callback = object : PoiSearchResultPopup.Callback {
                        // The camera move ends in onCameraChangeFinish, so the shown address
                        // follows the chosen POI.
                        override fun onSelect(poiItemV2: PoiItemV2) {
                            animPoi(poiItemV2)
                        }

                    }
                )
            )
            .show()
    }

    /**
     * Example: after a move that finished at zoom 19, the next jump uses 18.9; from 15 or 18.9 it
     * uses 19, so two jumps in a row from 19 never request the same zoom.
     */
    private fun animPoi(poiItemV2: PoiItemV2) {
        val target = LatLng(poiItemV2.latLonPoint.latitude, poiItemV2.latLonPoint.longitude)
        val realZoom = if (currentZoom == 19f) {
            18.9f
        } else {
            19f
        }
        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    target, realZoom, 0f, 0f
                )
            )
        )
    }

    override fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int) {
        if (rCode == 1000) {
            // Removes the first literal match of province, city and district in turn. Example:
            // "ProvinceCityDistrictRoad 5" with those three parts gives "Road 5".
            val remainAddress = result.regeocodeAddress
                .formatAddress
                .replaceFirst(result.regeocodeAddress.province, "")
                .replaceFirst(result.regeocodeAddress.city, "")
                .replaceFirst(result.regeocodeAddress.district, "")

            mapAddressModel = MapAddressModel().apply {
                address = remainAddress
                provinceName = result.regeocodeAddress.province
                cityName = result.regeocodeAddress.city
                adName = result.regeocodeAddress.district
                // The coordinate is the queried camera target and is not read from the geocode
                // result.
                latLng = LatLng(
                    result.regeocodeQuery.point.latitude,
                    result.regeocodeQuery.point.longitude
                )
            }
            // The info panel is revealed by the first handled result and then stays visible.
            if (binding.llPoiInfo.visibility == View.GONE) {
                binding.llPoiInfo.visibility = View.VISIBLE
            }
            binding.tvAddress.text = "地址：${mapAddressModel?.address}"
        }
    }

    /**
     * Only reverse geocoding is requested here, so this callback stays empty.
     */
    override fun onGeocodeSearched(result: GeocodeResult, rCode: Int) {

    }
}
