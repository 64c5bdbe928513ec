/*
 * Lets the user pick a product, see its reference price and submit a bargained price for one
 * customer. Tapping the product row launches ProductListActivity through the base class launcher.
 * activityForResult then stores the chosen product's ids in rq and its price in productMoneym.
 * Saving runs checkMon, which calls ApiClient.submitYiJiaSave only when a product is chosen and
 * the amount passes its checks. observableCom closes the screen on success or opens login when the
 * token has expired.
 */
package com.dalrolix.yaqishi.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.KHListBeanRp;
import com.dalrolix.yaqishi.pojo.yijia.YiJiaProSavaBean;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

/**
 * 选择产品并提交议价的界面
 */
public class AddYiJiaActivity extends BaseActivity implements View.OnClickListener {
    public Button btnBack;
    public RelativeLayout clickSelectProduct;
    public Button btnSave;
    public TextView productShow,productMoney;
    public EditText setMoneyByUser;
    /**
     * Request filled in two steps: product and sale ids when a product is picked, then final price
     * and customer id just before submitting.
     */
    public YiJiaProSavaBean.YiJiaProductListRq rq;
    /**
     * Reference price of the chosen product as text; it stays null until a product is picked,
     * which checkMon reads as "no product chosen".
     */
    public String productMoneym;

    /**
     * Customer passed in by the caller under the "data" extra; only its cust_id is used, at submit
     * time.
     */
    public KHListBeanRp data;

    @Override
    public int layout() {
        return R.layout.activity_addyijia_page;
    }

    @Override
    public void initDate() {
        rq=new YiJiaProSavaBean.YiJiaProductListRq();
        data=getIntent().getParcelableExtra("data");
    }

    @Override
    public void initEvent() {
        this.btnBack.setOnClickListener(this);
        this.btnSave.setOnClickListener(this);
        this.clickSelectProduct.setOnClickListener(this);
    }

    @Override
    public void initView() {
        this.btnBack = (Button) findViewById(R.id.btn_back);
        this.btnSave = (Button) findViewById(R.id.btn_save);
        this.clickSelectProduct = (RelativeLayout) findViewById(R.id.clickSelectProduct);
        this.productShow=findViewById(R.id.productShow);
        this.productMoney=findViewById(R.id.productMoney);
        this.setMoneyByUser=findViewById(R.id.setMoneyByUser);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                // Hands the raw entered text and the reference price to checkMon, which does all
                // the validation.
                if(setMoneyByUser.getText().toString()!=null){
                    checkMon(setMoneyByUser.getText().toString(),productMoneym);
                }else{
                    showToast("请输入金额");
                }
                break;
            case R.id.clickSelectProduct:
                Intent intent=new Intent(this, ProductListActivity.class);
                intentActivityResultLauncher.launch(intent);
                break;
        }
    }

    @Override
    public void activityForResult(int code, Intent data) {
        if (data != null) {
            if (code== Activity.RESULT_OK){
                // The bottom price wins when present, otherwise the sale price is used for both
                // display and comparison; e.g. a bottom price of null and a sale price of "88"
                // shows ¥88, and any later input below 88 is refused.
                YiJiaProSavaBean.YiJiaProductListRp.ProductBean bean= data.getParcelableExtra("RESULT");
                if(bean.getBottom_price()!=null){
                    productMoneym=bean.getBottom_price();
                    productMoney.setText("¥"+bean.getBottom_price());
                }else{
                    productMoneym=bean.getSale_price();
                    productMoney.setText("¥"+bean.getSale_price());
                }
                productShow.setText(bean.getSale_name());
                rq.setProduct_id(bean.getProduct_id());
                rq.setSale_id(bean.getId());
            }
        }
    }

    public void goPage() {

    }

    /**
     * 校验议价金额，只做提示，校验通过后提交议价
     */
    private void checkMon(String myS,String severM) {
        // Checks run in order and stop at the first failure: product chosen, text non-empty, text
        // parses as a double, amount not below the reference. An equal amount passes, e.g.
        // reference "100" with input "100" goes on.
        if(severM==null){
            showToast("请选择产品");
            return;
        }
        Double ban=Double.parseDouble(severM);
        if(myS.equals("")){
            showToast("请输入议价金额");
        }else if(!isNumber(myS)){
            showToast("您输入的金额错误");
        }else if(Double.parseDouble(myS)<ban){
            showToast("议价金额必须大于底价");
        }else{
            // This second gate also refuses any text starting with "0"; with reference "50", an
            // input of "080" parses to 80 and clears the first checks but is stopped here.
            if ("".equals(myS) || Double.parseDouble(myS) < ban
                    || "0.00".equals(myS) || myS.equals("0")
                    || myS.startsWith("0") || myS.length() == 0) {
                showToast("您输入的金额错误");
            } else {
                showLoading();
                rq.setFinal_price(setMoneyByUser.getText().toString().trim());
                rq.setCust_id(data.getCust_id());
                ApiClient.submitYiJiaSave(observableCom, rq);
            }
        }
    }


    /**
     * Accepts whatever Double.parseDouble accepts, including exponent forms such as "1e3" (1000).
     */
    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * onError, onSucess and tokenDeadline each dismiss the loading dialog that checkMon opened.
     * Success shows the server message and closes the screen; an expired token opens LoginActivity
     * without finishing this screen.
     */
    public ObservableCom observableCom = new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onError(Throwable throwable) {
            dismissLoading();
            showToast(throwable.getMessage());
        }

        @Override
        public void onSucess(BaseRP baseRP) {
            dismissLoading();
            showToast(baseRP.getMessage());
            finish();
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onDone() {

        }

    }, this);
}
