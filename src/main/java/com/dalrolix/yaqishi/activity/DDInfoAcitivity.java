/*
 * Order detail screen built from two Intent extras: an order summary under "attrs" and a list of
 * order lines under "content". initView fills the order code, status, mobile and amount text views
 * from the summary and shows the lines in a RecyclerView through DDInfoAdapter. The hooks depend
 * on each other: initDate must run before initView, which reads atter and content, and initView
 * must run before initEvent, which uses the adapter and buttons. The copy button puts the order
 * code on the clipboard, and tapping a line copies that line's product code.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.DDInfoBean;
import com.dalrolix.yaqishi.utlis.ShenUtils;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;

import java.util.List;

import com.dalrolix.yaqishi.adapter.DDInfoAdapter;

/**
 * Description:<订单详情> <br>
 */
public class DDInfoAcitivity extends BaseActivity implements View.OnClickListener {

    public Button btnBack;
    public Button btnCopyDDCode;
    public TextView ddCode;
    public TextView ddStatus;
    public TextView userCode;
    public TextView ddMoney;
    public RecyclerView ddspRv;
    public DDInfoBean.DDInfoAtter atter;
    public List<DDInfoBean.DDInfoContent> content;
    public DDInfoAdapter adapter;

    @Override
    public int layout() {
        return R.layout.activity_dd_info_layout;
    }

    @Override
    public void initDate() {
        if (getIntent() != null) {
            // initView dereferences atter without a null check, so the launching Intent must carry
            // "attrs".
            atter = getIntent().getParcelableExtra("attrs");
            content = getIntent().getParcelableArrayListExtra("content");
        }
    }

    @Override
    public void initEvent() {
        btnBack.setOnClickListener(this);
        btnCopyDDCode.setOnClickListener(this);
        // Only select acts; a tap copies the tapped line's product code.
        adapter.setOnItemClickListener(new DDInfoAdapter.OnItemClickListener() {
            @Override
            public void select(int position, View view, DDInfoBean.DDInfoContent data) {
                ShenUtils.copyContentToClipboard(data.getProduct_code(), DDInfoAcitivity.this);
                showToast("商品编码复制成功");
            }

            // Left empty, so this kind of item event does nothing.
            public void noChangeClick(int position, View view, DDInfoBean.DDInfoContent data) {

            }
        });
    }

    @Override
    public void initView() {
        btnBack = findViewById(R.id.btnBack);
        btnCopyDDCode = findViewById(R.id.btnCopyDDCode);
        ddCode = findViewById(R.id.ddCode);
        ddStatus = findViewById(R.id.ddStatus);
        userCode = findViewById(R.id.userCode);
        ddMoney = findViewById(R.id.ddMoney);
        ddspRv = findViewById(R.id.ddspRv);
        // content comes straight from the Intent and is passed to the adapter as is.
        adapter = new DDInfoAdapter(R.layout.adapter_to_dds_item_layout, content, this);
        int i = dp2px(this, 15f);
        ddspRv.addItemDecoration(new SpacesItemDecoration(i));
        ddspRv.setLayoutManager(new LinearLayoutManager(this));
        ddspRv.setAdapter(adapter);

        ddCode.setText(atter.getOrder().getOrder_code());
        // The raw order_status field is read directly and turned into display text by
        // ShenUtils.getDDStatus.
        ddStatus.setText(ShenUtils.getDDStatus(atter.getOrder().order_status));
        userCode.setText(atter.getMobile());
        // The settle amount is appended to a fullwidth yen sign; a settle amount of 12.5 displays
        // as "￥12.5".
        ddMoney.setText("￥" + atter.getOrder().getSettle_amount());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnCopyDDCode:
                // Copies the same order code that initView put in ddCode.
                ShenUtils.copyContentToClipboard(atter.getOrder().getOrder_code(), this);
                showToast("订单号复制成功");
                break;
        }
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }
}
