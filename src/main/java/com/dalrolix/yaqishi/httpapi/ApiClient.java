package com.dalrolix.yaqishi.httpapi;

import com.dalrolix.yaqishi.MyApp;
import com.dalrolix.yaqishi.pojo.DeletYiJia;
import com.dalrolix.yaqishi.pojo.yijia.YiJiaProSavaBean;
import com.dalrolix.yaqishi.pojo.ChangePwNoPwBean;
import com.dalrolix.yaqishi.pojo.SendVoucher;
import com.dalrolix.yaqishi.pojo.UpdataCatalogue;
import com.dalrolix.yaqishi.pojo.UpdateLevelBean;
import com.dalrolix.yaqishi.pojo.UpdateSalesmanMark;
import com.dalrolix.yaqishi.pojo.addywy.YWYBean;
import com.dalrolix.yaqishi.pojo.kehutiaoji.KHTiaoJiRq;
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

    /** Set a customer's password without the old one (cust/modifyPwd). */
    public static void changePwNoPw(ObservableCom observer, ChangePwNoPwBean bean) {
        getApiService().changePassWordNoPass(headers(), custId(), MyApp.token, bean).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Change the signed-in user's password, old and new (cust/updatePwd). */
    public static void changePassword(ObservableCom observer, com.dalrolix.yaqishi.pojo.UserPassWordBean bean) {
        getApiService().updatePwd(headers(), custId(), MyApp.token, bean).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The advertisement of a position (yqs/appAds/infoByPosition). */
    public static void request(ObservableCom observer, String position) {
        getApiService().getInfoByPosition(headers(), custId(), MyApp.token, position).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Mark every message read (jim/message/oneKeyRead). */
    public static void markAllRead(ObservableCom observer) {
        getApiService().oneKeyRead(headers(), custId(), MyApp.token).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The call settings (yqscall/get_call). */
    public static void getCallText(ObservableCom observer) {
        getApiService().getCallInfo(headers(), custId(), MyApp.token).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Save the call settings (yqscall/set_call). */
    public static void setCallText(ObservableCom observer, com.dalrolix.yaqishi.pojo.SetCallBean bean) {
        getApiService().setCallInfo(headers(), custId(), MyApp.token, bean).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** A page of subscribable products (yqs/product/list). */
    public static void getProductList(ObservableCom observer, String page) {
        getApiService().dyProductList(headers(), custId(), MyApp.token, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Subscribe to a product (yqs/subscribe/product/add). */
    public static void subscribeProduct(ObservableCom observer, String saleId) {
        getApiService().dyProduct(headers(), custId(), MyApp.token, saleId).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Remove a product subscription (yqs/subscribe/product/delete). */
    public static void cancelSubscribe(ObservableCom observer, String subId) {
        getApiService().deleteDyProduct(headers(), custId(), MyApp.token, subId).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** A page of activity subscriptions (yqs/subscribe/activity/list). */
    public static void getHddyList(ObservableCom observer, String page) {
        getApiService().dyHDList(headers(), custId(), MyApp.token, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Set an activity subscription on ("1") or off ("0") (yqs/subscribe/activity/save). */
    public static void setHddySubscribe(ObservableCom observer, String subscribeActivityId, String status) {
        getApiService().dyHDSave(headers(), custId(), MyApp.token, subscribeActivityId, status).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The customer's QR code (cust/qrcode). */
    public static void getQrCode(ObservableCom observer) {
        getApiService().getQrcode(headers(), custId(), MyApp.token).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** A page of a dental clinic's product views (yqs/subscribe/product/views). */
    public static void getProductBrowsingHistory(ObservableCom observer, String dentalId, int page) {
        getApiService().getSubProductBrowsingHistory(custId(), MyApp.token, dentalId, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Salesmen of the account for a pick list (salesman/list): content is the list. */
    public static void getSalesmanList(ObservableCom observer) {
        getApiService().getYWYList(headers(), custId(), MyApp.token).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** A page of the account's salesmen (salesman/list_pager). */
    public static void getSalesmanList(ObservableCom observer, String status, String mobileOrNickname, String odTime, String page) {
        getApiService().getUserList(headers(), custId(), MyApp.token, status, mobileOrNickname, odTime, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** A page of customers (cust/list_pager), filtered by salesman, key, certification and level. */
    public static void getCustomerList(ObservableCom observer, String salesmanId, String mobileOrNickname, String auth, String level, String odTime, String page) {
        getApiService().getKHList(headers(), custId(), MyApp.token, salesmanId, mobileOrNickname, auth, level, odTime, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** A page of customers to reassign (GET cust/allocate). */
    public static void getCustomerList(ObservableCom observer, String mobileOrNickname, String page) {
        getApiService().getKHlist(headers(), custId(), MyApp.token, mobileOrNickname, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Reassigns customers to a salesman (POST cust/allocate). */
    public static void adjustCustomers(ObservableCom observer, KHTiaoJiRq rq) {
        getApiService().setKHto(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** A customer's details (cust/memberinfo). */
    public static void getMemberInfo(ObservableCom observer, String custId) {
        getApiService().getMemberinfo(headers(), custId(), MyApp.token, custId).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The customer levels (cust/get_partnerLevelType). */
    public static void getLevelList(ObservableCom observer, String isSaleMan) {
        getApiService().getPartnerLevelType(headers(), custId(), MyApp.token, isSaleMan).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Renames a customer (cust/updateMark). */
    public static void updateSalesmanMark(ObservableCom observer, UpdateSalesmanMark.UpdateSalesmanMarkRq rq) {
        getApiService().updateNickName(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Sets a customer's level (cust/updateLevel). */
    public static void updateLevel(ObservableCom observer, UpdateLevelBean.UpdateLevelRq rq) {
        getApiService().updateLevel(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Sets a customer's catalogue (cust/updateCatalogue). */
    public static void updateCatalogue(ObservableCom observer, UpdataCatalogue.UpdataCatalogueRq rq) {
        getApiService().updateCatalogue(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Adds a customer with the SMS code (cust/addmember). */
    public static void addCustomer(ObservableCom observer, String mobileYzm, YWYBean.YUYRq rq) {
        getApiService().addHY(headers(), custId(), MyApp.token, mobileYzm, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Binds an existing customer (cust/dobind). */
    public static void bindCustomer(ObservableCom observer, YWYBean.YUYRq rq) {
        getApiService().doBinHY(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Sends the SMS code of a new customer (common/public/register/yzm/send). */
    public static void requestVerifyCode(ObservableCom observer, String mobile, String yzm) {
        getApiService().getVerifyCodeForAddKH(custId(), MyApp.token, mobile, yzm).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** New customers of a period (query/searchmember). */
    public static void findMemberList(ObservableCom observer, String page, String startDate, String endDate, String salesId) {
        getApiService().getSearchmember(headers(), custId(), MyApp.token, page, startDate, endDate, salesId).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** A customer's certification records (cust/auth/authRecords). */
    public static void getAuthModifyRecords(ObservableCom observer, String custId) {
        getApiService().authRecords(headers(), custId(), MyApp.token, custId).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** A customer's certification (cust/auth/info). */
    public static void getRzInfo(ObservableCom observer, String custId) {
        getApiService().authInfo(headers(), custId(), MyApp.token, custId).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The coupons the account may give (cust/voucher/list): attrs.vouchers. */
    public static void getVouchers(ObservableCom observer, String page) {
        getApiService().getCustVoucherList(headers(), custId(), MyApp.token, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Gives a coupon to a customer (cust/sendVoucher). */
    public static void sendVoucher(ObservableCom observer, SendVoucher.SendVoucherRq rq) {
        getApiService().sendVoucher(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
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

    /** Repair orders, filtered and paged (repair/order/list). */
    public static void getRepairList(ObservableCom observer, String keywords, String repairOrderStatus, String payStatus, String adTime, String page) {
        getApiService().orderList(headers(), custId(), MyApp.token, keywords, repairOrderStatus, payStatus, adTime, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** A repair order (repair/order/info). */
    public static void getRepairInfo(ObservableCom observer, String orderId) {
        getApiService().orderInfo(headers(), custId(), MyApp.token, orderId).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Adds a salesman (salesman/add): content is the new id. */
    public static void addYwy(ObservableCom observer, com.dalrolix.yaqishi.pojo.addywy.YWYBean.YUYRq rq) {
        getApiService().addYWY(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Removes a salesman (salesman/delete). */
    public static void deleteSalesman(ObservableCom observer, String saleId) {
        getApiService().deleteSalesman(headers(), custId(), MyApp.token, saleId).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** One salesman (salesman/salesmaninfo). */
    public static void getSalesmanInfo(ObservableCom observer, String id) {
        getApiService().salesmaninfo(headers(), custId(), MyApp.token, id).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Sets a salesman's level (cust/updateSalesmanLevel). */
    public static void updateSalesmanLevel(ObservableCom observer, com.dalrolix.yaqishi.pojo.UpdateLevelBean.UpdateLevelRq rq) {
        getApiService().updateSalesmanLevel(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Sets a salesman's rate (salesman/updateSalesmanRate). */
    public static void updateSalesmanRate(ObservableCom observer, com.dalrolix.yaqishi.pojo.UpdateSalesmanRate.UpdateSalesmanRateRQ rq) {
        getApiService().updateSalesmanRate(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The earnings summary, paged (earn/get_earn). */
    public static void getEarnInfo(ObservableCom observer, String page) {
        getApiService().getEarn(headers(), custId(), MyApp.token, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** One amount's detail (earn/amountview). */
    public static void getDetail(ObservableCom observer, String orderId, String type) {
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

    /** The unread message count (jim/message/messageNum): attrs.msgCount. */
    public static void getMessageNum(ObservableCom observer) {
        getApiService().messageNum(headers(), custId(), MyApp.token).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The customer-service contacts (jim/message/sellerCs). */
    public static void getKefuList(ObservableCom observer) {
        getApiService().getMsgSellerCsList(headers(), custId(), MyApp.token).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** A page of conversations (jim/message/conversation). */
    public static void getConversationList(ObservableCom observer, String mobile, String page) {
        getApiService().getMsgConversationList(headers(), custId(), MyApp.token, mobile, page).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The newest app version above this one (common/yqsversion/list, versionType 1170). */
    public static void getAppVersion(ObservableCom observer, android.content.Context context) {
        getApiService().getVersion(headers(), "1170", String.valueOf(com.blankj.utilcode.util.AppUtils.getAppVersionCode())).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The clinics of a city, filtered (yqsdental/list). */
    public static void getCityDentalList(ObservableCom observer, String cityName, String dentalName, String bindStatus, String distance, String longitude, String lat, String colorSign, String isSubscribe) {
        getApiService().getYQSDentalList(headers(), custId(), MyApp.token, cityName, dentalName, bindStatus, distance, longitude, lat, colorSign, isSubscribe).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The salesman's cities (yqscity/list). */
    public static void getCityList(ObservableCom observer) {
        getApiService().getYQSCityList(headers(), custId(), MyApp.token).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Bind a clinic to the signed-in salesman (geo/bind). */
    public static void bindZhenSuo(ObservableCom observer, com.dalrolix.yaqishi.pojo.BindZhenSuoBean.BindZSRQ rq) {
        getApiService().bindZhengsuo(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Unbind the clinic of this id (geo/unBind). */
    public static void unbindZhenSuo(ObservableCom observer, String id) {
        com.dalrolix.yaqishi.pojo.BindZhenSuoBean.BindZSRQ rq = new com.dalrolix.yaqishi.pojo.BindZhenSuoBean.BindZSRQ();
        rq.setId(id);
        getApiService().unBind(headers(), custId(), MyApp.token, rq).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** First development of a clinic (yqsdental/addDentalDev). */
    public static void firstDev(ObservableCom observer, String dentalId) {
        getApiService().firstDevClinic(custId(), MyApp.token, new com.dalrolix.yaqishi.pojo.ReqSecondDevClinic(dentalId)).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Second development of a clinic (yqsdental/addDevSecond). */
    public static void secondDev(ObservableCom observer, String dentalId) {
        getApiService().secondDevClinic(custId(), MyApp.token, new com.dalrolix.yaqishi.pojo.ReqSecondDevClinic(dentalId)).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The clinics' last text messages of a city, for the map (jim/message/lastMapTxtMsgList). */
    public static void getLastMsgs(ObservableCom observer, String cityName) {
        getApiService().getlastMapTxtMsgList(headers(), custId(), MyApp.token, cityName).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** The chat socket's signature (chat/getSign): attrs custId, timestamp, sign. */
    public static void getChatSetting(ObservableCom observer) {
        getApiService().linkSocketS(headers(), custId(), MyApp.token).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Register the device's push id (cust/push/regist). */
    public static void uploadRegistrationId(ObservableCom observer, String registrationId) {
        getApiService().regist(headers(), custId(), MyApp.token, new com.dalrolix.yaqishi.pojo.RegistRq(registrationId)).compose(RxHelper.transformer()).subscribe(observer);
    }

    /** Add a clinic, with the SMS code sent to its contact (geo/addDental). */
    public static void addHospital(ObservableCom observer, String mobileYzm, com.dalrolix.yaqishi.pojo.dental.DentalBean.DentalRQ rq) {
        getApiService().addDental(headers(), custId(), MyApp.token, mobileYzm, rq).compose(RxHelper.transformer()).subscribe(observer);
    }
}
