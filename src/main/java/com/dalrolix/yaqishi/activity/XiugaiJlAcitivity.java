/*
 * Lists the authentication change records for one customer. initDate reads the customer id from
 * the intent extra "cust_id". initView then binds the views, connects an RzLsAdapter to the shared
 * listDate list, and requests the records for that id through ApiClient.getAuthModifyRecords. On
 * success the records are appended to listDate, the header shows their count and the adapter is
 * refreshed. The loading indicator shown before the request is dismissed on success, on error and
 * on token expiry.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrolix.yaqishi.adapter.RzLsAdapter;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.R;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.RzLsRp;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;
import com.dalrolix.yaqishi.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class XiugaiJlAcitivity extends BaseActivity implements View.OnClickListener {
    public Button backBtn;
    public MyRecyclerView recyclerView;
    public RzLsAdapter adapter;
    /**
     * The same list instance is given to the adapter in initView; onSucess appends to it before
     * calling notifyDataSetChanged.
     */
    public List<RzLsRp> listDate = new ArrayList<>();
    public String id;
    public TextView songjuan_allnub;

    @Override
    public int layout() {
        return R.layout.activity_xiaogai_jilu;
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }

    @Override
    public void initDate() {
        if (getIntent() != null) {
            // id stays null if the extra is missing, and it is passed unchanged to the request.
            id = getIntent().getStringExtra("cust_id");
        } else {
            finish();
        }
    }

    @Override
    public void initEvent() {
        backBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {
        backBtn = findViewById(R.id.back_btn);
        recyclerView = findViewById(R.id.xiugai_jilu_recy);
        songjuan_allnub = findViewById(R.id.songjuan_allnub);

        adapter = new RzLsAdapter(R.layout.item_rzls, listDate, this);
        // 5 dp is converted to pixels by dp2px and used as the gap between items.
        int spanking = dp2px(this, 5);
        recyclerView.addItemDecoration(new SpacesItemDecoration(spanking));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        showLoading();
        ApiClient.getAuthModifyRecords(new ObservableCom<>(new ObservableCallback<List<RzLsRp>, Object>() {
            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onSucess(BaseRP<List<RzLsRp>, Object> t) {
                dismissLoading();
                // Null or empty content leaves the list and the count label unchanged.
                if (t.getContent() != null && t.getContent().size() > 0) {
                    listDate.addAll(t.getContent());
                    // The count is the size of the accumulated list, so 3 records give 认证修改记录(3).
                    songjuan_allnub.setText("认证修改记录(" + (listDate != null && listDate.size() > 0 ? listDate.size() : 0) + ")");
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
            }

            @Override
            public void onDone() {

            }
        }, this), id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
