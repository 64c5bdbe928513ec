/*
 * Shows a list of RegionItem points on an AMap, grouped by city when zoomed out and as one marker
 * per visible item when zoomed in. Grouping runs on one background HandlerThread and marker
 * drawing on another. The constructor or a finished camera move queues a recalculation, and its
 * snapshot of clusters goes as a message to the marker thread, which fades out the old markers and
 * adds new ones for clusters inside the visible region. Items added later pass through the same
 * two threads and either raise a matching cluster's count or get their own marker. Marker icons
 * are views rendered to bitmaps and cached by their content.
 */
package com.dalrolix.yaqishi.gdmap;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.blankj.utilcode.util.LogUtils;
import com.hjq.shape.layout.ShapeLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ViewUtils;

public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    private final AMap mAMap;
    private final List<RegionItem> mClusterItems;
    private final Context mContext;
    /**
     * Markers currently shown; filled by addSingleClusterToMap and emptied when a full redraw
     * fades them out or onDestroy removes them.
     */
    private final List<Marker> mAddMarkers = new ArrayList<>();
    private Handler mMarkerhandler;
    private Handler mSignClusterHandler;
    private final HandlerThread mMarkerHandlerThread = new HandlerThread("addMarker");
    private final HandlerThread mSignClusterThread = new HandlerThread("calculateCluster");
    /**
     * Set by assignClusters and onDestroy so that a calculateClusters run already in progress
     * stops adding clusters and does not post its result; reset when a calculation starts.
     */
    private boolean mIsCanceled = false;
    /**
     * Clusters from the last calculation; calculateSingleCluster searches and extends it, and each
     * full calculation clears it first.
     */
    private List<Cluster> mClusters;
    private ClusterClickListener mClusterClickListener;
    /**
     * Fade from fully transparent to opaque, shared by every newly added marker.
     */
    private final AlphaAnimation mADDAnimation = new AlphaAnimation(0, 1);
    /**
     * Whole-number zoom from the last finished camera move; the start value of 11 makes the first
     * calculation group by city.
     */
    private int zoom = 11;
    //  当前点击定位的车辆id
    private String id;
    //  marker内容缓存
    private LruCache<String, BitmapDescriptor> markCache = new LruCache<>(100);

    /**
     * 构造函数
     *
     * @param amap        地图对象
     */
    public ClusterOverlay(AMap amap, List<RegionItem> clusterItemList, int clusterSize, Context context) {
        // A null list becomes an empty one, so later streams and adds need no null check.
        if (clusterItemList != null) {
            mClusterItems = clusterItemList;
        } else {
            mClusterItems = new ArrayList<>();
        }
        mContext = context;
        mClusters = new ArrayList<>();
        mAMap = amap;
        // The overlay receives camera and marker events itself; onCameraChangeFinish is what
        // triggers reclustering.
        mAMap.setOnCameraChangeListener(this);
        mAMap.setOnMarkerClickListener(this);
        // Threads and handlers must exist before assignClusters, which posts to the grouping
        // handler.
        initThreadHandler();
        assignClusters();
    }

    /**
     * 添加聚合点的标记
     */
    private void addClusterToMap(List<Cluster> clusters) {
        ArrayList<Cluster> clone = new ArrayList<>();
        clone.addAll(clusters);

        // Old markers are copied out and the list is cleared first, so the markers added below are
        // the only ones kept as current.
        CopyOnWriteArrayList<Marker> removeMarkers = new CopyOnWriteArrayList<>();
        removeMarkers.addAll(mAddMarkers);
        mAddMarkers.clear();

        // Each old marker fades from opaque to clear and is removed by MyAnimationListener when
        // the fade ends, so old and new markers briefly overlap.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        for (Marker marker : removeMarkers) {
            marker.setAnimation(alphaAnimation);
            marker.setAnimationListener(new MyAnimationListener(marker));
            marker.startAnimation();
        }
        // Only clusters whose point lies inside the visible region get a marker; in city mode a
        // city whose centre is off screen is not drawn.
        for (int i = 0; i < clusters.size(); i++) {
            if (mAMap.getProjection().getVisibleRegion().latLngBounds.contains(clusters.get(i).getLatLng())) {
                addSingleClusterToMap(clusters.get(i));
            }
        }
    }

    private void addSingleClusterToMap(Cluster cluster) {
        LatLng latlng = cluster.getLatLng();

        MarkerOptions options = new MarkerOptions();
        // Anchors are fractions of the icon's width and height: an item whose busi_status equals
        // the given string is anchored at (1.15, 1.25), which puts the icon up and to the left of
        // the point; all others are centred horizontally with the point a little below the icon's
        // bottom edge.
        if (cluster.getType() == 2) {
            RegionItem regionItem = cluster.getRegionItem();
            if (ObjectUtils.isNotEmpty(regionItem) && StringUtils.equals(regionItem.getBusi_status(), "868677")) {
                options.anchor(1.15F, 1.25F).icon(getBitmapDes(cluster)).position(latlng);
            } else {
                options.anchor(0.5f, 1.1f).icon(getBitmapDes(cluster)).position(latlng);
            }
        } else {
            options.anchor(0.5f, 1.1f).icon(getBitmapDes(cluster)).position(latlng);
        }
        Marker marker = mAMap.addMarker(options);
        marker.setAnimation(mADDAnimation);
        // The cluster is stored on the marker so onMarkerClick can hand it to the listener, and
        // the marker on the cluster so updateCluster can change its icon.
        marker.setObject(cluster);
        marker.startAnimation();
        cluster.setMarker(marker);
        mAddMarkers.add(marker);
    }

    /**
     * 对marker按照规则进行聚合
     */
    private void assignClusters() {
        // The flag is set first so a calculation already running abandons its result; any queued
        // request is dropped so only one new run is pending.
        mIsCanceled = true;
        mSignClusterHandler.removeMessages(0);
        mSignClusterHandler.sendEmptyMessage(0);
    }

    /**
     * Rebuilds mClusters from all items on the grouping thread and posts a copy to the marker
     * thread as message 0.
     */
    private void calculateClusters() {
        mIsCanceled = false;
        mClusters.clear();

        String s = String.valueOf(zoom);
        LogUtils.d(s);
        // At zoom 13 or less there is one cluster per non-empty city, placed at the spherical
        // centre of its items and counted by group size (three items in one city give 3). Above 13
        // there is one cluster per item inside the visible region, named by nickname.
        if (zoom <= 13) {
            mClusterItems.stream()
                    .filter(item -> ObjectUtils.isNotEmpty(item.getCity()))
                    .collect(Collectors.groupingBy(RegionItem::getCity))
                    .forEach((k, v) -> {
                        // Returning inside the lambda skips only this entry; iteration goes on but
                        // adds nothing once cancelled.
                        if (mIsCanceled) return;
                        List<LatLng> latList = new ArrayList<>();
                        v.forEach(item -> latList.add(item.getmLatLng()));
                        LatLng centerLatLng = getCenterLatLng(latList);
                        Cluster cluster = new Cluster(k, centerLatLng, v.size());
                        mClusters.add(cluster);
                    });
        } else {
            LatLngBounds latLngBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
            mClusterItems.stream()
                    .filter(item -> latLngBounds.contains(item.getmLatLng()))
                    .collect(Collectors.toList())
                    .forEach(item -> {
                        if (mIsCanceled) return;
                        Cluster cluster = new Cluster(
                                item.getNickName(),
                                item.getPosition(),
                                item
                        );
                        mClusters.add(cluster);
                    });
        }

        // 更新当前屏幕上的聚合结果
        ArrayList<Cluster> clusters = new ArrayList<>(this.mClusters);

        // A copy is sent so that the next run's clear of mClusters cannot change the list the
        // marker thread is drawing from.
        Message message = Message.obtain();
        message.what = 0;
        message.obj = clusters;
        // A cancel that arrived during the run suppresses posting; the newer queued run posts
        // instead.
        if (mIsCanceled) return;
        mMarkerhandler.sendMessage(message);
    }

    /**
     * Places one newly added item without a full recalculation; items outside the visible region
     * are only kept in mClusterItems.
     */
    private void calculateSingleCluster(RegionItem item) {
        //	判断进来的车辆数据是否在当前可视区域
        LatLngBounds latLngBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
        LatLng position = item.getPosition();
        if (!latLngBounds.contains(position)) {
            return;
        }

        // A cluster matches when its name equals the item's city, so in city mode the item is
        // counted into its city's cluster.
        Cluster cluster = getCluster(item, mClusters);
        // 在已有的聚合基点中找出该marker属于的点
        if (cluster != null) {
            // Any pending message 2 is removed and this one is delayed 5 ms, so several additions
            // in quick succession lead to one icon refresh, for the last cluster changed.
            cluster.setClusterCount(cluster.getClusterCount() + 1);
            Message message = Message.obtain();
            message.what = 2;
            message.obj = cluster;
            mMarkerhandler.removeMessages(2);
            mMarkerhandler.sendMessageDelayed(message, 5);
        } else { // 不在已有聚合基点中，新建一个以该marker为中心的聚合
            // With no match the item gets its own cluster, added to mClusters so later items can
            // find it, and drawn at once through message 1.
            Cluster newCluster = new Cluster(
                    item.getNickName(),
                    position,
                    item
            );
            mClusters.add(newCluster);
            Message message = Message.obtain();
            message.what = 1;
            message.obj = newCluster;
            mMarkerhandler.sendMessage(message);
        }
    }

    /**
     * Builds or fetches a marker icon: type 1 clusters show a name and count, type 2 clusters show
     * an item's title with badges, and any other type gets null.
     */
    private BitmapDescriptor getBitmapDes(Cluster cluster) {
        // City icons are cached by name and count, so a changed count builds a new icon. Colour
        // by count: 10 gives #0085FE, 11 to 50 gives
        // #F69943, and 51 or more gives #ED2E50.
        if (cluster.getType() == 1) {
            BitmapDescriptor bitmapDescriptor;
            // The key includes the count, so after calculateSingleCluster raises a count from 5 to
            // 6 the key changes from X_5 to X_6 and a new icon is built.
            bitmapDescriptor = markCache.get(cluster.getName() + "_" + cluster.getClusterCount());
            if (bitmapDescriptor != null) {
                return bitmapDescriptor;
            }
            //  转化view为bitmap
            ShapeLinearLayout view = (ShapeLinearLayout)
                    ViewUtils.layoutId2View(2131427532);
            // Fixed 80 dp by 80 dp size set before the view is rendered to a bitmap.
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    SizeUtils.dp2px(80),
                    SizeUtils.dp2px(80)
            ));
            TextView tv = view.findViewById(2131232066);
            TextView num = view.findViewById(2131232026);
            tv.setText(cluster.getName());
            num.setText(String.valueOf(cluster.getClusterCount()));
            // The upper bound of each band is inclusive: 10 falls in the first band, 50 in the
            // second and 51 in the third.
            if (cluster.getClusterCount() <= 10) {
                view.getShapeDrawableBuilder().setSolidColor(ColorUtils.string2Int("#0085FE")).intoBackground();
            } else if (50 >= cluster.getClusterCount()
                    && cluster.getClusterCount() > 10) {
                view.getShapeDrawableBuilder().setSolidColor(ColorUtils.string2Int("#F69943")).intoBackground();
            } else {
                view.getShapeDrawableBuilder().setSolidColor(ColorUtils.string2Int("#ED2E50")).intoBackground();
            }
            bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
            markCache.put(cluster.getName() + "_" + cluster.getClusterCount(), bitmapDescriptor);
            return bitmapDescriptor;
        } else if (cluster.getType() == 2) {
            BitmapDescriptor bitmapDescriptor;
            RegionItem regionItem = cluster.getRegionItem();
            // 判断是否为现在点击定位的车辆
            if (TextUtils.equals(id, regionItem.getId())) {
                View view = ViewUtils.layoutId2View(2131427531);
                TextView tv = view.findViewById(2131232055);
                tv.setText(regionItem.getmTitle());
                tv.setBackgroundResource(2131167127);
                if (regionItem.getColorSign() == 2320) {
                    tv.setTextColor(ColorUtils.string2Int("#35364F"));
                } else {
                    // -1 is the ARGB int with all bits set, i.e. opaque white.
                    tv.setTextColor(-1);
                }
                ImageView order = view.findViewById(2131231414);
                order.setVisibility(regionItem.getIsSubscribe() == 1 ? View.VISIBLE : View.GONE);

                ImageView cyc_lock = view.findViewById(2131231415);
                cyc_lock.setVisibility(StringUtils.equals(regionItem.getLock(), "lock") ?
                        View.VISIBLE : View.GONE);

                bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                return bitmapDescriptor;
            } else {
                // Cached by title and display state in the same 100-entry LruCache as city icons,
                // so items with equal titles and state share one icon.
                String cacheKey = regionItem.getmTitle() + "_" + regionItem.getColorSign() + "_"
                        + regionItem.getIsSubscribe() + "_" + regionItem.getLock();
                bitmapDescriptor = markCache.get(cacheKey);
                if (bitmapDescriptor != null) {
                    return bitmapDescriptor;
                }
                View view = ViewUtils.layoutId2View(2131427530);
                TextView tv = view.findViewById(2131232055);
                tv.setText(regionItem.getmTitle());
                // Colour signs outside the five listed values keep the layout's own background.
                if (regionItem.getColorSign() == 2320) {
                    tv.setBackgroundResource(2131167122);
                } else if (regionItem.getColorSign() == 2321) {
                    tv.setBackgroundResource(2131167119);
                } else if (regionItem.getColorSign() == 2322) {
                    tv.setBackgroundResource(2131167120);
                } else if (regionItem.getColorSign() == 2323) {
                    tv.setBackgroundResource(2131167121);
                } else if (regionItem.getColorSign() == 2324) {
                    tv.setBackgroundResource(2131167118);
                }
                if (regionItem.getColorSign() == 2320) {
                    tv.setTextColor(ColorUtils.string2Int("#35364F"));
                } else {
                    tv.setTextColor(-1);
                }
                ImageView order = view.findViewById(2131231414);
                order.setVisibility(regionItem.getIsSubscribe() == 1 ? View.VISIBLE : View.GONE);

                ImageView cyc_lock = view.findViewById(2131231415);
                cyc_lock.setVisibility(StringUtils.equals(regionItem.getLock(), "lock") ?
                        View.VISIBLE : View.GONE);

                bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                if (bitmapDescriptor != null) {
                    markCache.put(cacheKey, bitmapDescriptor);
                }
                return bitmapDescriptor;
            }
        }
        return null;
    }

    /**
     * 查找名称与标记所在城市相同的聚合点
     */
    private Cluster getCluster(RegionItem item, List<Cluster> clusters) {
        // Linear scan that returns the first match, or null when there is none or the list is
        // empty.
        for (Cluster cluster : clusters) {
            if (StringUtils.equals(cluster.getName(), item.getCity())) {
                return cluster;
            }
        }
        return null;
    }

    /**
     * Averages the points as unit vectors on a sphere and converts back, so (0, 179) and (0, -179)
     * give (0, 180) rather than the plain mean (0, 0). It is called only with non-empty groups
     * from groupingBy; an empty list would divide by zero and give NaN.
     */
    private LatLng getCenterLatLng(List<LatLng> latLngList) {
        double x = 0, y = 0, z = 0;
        int len = latLngList.size();
        for (LatLng gp : latLngList) {
            double lat = gp.latitude * Math.PI / 180;
            double lng = gp.longitude * Math.PI / 180;
            double cosLat = Math.cos(lat);
            double a1 = cosLat * Math.cos(lng);
            double a2 = cosLat * Math.sin(lng);
            double a3 = Math.sin(lat);
            x += a1;
            y += a2;
            z += a3;
        }
        x = x / len;
        y = y / len;
        z = z / len;

        double lng = Math.atan2(y, x);
        double sqrt = Math.sqrt(x * x + y * y);
        double lat = Math.atan2(z, sqrt);

        return new LatLng(lat * 180 / Math.PI, lng * 180 / Math.PI);
    }

    /**
     * start() must come before getLooper(), which waits for the started thread's looper.
     */
    private void initThreadHandler() {
        mMarkerHandlerThread.start();
        mSignClusterThread.start();
        mMarkerhandler = new MarkerHandler(mMarkerHandlerThread.getLooper());
        mSignClusterHandler = new SignClusterHandler(mSignClusterThread.getLooper());
    }

    /**
     * 更新聚合点的显示样式
     */
    private void updateCluster(Cluster cluster) {
        // Clusters that were never drawn have no marker and are skipped.
        Marker marker = cluster.getMarker();
        if (marker != null) {
            marker.setIcon(getBitmapDes(cluster));
        }
    }

    /**
     * 对点进行聚合事件
     */
    public class SignClusterHandler extends Handler {
        public SignClusterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    calculateClusters();
                    break;
                case 1:
                    // This cast requires that addClusterItem was given a RegionItem.
                    RegionItem item = (RegionItem) message.obj;
                    mClusterItems.add(item);
                    calculateSingleCluster(item);
                    break;
            }
        }
    }

    /**
     * 在地图上添加、更新聚合点
     */
    public class MarkerHandler extends Handler {
        public MarkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    List<Cluster> clusters = (List<Cluster>) message.obj;
                    addClusterToMap(clusters);
                    break;
                case 1:
                    // 生成单个聚合，可以直接渲染
                    Cluster cluster = (Cluster) message.obj;
                    addSingleClusterToMap(cluster);
                    break;
                case 2:
                    // 更新聚合，需要更新图标
                    Cluster cluster1 = (Cluster) message.obj;
                    updateCluster(cluster1);
                    break;
            }
        }
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 5 dp gives 7.5 + 0.5 = 8 px.
     */
    public int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The fraction is dropped, so zoom 13.9 still groups by city while 14.0 shows single
        // items.
        zoom = (int) cameraPosition.zoom;
        assignClusters();
    }

    /**
     * Hands the item to the grouping thread; it must be a RegionItem, because SignClusterHandler
     * casts it to one.
     */
    public void addClusterItem(ClusterItem regionItem) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = regionItem;
        mSignClusterHandler.sendMessage(message);
    }

    /**
     * Stops pending work, ends both threads and removes current markers from the map; the threads
     * are not restarted, so the overlay cannot recluster afterwards.
     */
    public void onDestroy() {
        mIsCanceled = true;
        mSignClusterHandler.removeCallbacksAndMessages(null);
        mMarkerhandler.removeCallbacksAndMessages(null);
        mSignClusterThread.quit();
        mMarkerHandlerThread.quit();
        for (int i = 0; i < mAddMarkers.size(); i++) {
            mAddMarkers.get(i).remove();
        }
        mAddMarkers.clear();
    }

    /**
     * 点击事件
     */

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Toggles the marker's info window, then passes the marker's Cluster to the listener if
        // one is set; returns true in every case.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        if (mClusterClickListener == null) {
            return true;
        }
        Cluster cluster = (Cluster) marker.getObject();
        mClusterClickListener.onClick(cluster);
        return true;
    }

    /**
     * 动画结束后移除marker
     */
    public static class MyAnimationListener implements Animation.AnimationListener {
        private final Marker marker;

        public MyAnimationListener(Marker marker) {
            this.marker = marker;
        }

        @Override
        public void onAnimationStart() {
        }

        @Override
        public void onAnimationEnd() {
            if (marker != null) {
                marker.remove();
            }
        }
    }

    /**
     * Only sets which item gets the highlight icon; markers already drawn change the next time
     * their icon is built.
     */
    public void setClickId(String id) {
        this.id = id;
    }

    public void setOnClusterClickListener(ClusterClickListener clusterClickListener) {
        mClusterClickListener = clusterClickListener;
    }
}
