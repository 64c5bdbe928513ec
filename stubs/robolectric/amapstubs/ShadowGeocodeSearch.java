// Stand-in for AMap's search SDK reverse geocoding (com.amap.api.services.geocoder.GeocodeSearch),
// which needs AMap's servers. A Robolectric shadow that asks the stub backend's amap/regeo (the
// address of the nearest known clinic or place) instead.
package amapstubs;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * getFromLocationAsyn answers on the main looper with rCode 1000 and the point's province,
 * city, district and formatted address; on a failure with the SDK's error code and a result
 * without an address. The point is taken as given (AMap coordinates, as all the data is).
 */
@Implements(value = GeocodeSearch.class, isInAndroidSdk = false)
public class ShadowGeocodeSearch {
    private volatile GeocodeSearch.OnGeocodeSearchListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void getFromLocationAsyn(final RegeocodeQuery query) {
        AMapServices.background(() -> {
            RegeocodeAddress address = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                if (query == null || query.getPoint() == null) {
                    throw new AMapServices.Failure(AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER, "no point");
                }
                Map<String, Object> params = new LinkedHashMap<>();
                params.put("lat", query.getPoint().getLatitude());
                params.put("longitude", query.getPoint().getLongitude());
                JsonObject c = AMapServices.get("amap/regeo", params).getAsJsonObject("content");
                address = new RegeocodeAddress();
                address.setProvince(AMapServices.str(c, "province"));
                address.setCity(AMapServices.str(c, "city"));
                address.setDistrict(AMapServices.str(c, "district"));
                address.setFormatAddress(AMapServices.str(c, "formatAddress"));
                address.setCountry("中国");
            } catch (AMapServices.Failure f) {
                code = f.code;
            }
            RegeocodeResult result = new RegeocodeResult(query, address);
            int rCode = code;
            AMapServices.onMain(() -> {
                GeocodeSearch.OnGeocodeSearchListener l = listener;
                if (l != null) l.onRegeocodeSearched(result, rCode);
            });
        });
    }
}
