package com.dalrolix.yaqishi.httpapi;

import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.pojo.DeletYiJia;
import com.dalrolix.yaqishi.pojo.yijia.YiJiaProSavaBean;
import com.dalrolix.yaqishi.pojo.login.LoginBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.HashMap;
import java.util.Objects;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The old screens' requests: each call sends one ApiService request with the session's custId and
 * tokenId and delivers the reply to an ObservableCom on the main thread (RxHelper).
 */
public class ApiClient {
    /** The setting that points the app at another API host (see the README). */
    public static final String API_HOST_PROPERTY = "yaqishi.api.host";

    private static String host;
    private static ApiService apiService;

    /**
     * The Retrofit ApiService on the API host: the setting yaqishi.api.host, else the app's host.
     * It is built again when the setting changes.
     */
    public static synchronized ApiService getApiService() {
        String current = System.getProperty(API_HOST_PROPERTY, com.dalrolix.yaqishi.http.ApiService.API_HOST);
        if (apiService == null || !current.equals(host)) {
            // Replies whose content the app ignores are typed java.util.Objects, which has no
            // instances: their value is skipped instead of built.
            Gson gson = new GsonBuilder().registerTypeAdapter(Objects.class, new TypeAdapter<Objects>() {
                @Override
                public void write(JsonWriter out, Objects value) throws java.io.IOException {
                    out.nullValue();
                }

                @Override
                public Objects read(JsonReader in) throws java.io.IOException {
                    in.skipValue();
                    return null;
                }
            }).create();
            apiService = new Retrofit.Builder()
                    .baseUrl(current)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            host = current;
        }
        return apiService;
    }

    /** Headers of every request: the session goes in the query (custId, tokenId), none are needed. */
    private static HashMap<String, String> headers() {
        return new HashMap<>();
    }

    /** custId of the logged-in customer, null before login. */
    private static String custId() {
        return MyApp.custInfoBean == null ? null : MyApp.custInfoBean.getId();
    }

    /** Password login (login): content is the token, attrs the customer and the default city. */
    public static void loginWithPassword(ObservableCom observer, LoginBean.LoginRQ loginRQ) {
        getApiService().getLoginResponse(headers(), loginRQ).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The logged-in customer (cust/infomation): attrs.cust. */
    public static void getCustInfo(ObservableCom observer) {
        getApiService().getInformation(headers(), custId(), MyApp.token).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Sets the customer's activity switch, "1" on / "0" off (cust/updateActSwitch). */
    public static void setGanJiRi(ObservableCom observer, String actSwitch) {
        getApiService().updateActSwitch(headers(), custId(), MyApp.token, actSwitch).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** A customer's negotiated prices, paged and filtered (cust/nego/list). */
    public static void getYiJiaProductList(ObservableCom observer, String custIdOfDental, String page, String productCode, String productName, String status, String odTime) {
        getApiService().getYijiaList(headers(), custId(), MyApp.token, page, productCode, custIdOfDental, productName, status, odTime).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Deletes a negotiated price (cust/nego/delete). */
    public static void deleteYiJia(ObservableCom observer, DeletYiJia.DeletYiJiaRq rq) {
        getApiService().custNegoDelete(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Saves a negotiated price (cust/nego/save). */
    public static void submitYiJiaSave(ObservableCom observer, YiJiaProSavaBean.YiJiaProductListRq rq) {
        getApiService().saveYijiaProduct(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The products a price can be negotiated for: attrs.list (cust/nego/product/list). */
    public static void fetchProductList(ObservableCom observer, String page) {
        getApiService().getYijiaProductList(headers(), custId(), MyApp.token, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Orders of a date range, paged, optionally of one salesman (query/orderlist_pager). */
    public static void getOrderList(ObservableCom observer, String page, String startDate, String endDate, String salesmanId) {
        getApiService().getOrderlistPager(headers(), custId(), MyApp.token, page, startDate, endDate, salesmanId).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** An order's items and detail (query/orderview). */
    public static void getOrderInfo(ObservableCom observer, String id) {
        getApiService().orderInfoView(headers(), custId(), MyApp.token, id).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** An order's delivery packs and their tracking (query/trackingview). */
    public static void getOrderLogistics(ObservableCom observer, String orderId, String userId) {
        getApiService().trackingview(headers(), custId(), MyApp.token, orderId, userId).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The caller's salesmen (salesman/list). */
    public static void getSalesmanList(ObservableCom observer) {
        getApiService().getYWYList(headers(), custId(), MyApp.token).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Repair orders, filtered and paged (repair/order/list). */
    public static void getRepairList(ObservableCom observer, String keywords, String repairOrderStatus, String payStatus, String adTime, String page) {
        getApiService().orderList(headers(), custId(), MyApp.token, keywords, repairOrderStatus, payStatus, adTime, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** A repair order (repair/order/info). */
    public static void getRepairInfo(ObservableCom observer, String orderId) {
        getApiService().orderInfo(headers(), custId(), MyApp.token, orderId).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The caller's salesmen, for the salesman picker (salesman/list). */
    public static void loadYwyList(ObservableCom observer) {
        getApiService().getYWYList(headers(), custId(), MyApp.token).compose(RxHelper.transformer()).subscribe(observer);
    }
}
