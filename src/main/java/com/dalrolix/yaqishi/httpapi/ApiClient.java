package com.dalrolix.yaqishi.httpapi;

import com.dalrolix.yaqishi.MyApp;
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

    /** Adds a salesman (salesman/add): content is the new id. */
    public static void addYwy(ObservableCom observer, com.dalrolix.yaqishi.pojo.addywy.YWYBean.YUYRq rq) {
        getApiService().addYWY(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The salesmen, paged (salesman/list_pager). */
    public static void getSalesmanList(ObservableCom observer, String status, String mobileOrNickname, String odTime, String page) {
        getApiService().getUserList(headers(), custId(), MyApp.token, status, mobileOrNickname, odTime, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Removes a salesman (salesman/delete). */
    public static void deleteSalesman(ObservableCom observer, String saleId) {
        getApiService().deleteSalesman(headers(), custId(), MyApp.token, saleId).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** One salesman (salesman/salesmaninfo). */
    public static void getSalesmanInfo(ObservableCom observer, String id) {
        getApiService().salesmaninfo(headers(), custId(), MyApp.token, id).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The level types (cust/get_partnerLevelType). */
    public static void getPartnerLevels(ObservableCom observer, String isSaleMan) {
        getApiService().getPartnerLevelType(headers(), custId(), MyApp.token, isSaleMan).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Sets a salesman's level (cust/updateSalesmanLevel). */
    public static void updateSalesmanLevel(ObservableCom observer, com.dalrolix.yaqishi.pojo.UpdateLevelBean.UpdateLevelRq rq) {
        getApiService().updateSalesmanLevel(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Sets a salesman's note (salesman/updateSalesmanMark). */
    public static void updateSalesmanMark(ObservableCom observer, com.dalrolix.yaqishi.pojo.UpdateSalesmanMark.UpdateSalesmanMarkRq rq) {
        getApiService().updateSalesmanMark(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Sets a salesman's rate (salesman/updateSalesmanRate). */
    public static void updateSalesmanRate(ObservableCom observer, com.dalrolix.yaqishi.pojo.UpdateSalesmanRate.UpdateSalesmanRateRQ rq) {
        getApiService().updateSalesmanRate(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The earnings summary, paged (earn/get_earn). */
    public static void getBalance(ObservableCom observer, String page) {
        getApiService().getEarn(headers(), custId(), MyApp.token, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The earnings summary, paged (earn/get_earn). */
    public static void getEarnInfo(ObservableCom observer, String page) {
        getApiService().getEarn(headers(), custId(), MyApp.token, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The earnings list, paged (earn/get_earn). */
    public static void loadYjList(ObservableCom observer, String page) {
        getApiService().getEarn(headers(), custId(), MyApp.token, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** One amount's detail (earn/amountview). */
    public static void getDetail(ObservableCom observer, String orderId, String type) {
        getApiService().getAmountview(headers(), custId(), MyApp.token, orderId, type).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** One amount's detail (earn/amountview). */
    public static void selectSYItem(ObservableCom observer, String orderId, String type) {
        getApiService().getAmountview(headers(), custId(), MyApp.token, orderId, type).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The earnings details between two dates, paged (earn/query_AmountInfo). */
    public static void getSyList(ObservableCom observer, String page, String startDate, String endDate) {
        getApiService().getQueryAmountInfo(headers(), custId(), MyApp.token, page, startDate, endDate).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** A salesman's earnings details between two dates, paged (earn/query_SaleAmountInfo). */
    public static void getSyList(ObservableCom observer, String page, String startDate, String endDate, String saleId) {
        getApiService().getQuerySaleAmountInfo(headers(), custId(), MyApp.token, page, startDate, endDate, saleId).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** A salesman's earnings details between two dates, paged (earn/query_SaleAmountInfo). */
    public static void getSYList(ObservableCom observer, String page, String startDate, String endDate, String saleId) {
        getApiService().getQuerySaleAmountInfo(headers(), custId(), MyApp.token, page, startDate, endDate, saleId).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The earnings details between two dates for the spreadsheet (earn/exportExcel). */
    public static void exportSyList(ObservableCom observer, String startDate, String endDate) {
        getApiService().getExportExcel(headers(), custId(), MyApp.token, startDate, endDate).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Mails the earnings details between two dates (earn/exportToEmail). */
    public static void sendEmail(ObservableCom observer, String startDate, String endDate, String email) {
        getApiService().exportToEmail(headers(), custId(), MyApp.token, startDate, endDate, email).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Writes off a salesman's amount (earn/doverification). */
    public static void request(ObservableCom observer, com.dalrolix.yaqishi.pojo.DoVerificationBean.DoVerificationRq rq) {
        getApiService().doVerification(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** A salesman's write-offs, paged (earn/showVerficatDetailInfo). */
    public static void getVerificationDetail(ObservableCom observer, String saleId, String page) {
        getApiService().showVerficatDetailInfo(headers(), custId(), MyApp.token, saleId, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The withdrawal's real name (cust/receiptRealName): attrs. */
    public static void getTixianRealName(ObservableCom observer) {
        getApiService().receiptRealName(headers(), custId(), MyApp.token).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Submits a withdrawal with a WeChat auth code (earn/withdravalsubmit). */
    public static void wechatAuth(ObservableCom observer, String code) {
        getApiService().withdravalsubmit(headers(), custId(), MyApp.token, code).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The automatic-withdrawal setting (cust/autoCash): attrs.autoCash. */
    public static void getAutoCashInfo(ObservableCom observer) {
        getApiService().autoCashInfo(headers(), custId(), MyApp.token).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Sets automatic withdrawal, "1" on or "0" off (cust/setAutoCash). */
    public static void setAutoCash(ObservableCom observer, String autoCash) {
        getApiService().setAutoCash(headers(), custId(), MyApp.token, autoCash).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The achievement figures (query/get_achievement): attrs. */
    public static void requestYJ(ObservableCom observer) {
        getApiService().getAchievement(headers(), custId(), MyApp.token).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The last fifteen days' achievement points (query/last_fifteen_achievement). */
    public static void requestPointList(ObservableCom observer) {
        getApiService().getListPoint(headers(), custId(), MyApp.token).compose(RxHelper.transformer()).subscribe(observer);
    }
}
