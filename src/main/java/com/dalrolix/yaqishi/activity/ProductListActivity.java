/*
 * Lists products from the server in a RecyclerView, lets the user filter them by typing and pick
 * one, and returns the pick to the caller as an activity result. The full response is kept in
 * listdataAll, while listdata holds what the adapter currently shows. Each text change rebuilds
 * listdata from listdataAll. The adapter's select callback records the latest chosen item in
 * selectData. The commit button returns that item under the key RESULT with RESULT_OK, and the
 * back button returns RESULT_CANCELED.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.yijia.YiJiaProSavaBean;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.dalrolix.yaqishi.adapter.ProductAdapter;
import com.dalrolix.yaqishi.ui.account.LoginActivity;

/**
 * 产品列表
 */
public class ProductListActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView myRecyclerView;
    public ProductAdapter adapter;
    /**
     * Filtered rows handed to the adapter; they are refilled in place, never replaced.
     */
    public List<YiJiaProSavaBean.YiJiaProductListRp.ProductBean> listdata;
    /**
     * Unfiltered copy of the last server response, used as the source for every search.
     */
    public List<YiJiaProSavaBean.YiJiaProductListRp.ProductBean> listdataAll;
    public Button btnCommit;
    //返回按钮
    public Button btnBack;
    public EditText editTextSelectSp;
    /**
     * Most recent item reported by the adapter's select callback; it stays null until one is
     * chosen, and commit is refused while it is null.
     */
    public YiJiaProSavaBean.YiJiaProductListRp.ProductBean selectData;

    @Override
    public int layout() {
        return R.layout.activity_product_list_layout;
    }

    @Override
    public void initDate() {
    }

    @Override
    public void initView() {
        listdata = new ArrayList<>();
        listdataAll = new ArrayList<>();
        btnCommit = findViewById(R.id.btnCommit);
        btnBack = findViewById(R.id.btnBack);
        editTextSelectSp = findViewById(R.id.editTextSelectSp);

        Drawable drawableLeft = getResources().getDrawable(R.drawable.sousuo);
        // setCompoundDrawables draws nothing without bounds, so the search icon is sized to 20dp
        // square first.
        drawableLeft.setBounds(0, 0, dp2px(this,20), dp2px(this,20));
        editTextSelectSp.setCompoundDrawables(drawableLeft, null, null, null);

        myRecyclerView = findViewById(R.id.myRecyclerView);
        adapter = new ProductAdapter(R.layout.product_layout_item,listdata,this);
        int space = dp2px(this,10);
        myRecyclerView.addItemDecoration(new SpacesItemDecoration(space));
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myRecyclerView.setAdapter(adapter);

        // The request uses the observableCom field, which is created by a field initializer when
        // the activity is constructed, with page at its initial value 1.
        showLoading();
        ApiClient.fetchProductList(observableCom,page+"");
    }

    @Override
    public void initEvent() {
        btnBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        adapter.setOnItemSelectListener(new ProductAdapter.OnSelectListener() {
            @Override
            public void select(int groupPostion, int settingPostion, View view, YiJiaProSavaBean.YiJiaProductListRp.ProductBean selectData) {
                ProductListActivity.this.selectData = selectData;

            }

            @Override
            public void noChangeClick(int settingPostion, View view, YiJiaProSavaBean.YiJiaProductListRp.ProductBean selectData) {
            }
        });

        editTextSelectSp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters again on every change, reading the field's current text instead of the
                // passed sequence, then redraws the list.
                getListByName(editTextSelectSp.getText().toString());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getListByName(String name) {
        listdata.clear();
        // Empty or null text restores the full list.
        if (TextUtils.isEmpty(name)) {
            listdata.addAll(listdataAll);
        } else {
            SpannableStringBuilder style = new SpannableStringBuilder(name);
            // the search text is matched literally
            String quoted = Pattern.quote(name);
            for (YiJiaProSavaBean.YiJiaProductListRp.ProductBean bean : listdataAll){
                String sale_name = bean.getSale_name();
                String code = bean.getProduct_code();
                // Names match case-sensitively, while codes ignore case. Typing "ab" matches code
                // "AB12" but not the name "AB12". Because the text is quoted, "a.b" matches only
                // the literal "a.b", not "axb".
                Matcher nameMatcher = Pattern.compile(quoted).matcher(sale_name);
                Matcher codeMatcher = Pattern.compile(quoted,Pattern.CASE_INSENSITIVE).matcher(code);
                if (nameMatcher.find() || codeMatcher.find()){
                    listdata.add(bean);
                }
            }
        }
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnCommit:
                //选择商品后提交
                if (selectData != null){
                    Intent mIntent = new Intent();
                    mIntent.putExtra("RESULT", selectData);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }else {
                    showToast("请选择商品");
                }
                break;
            case R.id.btnBack:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    public ObservableCom observableCom = new ObservableCom<>(new ObservableCallback<Objects,YiJiaProSavaBean.YiJiaProductListRp>() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }


        @Override
        public void onSucess(BaseRP<Objects, YiJiaProSavaBean.YiJiaProductListRp> rp) {
            dismissLoading();
            listdata.clear();
            listdataAll.clear();
            // Both lists are cleared and refilled from the same response list, so a new response
            // drops any active filter until the text changes again.
            listdataAll.addAll(rp.getAttrs().getList());
            listdata.addAll(rp.getAttrs().getList());
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onDone() {
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            // Hides the loading indicator before leaving for LoginActivity, so it is not left
            // showing.
            JumpToActivityNoFinish(LoginActivity.class);
        }
    },this);

    public int page = 1;
}
