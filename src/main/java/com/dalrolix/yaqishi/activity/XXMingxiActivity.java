/*
 * Shows the details of one account bill record, passed in as an AmountViewBean.AmountViewRP
 * parcelable under the intent extra "data". initDate loads that record into the shared data field.
 * initView binds the views, fills the header from the record, and then calls setTextByType, which
 * picks the labels, amounts and rows to show for the bill type. initView reads data and initEvent
 * uses the back button bound in initView, so initDate must run before initView, and initView
 * before initEvent. onClick closes the screen, or copies the shown order number to the clipboard.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrolix.yaqishi.R;

import com.dalrolix.yaqishi.callback.DebouncedClickListener;

import com.dalrolix.yaqishi.pojo.AmountViewBean;
import com.dalrolix.yaqishi.utlis.ShenUtils;

public class XXMingxiActivity extends BaseActivity implements View.OnClickListener {

    public TextView topTitle;
    public Button btnBcak;

    /**
     * The record being shown. It is set only in initDate and read by initView, setTextByType and
     * the expand handler, so it must be non-null before initView runs.
     */
    public AmountViewBean.AmountViewRP data;

    @Override
    public int layout() {
        return R.layout.activity_xingxi_mingxi;
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @Override
    public void initDate() {
        // getParcelableExtra returns null when the extra is absent, and the null check below turns
        // that into a toast and finish().
        if (getIntent() != null) {
            data = getIntent().getParcelableExtra("data");
        }

        if (data == null) {
            showToast("数据异常！");
            finish();
        }
    }

    @Override
    public void initEvent() {
        btnBcak.setOnClickListener(this);
    }

    @Override
    public void initView() {
        topTitle = findViewById(R.id.title);
        btnBcak = findViewById(R.id.back_btn);
        xxdd_copy_spCode = findViewById(R.id.xxdd_copy_spCode);

        fdrz_show = findViewById(R.id.fdrz_show);
        ddrz_ticheng_show = findViewById(R.id.ddrz_ticheng_show);
        ddh_nohx_nofdkj_show = findViewById(R.id.ddh_nohx_nofdkj_show);
        ddje_wxrz_fdrz_fdtx_wxfd = findViewById(R.id.ddje_wxrz_fdrz_fdtx_wxfd);
        hyphone_ddrz_ddkj_fdrz_fdkj = findViewById(R.id.hyphone_ddrz_ddkj_fdrz_fdkj);
        ddtime_noddhx_nowx_nofdtx_nowxfd = findViewById(R.id.ddtime_noddhx_nowx_nofdtx_nowxfd);

        rzje_fdrz = findViewById(R.id.rzje_fdrz);
        fdrzjiantou = findViewById(R.id.fdrzjiantou);


        leixing_nom = findViewById(R.id.leixing_nom);
        time_noml_text = findViewById(R.id.time_noml_text);
        time_noml = findViewById(R.id.time_noml);
        jine_noml_text = findViewById(R.id.jine_noml_text);
        jine_noml = findViewById(R.id.jine_noml);
        ticheng_ddrz = findViewById(R.id.ticheng_ddrz);

        ddh_show_text = findViewById(R.id.ddh_show_text);
        ddh_show = findViewById(R.id.ddh_show);
        ddje_show_text = findViewById(R.id.ddje_show_text);
        ddje_show = findViewById(R.id.ddje_show);

        phone_show = findViewById(R.id.phone_show);

        time_show_text = findViewById(R.id.time_show_text);
        time_show = findViewById(R.id.time_show);

        fdrz_zcjl_je = findViewById(R.id.fdrz_zcjl_je);
        fdrz_sdjl_je = findViewById(R.id.fdrz_sdjl_je);
        fdrz_jljl_je = findViewById(R.id.fdrz_jljl_je);
        fdrz_jcje_je = findViewById(R.id.fdrz_jcje_je);
        fdrz_wlfy_je = findViewById(R.id.fdrz_wlfy_je);

        // The title is the type name followed by 明细, so a type name X gives X明细.
        topTitle.setText(data.getBuss_type_name() + "明细");

        leixing_nom.setText(data.getBuss_type_name());
        // create_time must be a numeric string, because Long.parseLong throws
        // NumberFormatException on null or non-numeric text; each switch branch below sets this
        // same text again.
        time_noml.setText(getFormatTime(Long.parseLong(data.getCreate_time())));


        // The bill type code decides what else is filled. A code outside 1470 to 1477 falls to
        // default and leaves only the header set above, and a null code makes the String switch
        // throw NullPointerException.
        setTextByType(data.getBuss_type());
        // The copy listener is attached here, after the button is bound, rather than in initEvent.
        xxdd_copy_spCode.setOnClickListener(this);
    }

    /**
     * Expand state of the income breakdown under rzje_fdrz, where false means collapsed; only the
     * 1470 click handler reads and flips it.
     */
    public boolean clickRuzhangShow = false;
    /**
     * 根据类型设置
     *
     * @param t
     */
    private void setTextByType(String t) {
        switch (t) {
            // This is the only branch that shows the arrow and attaches the expand handler, so
            // fdrz_show can be expanded for no other type.
            case "1470":
                /**
                 * 应该也是 入账的
                 */
                time_noml_text.setText("入账时间");
                time_noml.setText(getFormatTime(Long.parseLong(data.getCreate_time())));
                jine_noml_text.setText("入账金额：");
                fdrzjiantou.setVisibility(View.VISIBLE);

                jine_noml.setText("￥" + data.getBill_money());

                rzje_fdrz.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onIClick(View v) {
                        // Starting from false, the first click rotates the arrow to 180 degrees
                        // over 500 ms and shows fdrz_show, then the flag becomes true; the second
                        // click rotates it back to 0 and hides the breakdown.
                        if (clickRuzhangShow) {
                            fdrzjiantou.animate().setDuration(500).rotation(0).start();
                            fdrz_show.setVisibility(View.GONE);
                        } else {
                            fdrzjiantou.animate().setDuration(500).rotation(180).start();
                            fdrz_show.setVisibility(View.VISIBLE);
                        }

                        clickRuzhangShow = !clickRuzhangShow;
                    }

                    @Override
                    public void onAgain(View v) {

                    }
                });

                // The four reward and difference amounts get a plus prefix and the delivery cost a
                // minus prefix; string concatenation turns a null getter value into the text null.
                fdrz_zcjl_je.setText("+￥" + data.getReg_money());
                fdrz_sdjl_je.setText("+￥" + data.getFirst_order_money());
                fdrz_jljl_je.setText("+￥" + data.getRegard_money());
                fdrz_jcje_je.setText("+￥" + data.getDiff_money());
                fdrz_wlfy_je.setText("-￥" + data.getDelivery_money());

                // Each branch makes visible only the rows it fills.
                ddh_nohx_nofdkj_show.setVisibility(View.VISIBLE);
                ddh_show_text.setText("订  单  号：");
                ddh_show.setText(data.getOrder_code());

                ddje_wxrz_fdrz_fdtx_wxfd.setVisibility(View.VISIBLE);
                ddje_show_text.setText("订单金额：");
                ddje_show.setText("￥" + data.getOrder_money());
                hyphone_ddrz_ddkj_fdrz_fdkj.setVisibility(View.VISIBLE);

                phone_show.setText(data.getCust_mobile());
                ddtime_noddhx_nowx_nofdtx_nowxfd.setVisibility(View.VISIBLE);

                // The order time is optional: null leaves the row empty instead of reaching
                // parseLong.
                if (data.getOrder_time() == null) {
                    time_show.setText("");
                } else {
                    time_show.setText(getFormatTime(Long.parseLong(data.getOrder_time())));
                }
                break;
            case "1471":
                /**
                 * 退单的样式
                 */
                time_noml_text.setText("扣减时间：");
                time_noml.setText(getFormatTime(Long.parseLong(data.getCreate_time())));
                jine_noml_text.setText("扣减金额：");
                jine_noml.setText("-￥" + data.getBill_money());

                ddh_nohx_nofdkj_show.setVisibility(View.VISIBLE);
                ddh_show_text.setText("退款订单：");
                ddh_show.setText(data.getRefund_order_code());

                ddje_wxrz_fdrz_fdtx_wxfd.setVisibility(View.VISIBLE);
                ddje_show_text.setText("退货金额：");
                ddje_show.setText("￥" + data.getOrder_money());
                hyphone_ddrz_ddkj_fdrz_fdkj.setVisibility(View.VISIBLE);

                phone_show.setText(data.getCust_mobile());
                ddtime_noddhx_nowx_nofdtx_nowxfd.setVisibility(View.VISIBLE);
                time_show_text.setText("退货时间：");

                // A null refund time gives empty text; otherwise it is parsed like create_time.
                if (data.getOrder_refund_time() != null) {
                    time_show.setText(getFormatTime(Long.parseLong(data.getOrder_refund_time())));
                } else {
                    time_show.setText(null);
                }

                break;
            case "1472":
                /**
                 * 提现的样式
                 */
                time_noml_text.setText("提现时间：");
                time_noml.setText(getFormatTime(Long.parseLong(data.getCreate_time())));
                jine_noml_text.setText("提现金额：");
                jine_noml.setText("￥" + data.getBill_money());

                ddje_wxrz_fdrz_fdtx_wxfd.setVisibility(View.VISIBLE);
                ddje_show_text.setText("付款状态：");
                ddje_show.setText(data.getPay_status());

                ddtime_noddhx_nowx_nofdtx_nowxfd.setVisibility(View.VISIBLE);
                time_show_text.setText("已付金额：");
                time_show.setText("￥" + data.getPay_succ_money());
                break;
            case "1473":
                /**
                 * 订单入账
                 */
                time_noml_text.setText("入账时间：");
                time_noml.setText(getFormatTime(Long.parseLong(data.getCreate_time())));
                jine_noml_text.setText("入账金额：");
                jine_noml.setText("￥" + data.getBill_money());

                // The commission row is made visible only in this branch.
                ddrz_ticheng_show.setVisibility(View.VISIBLE);
                ticheng_ddrz.setText("￥" + data.getCommission());

                ddh_nohx_nofdkj_show.setVisibility(View.VISIBLE);
                ddh_show_text.setText("订  单  号：");
                ddh_show.setText(data.getOrder_code());

                hyphone_ddrz_ddkj_fdrz_fdkj.setVisibility(View.VISIBLE);
                phone_show.setText(data.getCust_mobile());

                ddtime_noddhx_nowx_nofdtx_nowxfd.setVisibility(View.VISIBLE);
                if (data.getOrder_time() == null) {
                    time_show.setText(null);
                } else {
                    time_show.setText(getFormatTime(Long.parseLong(data.getOrder_time())));
                }
                break;
            case "1474":
                // This is a deduction labelled like 1471, but without the amount row; the
                // order-number row shows the refund order code under 退货单号.
                time_noml_text.setText("扣减时间：");
                time_noml.setText(getFormatTime(Long.parseLong(data.getCreate_time())));
                jine_noml_text.setText("扣减金额：");
                jine_noml.setText("-￥" + data.getBill_money());

                ddh_nohx_nofdkj_show.setVisibility(View.VISIBLE);
                ddh_show_text.setText("退货单号：");
                ddh_show.setText(data.getRefund_order_code());

                hyphone_ddrz_ddkj_fdrz_fdkj.setVisibility(View.VISIBLE);
                phone_show.setText(data.getCust_mobile());

                ddtime_noddhx_nowx_nofdtx_nowxfd.setVisibility(View.VISIBLE);
                time_show_text.setText("退货时间：");

                if (data.getOrder_refund_time() == null) {
                    time_show.setText(null);
                } else {
                    time_show.setText(getFormatTime(Long.parseLong(data.getOrder_refund_time())));
                }

                break;
            case "1475":
                /**
                 * 订单核销
                 */
                time_noml_text.setText("核销时间：");
                time_noml.setText(getFormatTime(Long.parseLong(data.getCreate_time())));
                jine_noml_text.setText("核销金额：");
                jine_noml.setText("-￥" + data.getBill_money());

                break;
            case "1476":
                // 1476 and 1477 fill only the header, as income; they differ only by the colon in
                // the time label.
                time_noml_text.setText("入账时间");
                time_noml.setText(getFormatTime(Long.parseLong(data.getCreate_time())));
                jine_noml_text.setText("入账金额：");
                jine_noml.setText("￥" + data.getBill_money());

                break;
            case "1477":
                time_noml_text.setText("入账时间：");
                time_noml.setText(getFormatTime(Long.parseLong(data.getCreate_time())));
                jine_noml_text.setText("入账金额：");
                jine_noml.setText("￥" + data.getBill_money());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.xxdd_copy_spCode:
                // This copies whatever ddh_show displays, which the 1470, 1471, 1473 and 1474
                // branches fill. Empty text gives the toast 无订单号复制 and nothing is copied.
                if (TextUtils.isEmpty(ddh_show.getText().toString())) {
                    showToast("无订单号复制");
                } else {
                    ShenUtils.copyContentToClipboard(ddh_show.getText().toString(), this);
                    showToast("复制成功");
                }
                break;
        }
    }

    private void getInfo() {

    }


    /**
     * 手机号
     */
    public RelativeLayout hyphone_ddrz_ddkj_fdrz_fdkj;
    /**
     * 分单奖励,上代奖励,推荐奖励,基础金额,物流费用
     */
    public LinearLayout fdrz_show;
    /**
     * 订单佣金
     */
    public RelativeLayout ddrz_ticheng_show;
    /**
     * 订单时间，无订单号，无微信昵称，无分单昵称，无提现账号，无微信分单
     */
    public RelativeLayout ddtime_noddhx_nowx_nofdtx_nowxfd;
    /**
     * 入账金额点击
     */
    public RelativeLayout rzje_fdrz;
    /**
     * 入账箭头
     */
    public ImageView fdrzjiantou;

    /**
     * 大标题类型
     */
    public TextView leixing_nom;
    /**
     * 入账时间，提现时间，扣减时间，结算核销时间
     */
    public TextView time_noml_text;
    public TextView time_noml;

    /**
     * 入账金额，提现金额，扣减金额，结算核销金额
     */
    public TextView jine_noml_text;
    public TextView jine_noml;
    public TextView ticheng_ddrz;
    /**
     * 订单号，退款订单，退货单号
     */
    public TextView ddh_show_text;
    /**
     * Shows the order or refund code, and is also the source text for the clipboard copy.
     */
    public TextView ddh_show;

    public TextView ddje_show_text;
    public TextView ddje_show;

    public TextView phone_show;

    public TextView time_show_text;
    /**
     * Shows an order time, a refund time, or for withdrawals the paid amount.
     */
    public TextView time_show;

    public RelativeLayout ddh_nohx_nofdkj_show;
    public RelativeLayout ddje_wxrz_fdrz_fdtx_wxfd;
    /**
     * The copy button; its clicks go to onClick under R.id.xxdd_copy_spCode.
     */
    public Button xxdd_copy_spCode;

    /**
     * 入账明细：各项奖励与差额为加项，物流费用为减项
     */
    public TextView fdrz_zcjl_je;
    public TextView fdrz_sdjl_je;
    public TextView fdrz_jljl_je;
    public TextView fdrz_jcje_je;
    /**
     * This one is shown with a minus prefix, unlike the four rows above.
     */
    public TextView fdrz_wlfy_je;
}
