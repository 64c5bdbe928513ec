// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer with native code that cannot
// run here. This stand-in keeps state only and draws nothing.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The map controller of a MapView. It keeps the camera, the markers and the listeners:
 * <ul>
 * <li>moveCamera/animateCamera set the camera at once (no animation frames) and then tell the
 * camera listeners onCameraChange and onCameraChangeFinish (on the calling thread when it is the
 * main thread, else posted to it). A change that leaves the camera where it is tells nobody; the
 * CancelableCallback hears onFinish either way.</li>
 * <li>Zoom is kept within [{@value #MIN_ZOOM}, {@value #MAX_ZOOM}], tilt within [0, 60], bearing
 * within [0, 360).</li>
 * <li>setMyLocationEnabled(true) asks the LocationSource, if one is set, else takes the fix from
 * the system property yaqishi.location ("lat,lng", default 39.9042,116.4074), posted to the main
 * looper. The fix becomes getMyLocation(), moves the camera there for the centring style types
 * (LOCATE only for its first fix), and goes to the OnMyLocationChangeListener.</li>
 * <li>Nothing taps the map here, so {@link #simulateMarkerClick(Marker)} is a stand-in hook for
 * tests.</li>
 * </ul>
 */
public class AMap {

    /** Told when the camera moves and when it settles. */
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    /** Told of a marker tap; true consumes it, false lets the map show the info window. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Told of each my-location fix. */
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    /** Told of a tap on a multi-point overlay point. */
    public interface OnMultiPointClickListener {
        boolean onPointClick(MultiPointItem item);
    }

    /** Told when an animateCamera call has finished or was cancelled. */
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    private static final float MAX_TILT = 60f;
    private static final CameraPosition INITIAL_CAMERA =
            new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Marker> markers = new CopyOnWriteArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private volatile CameraPosition camera = INITIAL_CAMERA;

    private volatile OnCameraChangeListener cameraListener;
    private final CopyOnWriteArrayList<OnCameraChangeListener> addedCameraListeners = new CopyOnWriteArrayList<>();
    private volatile OnMarkerClickListener markerClickListener;
    private volatile OnMyLocationChangeListener myLocationChangeListener;
    private volatile OnMultiPointClickListener multiPointClickListener;

    private volatile MyLocationStyle myLocationStyle = new MyLocationStyle();
    private volatile LocationSource locationSource;
    private volatile boolean myLocationEnabled;
    private volatile Location myLocation;
    /** Bumped on every enable/disable, so a fix meant for an earlier enable is dropped. */
    private volatile int locationRound;
    private boolean locatedThisRound;

    AMap(MapView view) {
        this.view = view;
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        applyCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        applyCamera(update, callback);
    }

    /** The duration is not waited for: the camera is at the end position at once. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        applyCamera(update, callback);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        if (listener != null && !addedCameraListeners.contains(listener)) {
            addedCameraListeners.add(listener);
        }
    }

    public void removeOnCameraChangeListener(OnCameraChangeListener listener) {
        if (listener != null && cameraListener == listener) {
            cameraListener = null;
        }
        addedCameraListeners.remove(listener);
    }

    private void applyCamera(CameraUpdate update, final CancelableCallback callback) {
        if (update == null) {
            throw new IllegalArgumentException("CameraUpdate is null");
        }
        final CameraPosition next;
        final boolean changed;
        synchronized (this) {
            int[] size = viewportSize();
            CameraPosition current = camera;
            next = normalize(update.applyTo(current, size[0], size[1], density()));
            changed = !next.equals(current);
            camera = next;
        }
        runOnMain(() -> {
            if (changed) {
                List<OnCameraChangeListener> listeners = cameraListeners();
                for (OnCameraChangeListener l : listeners) {
                    l.onCameraChange(next);
                }
                for (OnCameraChangeListener l : listeners) {
                    l.onCameraChangeFinish(next);
                }
            }
            if (callback != null) {
                callback.onFinish();
            }
        });
    }

    private List<OnCameraChangeListener> cameraListeners() {
        List<OnCameraChangeListener> list = new ArrayList<>();
        OnCameraChangeListener primary = cameraListener;
        if (primary != null) {
            list.add(primary);
        }
        for (OnCameraChangeListener l : addedCameraListeners) {
            if (l != primary) {
                list.add(l);
            }
        }
        return list;
    }

    private static CameraPosition normalize(CameraPosition p) {
        float zoom = Float.isNaN(p.zoom) ? MIN_ZOOM : Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, p.zoom));
        float tilt = Float.isNaN(p.tilt) ? 0f : Math.max(0f, Math.min(MAX_TILT, p.tilt));
        float bearing = Float.isNaN(p.bearing) ? 0f : ((p.bearing % 360f) + 360f) % 360f;
        if (zoom == p.zoom && tilt == p.tilt && bearing == p.bearing) {
            return p;
        }
        return new CameraPosition(p.target, zoom, tilt, bearing);
    }

    // ---- markers ----

    public Marker addMarker(MarkerOptions options) {
        if (options == null) {
            return null;
        }
        Marker marker = new Marker(this, options, markers);
        markers.add(marker);
        return marker;
    }

    /**
     * One marker per options, in order (null for a null entry). With moveToCenter the camera then
     * shows all of them.
     */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> optionsList, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        if (optionsList == null) {
            return added;
        }
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        boolean any = false;
        for (MarkerOptions options : optionsList) {
            Marker marker = addMarker(options);
            added.add(marker);
            if (marker != null && options.getPosition() != null) {
                bounds.include(options.getPosition());
                any = true;
            }
        }
        if (moveToCenter && any) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
        }
        return added;
    }

    /** Visible markers whose position is inside the visible region. */
    public List<Marker> getMapScreenMarkers() {
        LatLngBounds visible = projection.getVisibleRegion().latLngBounds;
        List<Marker> onScreen = new ArrayList<>();
        for (Marker marker : markers) {
            if (marker.isVisible() && visible.contains(marker.getPosition())) {
                onScreen.add(marker);
            }
        }
        return onScreen;
    }

    /** Removes every marker. */
    public void clear() {
        clear(false);
    }

    /** Removes every marker; the my-location layer (not a marker here) is kept in any case. */
    public void clear(boolean isKeepMyLocationOverlay) {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void removeOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && markerClickListener == listener) {
            markerClickListener = null;
        }
    }

    public void setOnMultiPointClickListener(OnMultiPointClickListener listener) {
        multiPointClickListener = listener;
    }

    /**
     * Stand-in hook (not in the map SDK): a tap on a marker of this map, as the map would report
     * it. The marker click listener is told; if there is none or it returns false, the marker's
     * info window is shown. Returns what the listener returned, false for a removed marker or
     * one of another map. Call it on the main thread.
     */
    public boolean simulateMarkerClick(Marker marker) {
        if (marker == null || marker.isRemoved() || !markers.contains(marker)) {
            return false;
        }
        OnMarkerClickListener listener = markerClickListener;
        if (listener != null && listener.onMarkerClick(marker)) {
            return true;
        }
        marker.showInfoWindow();
        return false;
    }

    // ---- my location ----

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) {
            myLocationStyle = style;
        }
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setLocationSource(LocationSource source) {
        LocationSource old = locationSource;
        if (old != null && old != source && myLocationEnabled) {
            old.deactivate();
        }
        locationSource = source;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        final int round = ++locationRound;
        LocationSource source = locationSource;
        if (enabled) {
            locatedThisRound = false;
            if (source != null) {
                source.activate(location -> mainHandler.post(() -> deliverLocation(round, location)));
            } else {
                mainHandler.post(() -> deliverLocation(round, DeviceLocation.read()));
            }
        } else {
            myLocation = null;
            if (source != null) {
                source.deactivate();
            }
        }
    }

    /** The last fix while my-location is enabled, else null. */
    public Location getMyLocation() {
        return myLocationEnabled ? myLocation : null;
    }

    private void deliverLocation(int round, Location location) {
        if (round != locationRound || !myLocationEnabled || location == null) {
            return;
        }
        myLocation = location;
        int type = myLocationStyle.getMyLocationType();
        boolean centre = type == MyLocationStyle.LOCATION_TYPE_FOLLOW
                || type == MyLocationStyle.LOCATION_TYPE_MAP_ROTATE
                || type == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE
                || (type == MyLocationStyle.LOCATION_TYPE_LOCATE && !locatedThisRound);
        locatedThisRound = true;
        if (centre) {
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        OnMyLocationChangeListener listener = myLocationChangeListener;
        if (listener != null) {
            listener.onMyLocationChange(location);
        }
    }

    // ---- settings, projection ----

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    // ---- for MapView, Projection, CameraUpdateFactory ----

    /** Called by MapView.onDestroy. */
    void destroy() {
        if (myLocationEnabled) {
            setMyLocationEnabled(false);
        }
        locationSource = null;
        clear();
        cameraListener = null;
        addedCameraListeners.clear();
        markerClickListener = null;
        myLocationChangeListener = null;
        multiPointClickListener = null;
    }

    /** The map view's size in pixels, or the display's while the view has no size yet. */
    int[] viewportSize() {
        int w = view.getWidth();
        int h = view.getHeight();
        if (w <= 0 || h <= 0) {
            DisplayMetrics dm = view.getResources().getDisplayMetrics();
            w = dm.widthPixels;
            h = dm.heightPixels;
        }
        return new int[] {Math.max(1, w), Math.max(1, h)};
    }

    float density() {
        float d = view.getResources().getDisplayMetrics().density;
        return d > 0 ? d : 1f;
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
