// Stand-in for AMap's search SDK POI search (com.amap.api.services.poisearch.PoiSearchV2), which
// needs AMap's servers. A Robolectric shadow that asks the stub backend's amap/poi (its clinics
// and places by name) instead.
package amapstubs;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * searchPOIAsyn sends the query's keyword, category, city, city limit, page number and page
 * size, and answers on the main looper with rCode 1000 and that page of POIs (count = all
 * matches); on a failure with the SDK's error code and an empty result.
 */
@Implements(value = PoiSearchV2.class, isInAndroidSdk = false)
public class ShadowPoiSearchV2 {
    private volatile PoiSearchV2.Query query;
    private volatile PoiSearchV2.OnPoiSearchListener listener;

    @Implementation
    protected void __constructor__(Context context, PoiSearchV2.Query query) {
        this.query = query;
    }

    @Implementation
    protected void setQuery(PoiSearchV2.Query query) {
        this.query = query;
    }

    @Implementation
    protected PoiSearchV2.Query getQuery() {
        return query;
    }

    @Implementation
    protected void setOnPoiSearchListener(PoiSearchV2.OnPoiSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void searchPOIAsyn() {
        final PoiSearchV2.Query q = query;
        AMapServices.background(() -> {
            ArrayList<PoiItemV2> items = new ArrayList<>();
            int count = 0;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                if (q == null || q.getQueryString() == null || q.getQueryString().trim().isEmpty()) {
                    throw new AMapServices.Failure(AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER, "no keyword");
                }
                // A search bound set on the search object with setBound is never sent, so results
                // are not limited to an area as they are in the SDK's nearby and polygon searches;
                // only these query fields reach the server.
                Map<String, Object> params = new LinkedHashMap<>();
                params.put("keywords", q.getQueryString());
                params.put("types", q.getCategory());
                params.put("city", q.getCity());
                params.put("citylimit", q.getCityLimit());
                params.put("page", q.getPageNum());
                params.put("pageSize", q.getPageSize());
                JsonObject answer = AMapServices.get("amap/poi", params);
                count = answer.get("totalSize").getAsInt();
                for (JsonElement e : answer.getAsJsonArray("content")) {
                    JsonObject p = e.getAsJsonObject();
                    PoiItemV2 item = new PoiItemV2(AMapServices.str(p, "id"),
                            new LatLonPoint(p.get("lat").getAsDouble(), p.get("longitude").getAsDouble()),
                            AMapServices.str(p, "name"), AMapServices.str(p, "address"));
                    item.setProvinceName(AMapServices.str(p, "pname"));
                    item.setCityName(AMapServices.str(p, "cityname"));
                    item.setAdName(AMapServices.str(p, "adname"));
                    item.setTypeCode(AMapServices.str(p, "typecode"));
                    items.add(item);
                }
            } catch (AMapServices.Failure f) {
                code = f.code;
                items.clear();
                count = 0;
            }
            PoiResultV2 result = PoiResultV2.createPagedResult(q, null, count, items);
            int rCode = code;
            AMapServices.onMain(() -> {
                PoiSearchV2.OnPoiSearchListener l = listener;
                if (l != null) l.onPoiSearched(result, rCode);
            });
        });
    }
}
