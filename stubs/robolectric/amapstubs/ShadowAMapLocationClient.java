// Stand-in for AMap's location SDK (com.amap.api.location.AMapLocationClient), which needs a device
// (without one it reports error 13). A Robolectric shadow: a start reports the position set by
// the system property yaqishi.location as a GPS fix.
package amapstubs;

import android.content.Context;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * startLocation posts one fix (errorCode 0) to the main looper for the listeners; there are no
 * periodic fixes after it. stopLocation (or onDestroy) before it arrives drops it.
 */
@Implements(value = AMapLocationClient.class, isInAndroidSdk = false)
public class ShadowAMapLocationClient {
    private final CopyOnWriteArrayList<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile AMapLocationClientOption option;
    private volatile boolean started;
    private volatile int round;
    private volatile AMapLocation last;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Implementation
    protected void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    @Implementation
    protected void startLocation() {
        started = true;
        final int mine = ++round;
        AMapServices.onMain(() -> {
            if (!started || mine != round) return;
            double[] p = AMapServices.devicePosition();
            AMapLocation fix = new AMapLocation("gps");
            fix.setLatitude(p[0]);
            fix.setLongitude(p[1]);
            fix.setAccuracy(10f);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
            fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
            fix.setErrorInfo("success");
            last = fix;
            for (AMapLocationListener l : listeners) l.onLocationChanged(fix);
        });
    }

    @Implementation
    protected void stopLocation() {
        started = false;
        round++;
    }

    @Implementation
    protected boolean isStarted() {
        return started;
    }

    @Implementation
    protected AMapLocation getLastKnownLocation() {
        return last;
    }

    @Implementation
    protected void onDestroy() {
        stopLocation();
        listeners.clear();
    }
}
