package com.dalrolix.yaqishi.ui.map

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.ScaleAnimation
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.effective.android.panel.utils.hideSoftInput
import com.google.common.util.concurrent.Atomics
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.rxjava.rxlife.RxLife
import com.therouter.TheRouter
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityMainBinding
import com.dalrolix.yaqishi.databinding.LayoutDentalDistrictMarkerBinding
import com.dalrolix.yaqishi.databinding.LayoutDentalMarkerBinding
import com.dalrolix.yaqishi.databinding.LayoutDentalStreetMarkerBinding
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.res.City
import com.dalrolix.yaqishi.http.res.Dental
import com.dalrolix.yaqishi.http.res.DentalDistrict
import com.dalrolix.yaqishi.http.res.DentalStreet
import com.dalrolix.yaqishi.http.res.SocketSignAttr
import com.dalrolix.yaqishi.http.res.UnreadCountAttr
import com.dalrolix.yaqishi.http.res.VersionUpdateInfo
import com.dalrolix.yaqishi.model.ChatMessage
import com.dalrolix.yaqishi.model.MapAddressModel
import com.dalrolix.yaqishi.model.SocketReceiveMessage
import com.dalrolix.yaqishi.service.MessageListener
import com.dalrolix.yaqishi.service.SocketMessageService
import com.dalrolix.yaqishi.ui.common.CommonConfirmCallback
import com.dalrolix.yaqishi.ui.common.CommonConfirmPopup
import com.dalrolix.yaqishi.ui.common.UpdatePopup
import com.dalrolix.yaqishi.utils.AMapUtil
import com.dalrolix.yaqishi.utils.AppStoreUtils
import rxhttp.wrapper.param.RxHttp

class MainActivity : BaseActivity<ActivityMainBinding>(), View.OnClickListener,
    AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, Utils.OnAppStatusChangedListener,
    MessageListener {

    private val map: AMap by lazy {
        binding.mapView.map
    }
    private val cityList = ArrayList<City>()
    private val dentalDistrictList = ArrayList<DentalDistrict>()
    private val dentalStreetList = ArrayList<DentalStreet>()
    internal val dentalList = ArrayList<Dental>()
    private val searchResult = ArrayList<Dental>()
    /**
     * Holds the current search text for DentalSearchPopup, and null when the field is empty.
     */
    private val searchKey = Atomics.newReference<String>()
    /**
     * Shared with DentalFilterPopup, which writes filter entries into it. The city_name entry is
     * overwritten on every fetch.
     */
    private val getDentalQueryMap = mutableMapOf<String, Any?>()
    private val messageService: SocketMessageService? by lazy {
        TheRouter.get(SocketMessageService::class.java)
    }
    private var currentLocation: Location? = null
    /**
     * Starts at 0, which matches none of the DISPLAY_MODEL constants, so the first district or
     * street draw always runs.
     */
    private var displayModel = 0
    private var backPressedTime = 0L
    private var webSocketSign: SocketSignAttr? = null
    private var addDentalPopup: AddDentalPopup? = null
    internal var selectPoiItemLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Built lazily because popupWidth reads binding.clSearch.width when the popup is first used.
     * By then the search bar has been laid out, so the popup matches its width.
     */
    private val dentalSearchPopup by lazy {
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .atView(binding.clSearch)
            .offsetY(SizeUtils.dp2px(10f))
            .popupPosition(PopupPosition.Bottom)
            .popupAnimation(PopupAnimation.NoAnimation)
            .hasShadowBg(false)
            .isRequestFocus(false)
            .popupWidth(binding.clSearch.width)
            .isViewMode(true)
            .asCustom(DentalSearchPopup(this, searchResult, searchKey, object :
                DentalSearchPopup.Callback {
                override fun onClickDental(dental: Dental) {
                    hideSoftInput(this@MainActivity)
                    anim2Dental(LatLng(dental.lat, dental.longitude))
                    showDentalInfo(dental.id)
                }

                override fun onClickAddDental() {
                    showAddDental()
                }

            })) as DentalSearchPopup
    }


    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this, false)
            .apply {
                transparentStatusBar()
                titleBarMarginTop(binding.clSearch)
            }.init()
    }

    override fun onStart() {
        super.onStart()
        if (selectPoiItemLauncher == null) selectPoiItemLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The "mapAddress" extra is a JSON MapAddressModel. It is ignored when parsing yields
            // null or no add-dental popup exists.
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val address = GsonUtils.fromJson(
                    it.data?.getStringExtra("mapAddress"),
                    MapAddressModel::class.java
                )
                if (address != null) {
                    addDentalPopup?.setAddress(address)
                }
            }

        }


    }

    override fun initView() {
        // Debouncing keeps a quick double tap from opening the same popup or page twice.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                binding.llMe,
                binding.llLocation,
                binding.clMessage,
                binding.llHelp,
                binding.ivGetMyLocation,
                binding.ivFilter
            ), this
        )

        onBackPressedDispatcher.addCallback {
            val uptimeMillis = SystemClock.uptimeMillis()
            // uptimeMillis does not change with the wall clock. Starting from 0, the first press
            // is never within 2s.
            if (uptimeMillis - backPressedTime < 2000L) {
                AppUtils.exitApp()
                return@addCallback
            }
            // First press only shows a hint; a second press within 2s exits
            backPressedTime = uptimeMillis
            showMessage(getString(R.string.double_click_exit))
        }
        binding.etSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The results are rebuilt from scratch on every edit. Only the dentals already loaded
            // are searched, with a case-sensitive substring match on dental_name.
            override fun afterTextChanged(s: Editable?) {
                searchResult.clear()
                if (s.isNullOrEmpty()) {
                    searchKey.set(null)
                    dentalSearchPopup.dismiss()
                } else {
                    searchKey.set(s.toString())
                    searchResult.addAll(dentalList.filter { it.dental_name.contains(s) })
                    // If the popup is neither fully dismissed nor fully shown, for example while
                    // it is animating, the new results are not pushed to it.
                    if (dentalSearchPopup.isDismiss) {
                        dentalSearchPopup.show()
                    } else if (dentalSearchPopup.isShow) {
                        dentalSearchPopup.refreshData()
                    }
                }
            }
        })
        // The message listener is registered before getWebSocketSign, so no message after the
        // connect is missed.
        AppUtils.registerAppStatusChangedListener(this)
        messageService?.registerMessageListener(this)
        getWebSocketSign()
        initMap()
        getCityList()
        checkVersion()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // MapView needs each lifecycle call forwarded; the same applies in onResume, onPause,
        // onDestroy and onSaveInstanceState.
        binding.mapView.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume();
        binding.mapView.onResume()
        // Runs on every resume, so the badge updates after returning from the message list.
        getUnreadMessageCount()
    }

    override fun onPause() {
        super.onPause();
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        // Listeners are removed before mapView.onDestroy, so no callback reaches a destroyed map
        // or activity.
        AppUtils.unregisterAppStatusChangedListener(this)
        messageService?.unregisterMessageListener(this)
        map.removeOnCameraChangeListener(this)
        map.setOnMultiPointClickListener(null)
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onBackground(activity: Activity) {

    }

    /**
     * Reconnects the socket when the app returns to the foreground. If no sign has been fetched
     * yet, getWebSocketSign connects once it succeeds, so this returns early.
     */
    override fun onForeground(activity: Activity) {
        if (messageService != null && messageService?.isConnect() == false) {
            messageService?.connectSocket(webSocketSign ?: run {
                getWebSocketSign()
                return
            })
        }

    }

    private fun initMap() {
        map.uiSettings.apply {
            isZoomGesturesEnabled = true
            isZoomControlsEnabled = false
            isScrollGesturesEnabled = true
        }
        map.setMyLocationStyle(
            MyLocationStyle().apply {
                // Locates once and moves the camera there. The accuracy circle is made transparent
                // below.
                myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
                strokeColor(Color.TRANSPARENT)
                radiusFillColor(Color.TRANSPARENT)
            }
        )

        map.setOnMyLocationChangeListener { location ->
            currentLocation = location
            LogUtils.e(location.toString())
        }

        map.addOnCameraChangeListener(this)
        map.setOnMarkerClickListener(this)
    }


    override fun onCameraChange(p0: CameraPosition) {

    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        LogUtils.e(cameraPosition.toString())
        // Close zoom shows single dentals, far zoom groups them by district, in between by street
        if (cameraPosition.zoom >= 14.5f) {
            drawDentalMarker()
        } else if (cameraPosition.zoom <= 11.5f) {
            if (displayModel != DISPLAY_MODEL_DISTRICT) {
                drawDistrictMarker()
            }
        } else if (displayModel != DISPLAY_MODEL_STREET) {
            drawStreetMarker()
        }
    }

    /**
     * Returning true consumes every marker click. District and street markers carry no object, so
     * clicking them does nothing.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (marker.`object` is Dental) {
            val dental = marker.`object` as Dental
            val latLng = marker.position
            anim2Dental(latLng)
            showDentalInfo(dental.id)
            // The marker is redrawn with the selected colour, which createDentalBitmapDescriptor
            // gives priority over color_sign.
            dental.isSelect = true
            marker.icon = createDentalBitmapDescriptor(dental)
        }
        return true
    }

    private fun getCityList() {
        RxHttp.get("service/api/yqscity/list")
            .toObservable<HttpResult<List<City>, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    // An empty list leaves cityList unchanged and loads no dentals.
                    if (it.content.isEmpty()) {
                        showMessage("\u5f53\u524d\u8d26\u53f7\u6682\u672a\u914d\u7f6e\u57ce\u5e02\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458")
                    } else {
                        cityList.clear()
                        cityList.addAll(it.content)
                        // The first city is selected by default. Later fetches use whichever city
                        // has isSelect set.
                        cityList.firstOrNull()?.apply {
                            isSelect = true
                            getDentalList(this)
                        }
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(getErrorMsg(it))
            })
    }

    private fun getDentalList(city: City) {
        getDentalQueryMap["city_name"] = city.name
        // The camera moves before the request, so the map reaches the city even when the request
        // fails.
        anim2City(LatLng(city.latitude, city.longitude))
        showLoading()
        RxHttp.get("service/api/yqsdental/list")
            .addAllQuery(getDentalQueryMap)
            .toObservable<HttpResult<List<Dental>, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({
                // Loading is hidden on both the result and the error path.
                hideLoading()
                if (it.isOk) {
                    showMessage("\u627e\u5230${it.content.size}\u4e2a\u8bca\u6240")
                    disposeDentalData(it.content)
                } else {
                    showMessage(it.msg)
                }
            }, {
                hideLoading()
                showMessage(getErrorMsg(it))
            })
    }

    private fun disposeDentalData(content: List<Dental>) {
        showLoading()
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Void?>() {
            override fun doInBackground(): Void? {
                // Keep only dentals with coordinates and a street name
                dentalList.clear()
                // A zero on either axis excludes the dental. For example, lat 0.0 with longitude
                // 116.4 is dropped, as is a dental with a blank street_name.
                dentalList.addAll(content.filter { it.lat != 0.0 && it.longitude != 0.0 && !it.street_name.isNullOrEmpty() })
                // Group by city into district markers centred on their dentals
                dentalDistrictList.clear()
                dentalDistrictList.addAll(
                    dentalList
                        .groupBy { it.city_name }
                        .map {
                            val lng = AMapUtil.calculateCenterPoint(
                                it
                                    .value
                                    .map {
                                        LatLng(it.lat, it.longitude)
                                    }
                            )
                            DentalDistrict(
                                it.key,
                                it.value.size,
                                lng.latitude,
                                lng.longitude
                            )
                        })
                // Group by street into street markers centred on their dentals
                dentalStreetList.clear()
                dentalStreetList.addAll(dentalList
                    .groupBy { it.street_name }
                    .map {
                        val lng = AMapUtil.calculateCenterPoint(
                            it
                                .value
                                .map {
                                    LatLng(
                                        it.lat,
                                        it.longitude
                                    )
                                }
                        )
                        DentalStreet(
                            it.key!!,
                            it.value.size,
                            lng.latitude,
                            lng.longitude
                        )
                    }
                )
                return null
            }

            // Districts are drawn no matter the current zoom. getDentalList moves the camera to
            // zoom 9, which is at or below 11.5, so this matches the district band.
            override fun onSuccess(result: Void?) {
                drawDistrictMarker()
                hideLoading()
            }

        })

    }

    internal fun drawDistrictMarker() {
        // map.clear in the background step removes every dental marker, so the references are
        // dropped here. That way drawDentalMarker treats all dentals as unmarked and recreates
        // them later.
        if (displayModel == DISPLAY_MODEL_DENTAL) {
            dentalList.forEach {
                it.marker = null
            }

        }
        // The mode is set before the background work, unlike dental mode. A camera stop during
        // this draw in the same zoom band therefore does not start a second draw.
        displayModel = DISPLAY_MODEL_DISTRICT
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<List<Marker?>>() {

            override fun doInBackground(): List<Marker?> {
                val list = ArrayList<MarkerOptions?>()
                dentalDistrictList.forEach {
                    list.add(
                        MarkerOptions()
                            .visible(false)
                            .position(LatLng(it.lat, it.lng))
                            .icon(createDistrictBitmapDescriptor(it))
                            .draggable(false)
                            .setFlat(false)
                    )
                }
                // The argument true keeps the my-location overlay while all markers are removed.
                map.clear(true)
                return map.addMarkers(ArrayList(list), false)
            }

            @SuppressLint("CheckResult")
            override fun onSuccess(result: List<Marker?>) {
                result.forEach {
                    val scaleAnimation =
                        ScaleAnimation(0f, 1f, 0f, 1f)
                    scaleAnimation.duration = 300

                    val animationListener: Animation.AnimationListener =
                        object : Animation.AnimationListener {
                            // Markers are added hidden and shown once the scale-in starts
                            override fun onAnimationStart() {
                                it?.isVisible = true
                            }

                            override fun onAnimationEnd() {

                            }
                        }
                    scaleAnimation.setAnimationListener(animationListener)
                    it?.setAnimation(scaleAnimation)
                    it?.startAnimation()
                }

            }
        })

    }

    private fun createDistrictBitmapDescriptor(district: DentalDistrict): BitmapDescriptor {
        val binding = LayoutDentalDistrictMarkerBinding.inflate(layoutInflater)
        binding.root.layoutParams = ViewGroup.LayoutParams(
            SizeUtils.dp2px(80f),
            SizeUtils.dp2px(80f)
        )
        // Colour by count: 10 or fewer, 11 to 50, and more than 50. For example, 10 takes the
        // first colour, 11 the second and 51 the third.
        val bgColor = when {
            district.dentalCount <= 10 -> {
                ColorUtils.getColor(R.color.c0085fe)
            }
            district.dentalCount <= 50 -> {
                ColorUtils.getColor(R.color.cf69943)
            }
            else -> {
                ColorUtils.getColor(R.color.ced2e50)
            }
        }
        binding.root.shapeDrawableBuilder.setSolidColor(bgColor)
        binding.root.shapeDrawableBuilder.intoBackground()
        binding.tvGroupName.text = district.groupName
        binding.tvDentalCount.text = district.dentalCount.toString()
        return BitmapDescriptorFactory.fromView(binding.root)
    }

    private fun drawStreetMarker() {
        // Same reset as in drawDistrictMarker, and the selection highlight is also cleared so
        // returning to dental mode starts unselected.
        if (displayModel == DISPLAY_MODEL_DENTAL) {
            dentalList.forEach {
                it.marker = null
                it.isSelect = false
            }
        }
        displayModel = DISPLAY_MODEL_STREET
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<List<Marker?>>() {
            override fun doInBackground(): List<Marker?> {
                val list = ArrayList<MarkerOptions?>()
                dentalStreetList.forEach {
                    list.add(
                        MarkerOptions()
                            .visible(false)
                            .position(LatLng(it.lat, it.lng))
                            .icon(
                                BitmapDescriptorFactory.fromView(
                                    LayoutDentalStreetMarkerBinding.inflate(
                                        layoutInflater
                                    ).apply {
                                        root.layoutParams = ViewGroup.LayoutParams(
                                            SizeUtils.dp2px(80f),
                                            SizeUtils.dp2px(80f)
                                        )
                                        tvStreetName.text = it.streetName
                                        tvDentalCount.text = it.dentalCount.toString()
                                    }.root
                                )
                            )
                            .draggable(false)
                            .setFlat(false)
                    )
                }
                map.clear(true)
                return map.addMarkers(ArrayList(list), false)
            }

            @SuppressLint("CheckResult")
            override fun onSuccess(result: List<Marker?>) {
                result.forEach {
                    val scaleAnimation =
                        ScaleAnimation(0f, 1f, 0f, 1f)
                    scaleAnimation.duration = 300

                    val animationListener: Animation.AnimationListener =
                        object : Animation.AnimationListener {
                            override fun onAnimationStart() {
                                it?.isVisible = true
                            }

                            override fun onAnimationEnd() {

                            }
                        }
                    scaleAnimation.setAnimationListener(animationListener)
                    it?.setAnimation(scaleAnimation)
                    it?.startAnimation()
                }
            }
        })
    }

    private fun drawDentalMarker() {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<List<Marker?>>() {
            // This list belongs to the task object, so the list built in doInBackground is the one
            // onSuccess reads.
            val needMarkerDentalList = ArrayList<Dental>()

            override fun doInBackground(): List<Marker?> {
                val bounds = map.projection.visibleRegion.latLngBounds
                // Drop markers of dentals that have left the visible region
                dentalList.filter {
                    it.marker != null && !bounds.contains(it.getPosition())
                }.forEach {
                    it.marker?.destroy()
                    it.marker = null
                    it.isSelect = false
                }
                needMarkerDentalList.clear()
                // Visible dentals that have no marker yet
                needMarkerDentalList.addAll(
                    dentalList.filter {
                        // Dentals that already have a marker keep it across pans, so only newly
                        // visible ones get a marker and an animation.
                        it.marker == null && bounds.contains(it.getPosition())
                    }
                )
                val list = ArrayList<MarkerOptions?>()
                needMarkerDentalList.forEach {
                    list.add(
                        MarkerOptions()
                            .visible(false)
                            .position(it.getPosition())
                            .icon(createDentalBitmapDescriptor(it))
                            .draggable(false)
                            .setFlat(false)
                    )
                }
                // Coming from district or street mode, clear the aggregated markers first
                if (displayModel != DISPLAY_MODEL_DENTAL) {
                    map.clear(true)
                }
                return map.addMarkers(ArrayList(list), false)
            }


            override fun onSuccess(result: List<Marker?>) {
                // displayModel changes to dental mode only here, after the markers exist. The
                // check in doInBackground still sees the previous mode, so the aggregated markers
                // are cleared only on the first dental draw after district or street mode.
                displayModel = DISPLAY_MODEL_DENTAL
                result.forEachIndexed { index, marker ->
                    marker?.`object` = needMarkerDentalList[index]
                    needMarkerDentalList[index].marker = marker
                    val scaleAnimation =
                        ScaleAnimation(0f, 1f, 0f, 1f)
                    scaleAnimation.duration = 300

                    val animationListener: Animation.AnimationListener =
                        object : Animation.AnimationListener {
                            override fun onAnimationStart() {
                                marker?.isVisible = true
                            }

                            override fun onAnimationEnd() {

                            }
                        }
                    scaleAnimation.setAnimationListener(animationListener)
                    marker?.setAnimation(scaleAnimation)
                    marker?.startAnimation()
                }
            }

        })

    }

    private fun createDentalBitmapDescriptor(dental: Dental): BitmapDescriptor {
        val binding = LayoutDentalMarkerBinding.inflate(layoutInflater)
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Selection overrides color_sign. A color_sign not listed below falls back to a white
        // background.
        val bgColor = if (dental.isSelect) ColorUtils.getColor(R.color.c0085fe)
        else {
            when (dental.color_sign) {
                2321 -> {
                    ColorUtils.getColor(R.color.c49e1d7)
                }
                2322 -> {
                    ColorUtils.getColor(R.color.cf69943)
                }
                2323 -> {
                    ColorUtils.getColor(R.color.cff7b9b)
                }
                2324 -> {
                    ColorUtils.getColor(R.color.c6ccef9)
                }
                else -> {
                    ColorUtils.getColor(R.color.white)
                }
            }
        }
        // Dark text on a white background and white text on any other colour, so the name stays
        // readable.
        val textColor = if (bgColor == ColorUtils.getColor(R.color.white)) ColorUtils.getColor(R.color.c35364f)
        else ColorUtils.getColor(R.color.white)
        binding.ivSubscribe.visibility = if (dental.is_subscribe == 1) View.VISIBLE
        else View.GONE
        binding.ivTask.visibility = if (dental.is_task == 1) View.VISIBLE
        else View.GONE
        // is_lock is compared with the string "lock", while the subscribe and task flags are
        // compared with 1.
        binding.ivLock.visibility = if (dental.is_lock == "lock") View.VISIBLE
        else View.GONE
        binding.root.shapeDrawableBuilder.setSolidColor(bgColor)
        binding.root.shapeDrawableBuilder.intoBackground()
        binding.tvDentalName.textColorBuilder.setTextColor(textColor)
        binding.tvDentalName.textColorBuilder.intoTextColor()
        binding.tvDentalName.text = dental.dental_name
        return BitmapDescriptorFactory.fromView(binding.root)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_me -> {
                showMePopup()
            }
            R.id.ll_location -> {
                showCityListPopup()
            }
            R.id.cl_message -> {
                TheRouter.build("yaqishi/message_list").navigation(this)
            }
            R.id.ll_help -> {
                goHelp()
            }
            R.id.iv_get_my_location -> {
                getMyLocation()
            }
            R.id.iv_filter -> {
                showFilterPopup()
            }
            R.id.tv_exit_login -> {
                confirmLogout()
            }
            R.id.ll_my_customer -> {
                TheRouter.build("yaqishi/customer_list").navigation(this)
            }
            R.id.ll_salesman -> {
                TheRouter.build("yaqishi/salesman_list").navigation(this)
            }
            R.id.ll_fix_order -> {
                TheRouter.build("yaqishi/fix_order").navigation(this)
            }
            R.id.ll_my_grades -> {
                TheRouter.build("yaqishi/my_grades").navigation(this)
            }
            R.id.ll_my_earnings -> {
                // is_default == 1 picks the company earnings page. Any other value, or no user
                // info, picks the salesman page.
                if (UserManager.instance.getUserInfo()?.is_default == 1) {
                    TheRouter.build("yaqishi/my_earnings_company").navigation(this)
                } else {
                    TheRouter.build("yaqishi/my_earnings_salesman").navigation(this)

                }
            }
            R.id.ll_my_qrcode -> {
                TheRouter.build("yaqishi/my_qrcode").navigation(this)
            }
            R.id.ll_task_center -> {
                TheRouter.build("yaqishi/task_center").navigation(this)
            }
            R.id.ll_setting -> {
                TheRouter.build("yaqishi/setting").navigation(this)
            }
        }
    }

    private fun showMePopup() {
        XPopup.Builder(this)
            .popupPosition(PopupPosition.Right)
            .isLightStatusBar(true)
            .asCustom(MePopup(this, this))
            .show()
    }

    private fun showCityListPopup() {
        XPopup.Builder(this)
            .popupPosition(PopupPosition.Right)
            .isLightStatusBar(true)
            .asCustom(CityListPopup(this, cityList, object : CommonConfirmCallback {
                override fun onYes() {
                    // Confirming the city popup refetches dentals for whichever city is now
                    // selected.
                    cityList.firstOrNull { it.isSelect }?.apply {
                        getDentalList(this)
                    }
                }
            }))
            .show()
    }

    private fun getMyLocation() {
        requestPermission(
            arrayOf(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION),
            "\u7259\u9a91\u58eb\u9700\u8981\u8bbf\u95ee\u4f60\u7684\u4f4d\u7f6e\u4ee5\u4fbf\u4e3a\u60a8\u5c55\u793a\u9644\u8fd1\u7684\u8bca\u6240",
            object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // Locating is enabled only when every requested location permission is
                    // granted.
                    if (all) {
                        // Toggling forces a fresh location fix
                        map.isMyLocationEnabled = false
                        map.isMyLocationEnabled = true
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // A permanent denial is handled by permissionDenied. A one-off denial is
                    // ignored.
                    if (never) {
                        permissionDenied("\u7259\u9a91\u58eb\u9700\u8981\u8bbf\u95ee\u4f60\u7684\u4f4d\u7f6e\u4ee5\u4fbf\u4e3a\u60a8\u5c55\u793a\u9644\u8fd1\u7684\u8bca\u6240")
                    }
                }

            }
        )
    }

    private fun confirmLogout() {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .isLightStatusBar(true)
            .asCustom(CommonConfirmPopup(this, "\u6e29\u99a8\u63d0\u793a", "\u662f\u5426\u9000\u51fa\u8d26\u53f7\uff1f", callback = object :
                CommonConfirmCallback {
                override fun onYes() {
                    UserManager.instance.logout()
                    // The socket is closed after logout. CLEAR_TASK then removes this activity
                    // from the stack, so back cannot return to the map.
                    messageService?.disConnectSocket()
                    TheRouter.build("yaqishi/login")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation(this@MainActivity)
                }
            }))
            .show()
    }

    private fun goHelp() {
        TheRouter.build("yaqishi/web")
            .withString(
                "url",
                if (UserManager.instance.getUserInfo()?.is_default == 1) "https://docs.example/guide/help2.html"
                else "https://docs.example/guide/help.html"
            )
            .navigation(this)
    }


    /**
     * Shows the info popup of the dental with the given [dentalId], if it is loaded.
     */
    internal fun showDentalInfo(dentalId: String) {
        // An id that is not in dentalList shows nothing.
        val dental = dentalList.firstOrNull { it.id == dentalId }
        dental?.let {
            XPopup.Builder(this)
                .isLightStatusBar(true)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .asCustom(DentalInfoPopup(this, dental, currentLocation))
                .show()
        }
    }

    /**
     * Zoom 19.0 is at or above 14.5, so the camera stop that follows switches to single dental
     * markers.
     */
    internal fun anim2Dental(latLng: LatLng) {
        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 19.0f, 0f, 0f))
        )
    }

    /**
     * Zoom 9.0 falls in the district band (at or below 11.5) of onCameraChangeFinish.
     */
    private fun anim2City(latLng: LatLng) {
        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 9.0f, 0f, 0f))
        )
    }

    @SuppressLint("CheckResult")
    internal fun showAddDental() {
        hideSoftInput(this)
        // Adding a dental needs a selected city, because its name and centre seed the address
        // picker.
        val city = cityList.firstOrNull { it.isSelect } ?: run {
            showMessage("\u5f53\u524d\u8d26\u53f7\u6682\u672a\u914d\u7f6e\u57ce\u5e02\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458")
            return
        }
        addDentalPopup = XPopup.Builder(this)
            .isLightStatusBar(true)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .asCustom(
                AddDentalPopup(
                    this,
                    object : AddDentalPopup.Callback {
                        override fun onClickSelectPoi() {
                            // Does nothing while the launcher has not been registered.
                            selectPoiItemLauncher?.launch(
                                TheRouter.build("yaqishi/select_map_address")
                                    .withString("cityName", city.name)
                                    .withDouble("latitude", city.latitude)
                                    .withDouble("longitude", city.longitude)
                                    .createIntent(this@MainActivity)
                            )
                        }

                        override fun onAddDentalSuccess(dental: Dental) {
                            // The new dental joins dentalList, so search and dental markers
                            // include it.
                            dentalList.add(dental)
                            drawDistrictMarker()
                        }
                    }
                )
            ) as AddDentalPopup
        addDentalPopup?.show()
    }

    private fun showFilterPopup() {
        hideSoftInput(this)

        XPopup.Builder(this)
            .isLightStatusBar(true)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .asCustom(
                DentalFilterPopup(
                    this,
                    getDentalQueryMap,
                    currentLocation,
                    object : CommonConfirmCallback {
                        // Refetches with getDentalQueryMap after the filter popup has written its
                        // choices into it.
                        override fun onYes() {
                            cityList.firstOrNull {
                                it.isSelect
                            }?.apply {
                                getDentalList(this)
                            }
                        }
                    }
                )
            )
            .show()
    }

    /**
     * Fetches the chat socket sign and connects the message socket with it.
     */
    private fun getWebSocketSign() {
        RxHttp
            .get("service/api/chat/getSign")
            .toObservable<HttpResult<Any, SocketSignAttr>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    webSocketSign = it.attrs
                    messageService?.connectSocket(webSocketSign!!)
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(getErrorMsg(it))
            })
    }

    private fun getUnreadMessageCount() {
        RxHttp.get("service/api/jim/message/messageNum")
            .toObservable<HttpResult<Any, UnreadCountAttr>>()
            .to(RxLife.toMain(this))
            .subscribe({
                if (it.isOk) {
                    binding.tvUnread.text = it.attrs.msgCount.toString()
                    // INVISIBLE keeps the badge's layout space when the count is zero or negative.
                    binding.tvUnread.visibility = if (it.attrs.msgCount <= 0) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                } else {
                    showMessage(it.msg)
                }
            }, {
                showMessage(getErrorMsg(it))
            })
    }

    override fun onMessageCallback(message: ChatMessage) {
        super.onMessageCallback(message)
    }

    override fun onReceiveMessage(chatMessage: ChatMessage) {
        // Each incoming message refetches the count from the server instead of incrementing it
        // locally.
        getUnreadMessageCount()
    }

    override fun onMessageRevoke(message: SocketReceiveMessage) {
        super.onMessageRevoke(message)
    }

    override fun onReceiveCommand(message: SocketReceiveMessage) {
        super.onReceiveCommand(message)
    }

    private fun checkVersion() {
        RxHttp.get("service/api/common/yqsversion/list")
            .addQuery("versionType", 1170)
            .addQuery("curVersion", AppUtils.getAppVersionCode())
            .toObservable<HttpResult<VersionUpdateInfo?, Any>>()
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    result.content?.let {
                        showUpdate(it)
                    }
                } else {
                    showMessage(result.msg)
                }
            }, {
                showMessage(getErrorMsg(it))
            })
    }

    private fun showUpdate(content: VersionUpdateInfo) {
        XPopup.Builder(this)
            .isLightStatusBar(true)
            .dismissOnTouchOutside(content.is_force == 0)
            .dismissOnBackPressed(content.is_force == 0)
            .asCustom(
                UpdatePopup(
                    this,
                    content,
                    object : CommonConfirmCallback {
                        override fun onYes() {

                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            val url: Uri = Uri.parse(content.update_url)
                            intent.data = url
                            // Checking first avoids starting an intent that no installed app can
                            // handle.
                            if (IntentUtils.isIntentAvailable(intent)) {
                                startActivity(intent)
                            } else {
                                ToastUtils.showShort("\u6ca1\u6709\u53ef\u7528\u7684\u6d4f\u89c8\u5668\u9009\u62e9")
                            }
                        }

                        override fun onCancel() {
                            // Cancel sends the user to an app store instead of the download URL.
                            val intent = AppStoreUtils.getAppStoreIntent()
                            if (IntentUtils.isIntentAvailable(intent)) {
                                startActivity(intent)
                            } else {
                                showMessage("\u65e0\u53ef\u7528\u7684\u5e94\u7528\u5546\u5e97")
                            }
                        }
                    }
                ))
            .show()
    }

    companion object {

        /**
         * Values for displayModel. The zoom bands in onCameraChangeFinish decide which one is
         * active.
         */
        const val DISPLAY_MODEL_DISTRICT = 1

        const val DISPLAY_MODEL_STREET = 2

        const val DISPLAY_MODEL_DENTAL = 3
    }


}
