/*
 * Declares the client's HTTP contract with its backend as Retrofit endpoint methods, each turning
 * its arguments into one request and its reply into an RxJava Observable of BaseRP, whose two type
 * arguments set how each reply is decoded. A Retrofit instance builds the implementation at
 * runtime, and with an RxJava 2 call adapter the request is sent only when the Observable is
 * subscribed, so callers choose the thread and the retry behaviour. Most methods send a
 * caller-built header map plus custId and tokenId as query parameters, so the session values must
 * be known before any of them is called.
 */
package com.dalrolix.yaqishi.httpapi;

import com.dalrolix.yaqishi.pojo.AmountViewBean;
import com.dalrolix.yaqishi.pojo.AuthenticationBean;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.BindZhenSuoBean;
import com.dalrolix.yaqishi.pojo.CPDYBeanAtter;
import com.dalrolix.yaqishi.pojo.ChangePwNoPwBean;
import com.dalrolix.yaqishi.pojo.ConverSationBean;
import com.dalrolix.yaqishi.pojo.DDInfoBean;
import com.dalrolix.yaqishi.pojo.DDWuliuInfoBean;
import com.dalrolix.yaqishi.pojo.DeletYiJia;
import com.dalrolix.yaqishi.pojo.DoVerificationBean;
import com.dalrolix.yaqishi.pojo.EarnBean;
import com.dalrolix.yaqishi.pojo.GetCallBean;
import com.dalrolix.yaqishi.pojo.GuangGaoRP;
import com.dalrolix.yaqishi.pojo.HDDYBean;
import com.dalrolix.yaqishi.pojo.KHListBeanRp;
import com.dalrolix.yaqishi.pojo.KeFuChatBean;
import com.dalrolix.yaqishi.pojo.LastMsgBean;
import com.dalrolix.yaqishi.pojo.LeveBean;
import com.dalrolix.yaqishi.pojo.ListMsgBean;
import com.dalrolix.yaqishi.pojo.MemberInfoBean;
import com.dalrolix.yaqishi.pojo.MessageNum;
import com.dalrolix.yaqishi.pojo.NegoSave;
import com.dalrolix.yaqishi.pojo.Nomul;
import com.dalrolix.yaqishi.pojo.OrderListPagerBean;
import com.dalrolix.yaqishi.pojo.ProductBrowsingHistory;
import com.dalrolix.yaqishi.pojo.ProductListCanDyBean;
import com.dalrolix.yaqishi.pojo.QRCodeBean;
import com.dalrolix.yaqishi.pojo.RZInfoBean;
import com.dalrolix.yaqishi.pojo.RegistRq;
import com.dalrolix.yaqishi.pojo.ReqSecondDevClinic;
import com.dalrolix.yaqishi.pojo.RzLsRp;
import com.dalrolix.yaqishi.pojo.SYListBean;
import com.dalrolix.yaqishi.pojo.SendVoucher;
import com.dalrolix.yaqishi.pojo.SetCallBean;
import com.dalrolix.yaqishi.pojo.TixianRealNameRP;
import com.dalrolix.yaqishi.pojo.UpLoadImg;
import com.dalrolix.yaqishi.pojo.UpLoadTmpBean;
import com.dalrolix.yaqishi.pojo.UpdataCatalogue;
import com.dalrolix.yaqishi.pojo.UpdateLevelBean;
import com.dalrolix.yaqishi.pojo.UpdateSalesmanMark;
import com.dalrolix.yaqishi.pojo.UpdateSalesmanRate;
import com.dalrolix.yaqishi.pojo.UserPassWordBean;
import com.dalrolix.yaqishi.pojo.VerficatDetailInfoBean;
import com.dalrolix.yaqishi.pojo.VersionBean;
import com.dalrolix.yaqishi.pojo.VouchersRP;
import com.dalrolix.yaqishi.pojo.WeiXiuBean;
import com.dalrolix.yaqishi.pojo.WeiXiuPicBean;
import com.dalrolix.yaqishi.pojo.WuLiuInfoAttrs;
import com.dalrolix.yaqishi.pojo.WxInfoBean;
import com.dalrolix.yaqishi.pojo.YJBean;
import com.dalrolix.yaqishi.pojo.YWYInfoBean;
import com.dalrolix.yaqishi.pojo.YiJiaProductListBean;
import com.dalrolix.yaqishi.pojo.addywy.YWYBean;
import com.dalrolix.yaqishi.pojo.chat.ChatSetting;
import com.dalrolix.yaqishi.pojo.dental.DentalBean;
import com.dalrolix.yaqishi.pojo.kehutiaoji.KHTiaoJiRq;
import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;
import com.dalrolix.yaqishi.pojo.login.CustBean;
import com.dalrolix.yaqishi.pojo.login.LoginBean;
import com.dalrolix.yaqishi.pojo.login.UserInfo;
import com.dalrolix.yaqishi.pojo.pointBean;
import com.dalrolix.yaqishi.pojo.userinfoup.UserInfoUpBean;
import com.dalrolix.yaqishi.pojo.yijia.YiJiaProSavaBean;
import com.dalrolix.yaqishi.pojo.yqs_city_dest.CityDentalRP;
import com.dalrolix.yaqishi.pojo.yqs_city_list.YQSCityListRP;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.kymjs.chat.bean.EmojisBean;

public interface ApiService {

    //获取业务员列表
    @GET("service/api/salesman/list_pager")
    Observable<BaseRP<List<KHlistBean>, Nomul>> getUserList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("status") String status,
            @Query("mobileOrNickname") String mobileOrNickname,
            @Query("odTime") String odTime,
            @Query("page") String page
    );


    //注册推送
    @POST("service/api/cust/push/regist")
    Observable<BaseRP<Objects, Nomul>> regist(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body RegistRq registRq
    );

    /**
     * Switches automatic cash-out with a POST that has no body: the autoCash string goes into the
     * query as given, so the caller must pass a value the server accepts. The current setting is
     * read back through autoCashInfo on the GET path of the same name, whose reply is decoded as
     * TixianRealNameRP attributes. The reply carries no typed result here, so a caller can only
     * check success through BaseRP. A null autoCash is dropped from the query rather than sent,
     * leaving the server to handle the missing value.
     */
    @POST("service/api/cust/setAutoCash")
    Observable<BaseRP<Objects, Nomul>> setAutoCash(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("autoCash") String autoCash
    );

    //近十五天业绩
    @GET("service/api/query/last_fifteen_achievement")
    Observable<BaseRP<List<pointBean>, Nomul>> getListPoint(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );

    //业绩
    @GET("service/api/query/get_achievement")
    Observable<BaseRP<Nomul, YJBean.YJRP>> getAchievement(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );

    //提现提交
    @GET("service/api/earn/withdravalsubmit")
    Observable<BaseRP<Objects, Nomul>> withdravalsubmit(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("code") String code
    );

    //添加诊所
    @POST("service/api/geo/addDental")
    Observable<BaseRP<Nomul, Nomul>> addDental(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("mobile_yzm") String mobile_yzm,
            @Body DentalBean.DentalRQ dentalRQ
    );


    //金额详情
    @GET("service/api/earn/amountview")
    Observable<BaseRP<AmountViewBean.AmountViewRP, Nomul>> getAmountview(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("orderId") String orderId,
            @Query("type") String type
    );

    //按名称查询诊所
    @GET("service/api/yqsdental/listByName")
    Observable<BaseRP<List<DentalBean.DentalRP>, Objects>> selectDentalByName(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("city_name") String city_name,
            @Query("dental_name") String dental_name
    );

    //查看列表详情
    @GET("service/api/earn/showVerficatDetailInfo")
    Observable<BaseRP<List<VerficatDetailInfoBean>, Object>> showVerficatDetailInfo(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("saleId") String saleId,
            @Query("page") String page
    );

    //公司账户信息
    @GET("service/api/earn/query_compAcctInfo")
    Observable<BaseRP<Object, Object>> getQueryAmountInfoList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );

    //业务员列表
    @GET("service/api/salesman/list")
    Observable<BaseRP<List<KHlistBean>, Nomul>> getYWYList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );


    //业务员收益明细
    @GET("service/api/earn/query_SaleAmountInfo")
    Observable<BaseRP<List<SYListBean.SYListRPYWY>, Nomul>> getQuerySaleAmountInfo(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("page") String page,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("saleId") String saleId
    );

    //收益明细
    @GET("service/api/earn/query_AmountInfo")
    Observable<BaseRP<List<SYListBean.SYListRPYWY>, Object>> getQueryAmountInfo(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("page") String page,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate
    );

    //邮件到邮箱地址
    @GET("service/api/earn/exportToEmail")
    Observable<BaseRP<Objects, Nomul>> exportToEmail(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("email") String email
    );

    //下载excel
    @GET("service/api/earn/exportExcel")
    Observable<BaseRP<List<AmountViewBean.AmountViewRP>, Object>> getExportExcel(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate
    );

    //绑定会员
    @POST("service/api/cust/dobind")
    Observable<BaseRP<String, Nomul>> doBinHY(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body YWYBean.YUYRq ywyRq
    );

    //首次开发诊所
    @POST("service/api/yqsdental/addDentalDev")
    Observable<BaseRP<Objects, Nomul>> firstDevClinic(
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body ReqSecondDevClinic rq
    );

    //二次开发诊所
    @POST("service/api/yqsdental/addDevSecond")
    Observable<BaseRP<Objects, Nomul>> secondDevClinic(
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body ReqSecondDevClinic rq
    );

    //添加会员
    @POST("service/api/cust/addmember")
    Observable<BaseRP<String, Nomul>> addHY(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("mobile_yzm") String mobile_yzm,
            @Body YWYBean.YUYRq ywyRq
    );

    //用户信息
    @GET("service/api/cust/infomation")
    Observable<BaseRP<Objects, CustBean>> getInformation(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );

    //添加业务员信息
    @POST("service/api/salesman/add")
    Observable<BaseRP<String, Nomul>> addYWY(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body YWYBean.YUYRq ywyRq
    );

    //修改客户备注
    @POST("service/api/cust/updateMark")
    Observable<BaseRP<Objects, Nomul>> updateNickName(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body UpdateSalesmanMark.UpdateSalesmanMarkRq updateSalesmanMarkRq
    );

    //修改业务员备注
    @POST("service/api/salesman/updateSalesmanMark")
    Observable<BaseRP<Objects, Nomul>> updateSalesmanMark(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body UpdateSalesmanMark.UpdateSalesmanMarkRq updateSalesmanMarkRq
    );

    //修改业务员等级
    @POST("service/api/cust/updateSalesmanLevel")
    Observable<BaseRP<Objects, Nomul>> updateSalesmanLevel(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body UpdateLevelBean.UpdateLevelRq updateLevelRq
    );

    //修改业务员比例
    @POST("service/api/salesman/updateSalesmanRate")
    Observable<BaseRP<Objects, Nomul>> updateSalesmanRate(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body UpdateSalesmanRate.UpdateSalesmanRateRQ updateSalesmanRateRq
    );

    //修改客户等级
    @POST("service/api/cust/updateLevel")
    Observable<BaseRP<Objects, Nomul>> updateLevel(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body UpdateLevelBean.UpdateLevelRq updateLevelRq
    );

    //修改目录
    @POST("service/api/cust/updateCatalogue")
    Observable<BaseRP<Objects, Nomul>> updateCatalogue(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body UpdataCatalogue.UpdataCatalogueRq updataCatalogueRq
    );

    //活动开关
    @POST("service/api/cust/updateActSwitch")
    Observable<BaseRP<Objects, Objects>> updateActSwitch(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("act_switch") String act_switch
    );

    //上传临时图片
    @POST("service/api/common/image/uploadTmp")
    Observable<BaseRP<String, UpLoadImg>> uploadTmp(
            @HeaderMap HashMap<String, String> headMap,
            @Body UpLoadTmpBean upLoadTmpBean
    );

    //更新用户信息
    @PUT("service/api/cust/update")
    Observable<BaseRP<String, UserInfo>> uploadUserInfo(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body UserInfoUpBean userInfoUpBean
    );

    //退出登录
    @GET("service/api/logout")
    Observable<BaseRP<Objects, Objects>> getLoginOut(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );

    //调配客户列表
    @GET("service/api/cust/allocate")
    Observable<BaseRP<Objects, Objects>> getAllocateList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("mobileOrNickname") String mobileOrNickname,
            @Query("page") String page
    );

    //客户列表
    @GET("service/api/cust/list_pager")
    Observable<BaseRP<List<KHListBeanRp>, Object>> getKHList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("salesmanId") String salesmanId,
            @Query("mobileOrNickname") String mobileOrNickname,
            @Query("auth") String auth,
            @Query("level") String level,
            @Query("odTime") String odTime,
            @Query("page") String page
    );

    //调配客户列表
    @GET("service/api/cust/allocate")
    Observable<BaseRP<List<KHListBeanRp>, Nomul>> getKHlist(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("mobileOrNickname") String mobileOrNickname,
            @Query("page") String page
    );
    //更改用户密码
    @PUT("service/api/cust/updatePwd")
    Observable<BaseRP<String, UserInfo>> updatePwd(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body UserPassWordBean upb);

    //修改密码
    @POST("service/api/cust/modifyPwd")
    Observable<BaseRP<Objects, Object>> changePassWordNoPass(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body ChangePwNoPwBean upb
    );

    //活动订阅列表
    @GET("service/api/yqs/subscribe/activity/list")
    Observable<BaseRP<List<HDDYBean>, CPDYBeanAtter>> dyHDList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("page") String page);

    //添加订阅
    @POST("service/api/yqs/subscribe/product/add")
    Observable<BaseRP<Objects, Nomul>> dyProduct(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("saleId") String saleId);

    //移除订阅
    @POST("service/api/yqs/subscribe/product/delete")
    Observable<BaseRP<Objects, Nomul>> deleteDyProduct(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("subId") String subId);

    //移除业务员
    @POST("service/api/salesman/delete")
    Observable<BaseRP<Objects, Object>> deleteSalesman(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("saleId") String saleId);

    //设置活动状态
    @POST("service/api/yqs/subscribe/activity/save")
    Observable<BaseRP<Objects, Nomul>> dyHDSave(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("subscribeActivityId") String subscribeActivityId,
            @Query("status") String status
    );


    //获取可以订阅商品列表
    @GET("service/api/yqs/product/list")
    Observable<BaseRP<List<ProductListCanDyBean.ProductListBean>, CPDYBeanAtter>> dyProductList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("page") String page
    );

    //订单详情
    @GET("service/api/query/orderview")
    Observable<BaseRP<List<DDInfoBean.DDInfoContent>, DDInfoBean.DDInfoAtter>> orderInfoView(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("id") String id
    );

    //物流动态
    @GET("service/api/query/trackingview")
    Observable<BaseRP<DDWuliuInfoBean, WuLiuInfoAttrs>> trackingview(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("orderId") String orderId,
            @Query("userId") String userId
    );

    //解绑
    @POST("service/api/geo/unBind")
    Observable<BaseRP<Objects, Nomul>> unBind(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body BindZhenSuoBean.BindZSRQ bindZSRQ
    );

    //绑定诊所
    @POST("service/api/geo/bind")
    Observable<BaseRP<Objects, Nomul>> bindZhengsuo(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body BindZhenSuoBean.BindZSRQ bindZSRQ
    );

    //删除议价
    @POST("service/api/cust/nego/delete")
    Observable<BaseRP<Objects, Nomul>> custNegoDelete(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body DeletYiJia.DeletYiJiaRq deletYiJiaRq
    );

    //保存议价
    @POST("service/api/cust/nego/save")
    Observable<BaseRP<Objects, Objects>> custNegoSave(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body NegoSave negoSave
    );

    //议价商品列表
    @GET("service/api/cust/nego/product/list")
    Observable<BaseRP<Objects, Objects>> getNegoProductList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("page") String page
    );

    //议价列表
    @GET("service/api/cust/nego/list")
    Observable<BaseRP<YiJiaProductListBean.YiJiaProductListRP, Nomul>> getYijiaList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("page") String page,
            @Query("productCode") String productCode,
            @Query("cust_id") String cust_id,
            @Query("productName") String productName,
            @Query("status") String status,
            @Query("odTime") String odTime
    );

    //代金券列表
    @GET("service/api/cust/voucher/list")
    Observable<BaseRP<Objects, VouchersRP>> getCustVoucherList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("page") String page
    );

    //发放代金券
    @POST("service/api/cust/sendVoucher")
    Observable<BaseRP<Objects, Nomul>> sendVoucher(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body SendVoucher.SendVoucherRq sendVoucherRq
    );

    //议价商品列表
    @GET("service/api/cust/nego/product/list")
    Observable<BaseRP<Objects, YiJiaProSavaBean.YiJiaProductListRp>> getYijiaProductList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("page") String page
    );

    //保存议价商品
    @POST("service/api/cust/nego/save")
    Observable<BaseRP<Objects, Nomul>> saveYijiaProduct(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body YiJiaProSavaBean.YiJiaProductListRq rq
    );

    //调配
    @POST("service/api/cust/allocate")
    Observable<BaseRP<Objects, Objects>> toAllocateDiaopei(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body YiJiaProSavaBean.YiJiaProductListRq rq
    );

    //调级
    @POST("service/api/cust/allocate")
    Observable<BaseRP<Objects, Nomul>> setKHto(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body KHTiaoJiRq rq
    );

    //订单列表
    @GET("service/api/query/orderlist_pager")
    Observable<BaseRP<List<OrderListPagerBean.OrderListPagerRPContent>, OrderListPagerBean.OrderListPagerRPAttrs>> getOrderlistPager(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("page") String page,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("salesmanId") String salesmanId
    );

    //搜索会员
    @GET("service/api/query/searchmember")
    Observable<BaseRP<List<KHListBeanRp>, Nomul>> getSearchmember(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("page") String page,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("salesId") String salesId
    );

    //客户档案信息
    @GET("service/api/cust/memberinfo")
    Observable<BaseRP<MemberInfoBean.MemberInfoBeanContent, MemberInfoBean.MemberInfoBeanAttrs>> getMemberinfo(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("cust_id") String cust_id
    );


    //认证状态
    @GET("service/api/cust/auth/info")
    Observable<BaseRP<RZInfoBean.RZInfoRp.RZInfoRPContent, RZInfoBean.RZInfoRp.RZInfoRPAttrs>> authInfo(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("cust_id") String cust_id
    );

    //认证记录
    @GET("service/api/cust/auth/authRecords")
    Observable<BaseRP<List<RzLsRp>, Nomul>> authRecords(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("cust_id") String cust_id
    );

    //自动提现信息
    @GET("service/api/cust/autoCash")
    Observable<BaseRP<Objects, TixianRealNameRP>> autoCashInfo(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );

    //提现实名信息
    @GET("service/api/cust/receiptRealName")
    Observable<BaseRP<Objects, TixianRealNameRP>> receiptRealName(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );

    //客服
    @GET("service/api/jim/message/sellerCs")
    Observable<BaseRP<List<KeFuChatBean>, Nomul>> getMsgSellerCsList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );

    //会话列表
    @GET("service/api/jim/message/conversation")
    Observable<BaseRP<ConverSationBean.ConverSationRP, Nomul>> getMsgConversationList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("mobile") String mobile,
            @Query("page") String page
    );

    //消息详情
    @GET("service/api/jim/message/listMsg")
    Observable<BaseRP<ListMsgBean, Nomul>> getMsgInfo(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("oneUserId") String oneUserId,
            @Query("twoUserId") String twoUserId,
            @Query("page") String page
    );

    //更改已读
    @POST("service/api/jim/message/updateUnread")
    Observable<BaseRP<Objects, Objects>> updateUnread(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("fromUserId") String fromUserId,
            @Query("toUserId") String toUserId
    );

    //提现认证
    @POST("service/api/cust/auth/authentication")
    Observable<BaseRP<Objects, Nomul>> authentication(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body AuthenticationBean.AuthenticationRq authenticationRq
    );

    //更新提现认证
    @POST("service/api/cust/auth/update")
    Observable<BaseRP<Objects, Nomul>> authenticationUpdate(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body AuthenticationBean.AuthenticationRq authenticationRq
    );

    //按位置获取广告
    @GET("service/api/yqs/appAds/infoByPosition")
    Observable<BaseRP<GuangGaoRP, Nomul>> getInfoByPosition(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("position") String position
    );

    //最近消息列表
    @GET("service/api/jim/message/lastMapTxtMsgList")
    Observable<BaseRP<List<LastMsgBean>, Nomul>> getlastMapTxtMsgList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("cityname") String cityname
    );

    //orderlist
    @POST("service/api/repair/order/list")
    Observable<BaseRP<List<WeiXiuBean.ContentBean>, WeiXiuBean.AttrsBean>> orderList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("keywords") String keywords,
            @Query("repairOrderStatus") String repairOrderStatus,
            @Query("payStatus") String payStatus,
            @Query("adTime") String adTime,
            @Query("page") String page
    );

    //orderInfo
    @POST("service/api/repair/order/info")
    Observable<BaseRP<WxInfoBean, Nomul>> orderInfo(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("order_id") String order_id
    );

    //添加报价
    @POST("service/api/repair/order/addPrices")
    Observable<BaseRP<Objects, Nomul>> addPrices(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body WeiXiuPicBean wiwiuPicBean
    );

    //业务员详情
    @GET("service/api/salesman/salesmaninfo")
    Observable<BaseRP<YWYInfoBean.YWYInfoContent, YWYInfoBean.YWYInfoAttrs>> salesmaninfo(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("id") String id
    );

    //核销
    @POST("service/api/earn/doverification")
    Observable<BaseRP<Objects, Objects>> doVerification(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body DoVerificationBean.DoVerificationRq doVerificationRq
    );

    //验证码
    @GET("service/api/common/verification")
    Observable<BaseRP<Objects, ChatSetting>> getVerification(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );

    //发送验证码
    @GET("service/api/common/public/yzm/send")
    Observable<BaseRP<Objects, Nomul>> getYzm(
            @HeaderMap HashMap<String, String> headMap,
            @Query("mobile") String mobile
    );


    //获取所在城市列表
    @GET("service/api/yqscity/list")
    Observable<BaseRP<List<YQSCityListRP>, Nomul>> getYQSCityList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );

    //获取诊所列表
    @GET("service/api/yqsdental/list")
    Observable<BaseRP<List<CityDentalRP>, Nomul>> getYQSDentalList(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("city_name") String city_name,
            @Query("dental_name") String dental_name,
            @Query("bind_status") String bind_status,
            @Query("distance") String distance,
            @Query("longitude") String longitude,
            @Query("lat") String lat,
            @Query("colorSign") String colorSign,
            @Query("isSubscribe") String isSubscribe
    );

    //版本更新
    @GET("service/api/common/yqsversion/list")
    Observable<BaseRP<VersionBean, Nomul>> getVersion(
            @HeaderMap HashMap<String, String> headMap,
            @Query("versionType") String versionType,
            @Query("curVersion") String curVersion
    );

    //登陆
    @POST("service/api/login")
    Observable<BaseRP<String, LoginBean.LoginRP.AttrsBean>> getLoginResponse(
            @HeaderMap HashMap<String, String> headMap,
            @Body LoginBean.LoginRQ loginRQ
    );

    //dx登陆
    @POST("service/api/dxLogin")
    Observable<BaseRP<String, LoginBean.LoginRP.AttrsBean>> getDXLoginResponse(
            @HeaderMap HashMap<String, String> headMap,
            @Body LoginBean.LoginRQ loginRQ
    );

    //用户等级
    @GET("service/api/cust/get_partnerLevelType")
    Observable<BaseRP<LeveBean, Nomul>> getPartnerLevelType(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("isSaleMan") String isSaleMan
    );

    //业务员等级
    @GET("service/api/cust/get_salesmanLevelType")
    Observable<BaseRP<Objects, Nomul>> getSalesmanLevelType(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );

    //表情
    @GET("service/api/jim/message/emojis")
    Observable<BaseRP<List<EmojisBean>, Nomul>> getEmojis(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );

    //获取呼叫设置
    @GET("service/api/yqscall/get_call")
    Observable<BaseRP<GetCallBean.getCallBeanRP, Nomul>> getCallInfo(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );

    //保存呼叫设置
    @POST("service/api/yqscall/set_call")
    Observable<BaseRP<SetCallBean, Nomul>> setCallInfo(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Body SetCallBean cpdyBeanAtter
    );


    //赚钱
    @GET("service/api/earn/get_earn")
    Observable<BaseRP<List<EarnBean.EarnContentBean>, EarnBean.EarnAttrsBean>> getEarn(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("page") String page
    );

    //发送验证码
    @GET("service/api/common/public/register/yzm/send")
    Observable<BaseRP> getVerifyCodeForAddKH(
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("mobile") String mobile,
            @Query("yzm") String yzm
    );

    //聊天签名
    @GET("service/api/chat/getSign")
    Observable<BaseRP<Nomul, ChatSetting>> linkSocketS(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );

    /**
     * Fetches QR code data with a GET that sends only the header map, custId and tokenId, so the
     * server can pick the code only from the session identity and nothing the caller adds. The
     * reply is decoded as QRCodeBean attributes, which hold whatever the screen needs to show or
     * rebuild the code. Like the other session-bound calls, it fails on the server side if tokenId
     * is stale, so callers that cache the result must refresh it after logging in again, since the
     * request has no other parameter to force a new value.
     */
    @GET("service/api/cust/qrcode")
    Observable<BaseRP<Objects, QRCodeBean>> getQrcode(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );

    //消息数量
    @GET("service/api/jim/message/messageNum")
    Observable<BaseRP<String, MessageNum.MessageNumAttrs>> messageNum(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );

    //一键已读
    @POST("service/api/jim/message/oneKeyRead")
    Observable<BaseRP<Objects, Nomul>> oneKeyRead(
            @HeaderMap HashMap<String, String> headMap,
            @Query("custId") String custId,
            @Query("tokenId") String tokenId
    );


    /**
     * 订阅商品浏览记录
     */
    @GET("service/api/yqs/subscribe/product/views")
    Observable<BaseRP<List<ProductBrowsingHistory>, Nomul>> getSubProductBrowsingHistory(
            @Query("custId") String custId,
            @Query("tokenId") String tokenId,
            @Query("dentalId") String dentalId,
            @Query("page") int page
    );


}
