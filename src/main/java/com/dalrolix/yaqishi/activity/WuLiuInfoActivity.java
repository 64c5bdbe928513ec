/*
 * Shows the delivery details of one order: the order code, its status text and a list of packages,
 * all taken from the intent extras "orderCode", "status" and "pack". initDate reads the extras,
 * and initView builds the package list and fills the header. initEvent then wires the back button,
 * the order-code copy button and each package's copy action, so it relies on the views and adapter
 * from initView. Copying puts the text on the clipboard through ShenUtils and confirms it with a
 * toast.
 */
package com.dalrolix.yaqishi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.pojo.DDWuliuInfoBean;
import com.dalrolix.yaqishi.utlis.ShenUtils;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;

import java.util.ArrayList;

import com.dalrolix.yaqishi.adapter.WuliuPackAdapter;

/**
 * 物流详情
 */
public class WuLiuInfoActivity extends BaseActivity implements View.OnClickListener {

    public Button btnBack;
    public Button copyDDCode;

    public TextView info_user_usernick;
    public TextView info_dd_status;

    public TextView show_wuwuliu;

    public RecyclerView rv;


    public String orderCode;
    public String status;

    /**
     * Starts as an empty list but is replaced by the "pack" extra, which is null when that extra
     * is absent.
     */
    public ArrayList<DDWuliuInfoBean.PacksDTO> pakcs = new ArrayList<>();

    public WuliuPackAdapter adapter;

    @Override
    public void initDate() {

        // Without an intent the three fields keep their initial values, and a toast and finish()
        // are requested.
        if (getIntent() != null) {
            orderCode = getIntent().getStringExtra("orderCode");
            status = getIntent().getStringExtra("status");
            pakcs = getIntent().getParcelableArrayListExtra("pack");
        }else {
            showToast("数据获取失败");
            finish();
        }
    }

    @Override
    public void initEvent() {
        btnBack.setOnClickListener(this);
        copyDDCode.setOnClickListener(this);

        // Each package row's copy action puts that package's delivery number on the clipboard;
        // noChangeClick does nothing.
        adapter.setPackClickListener(new WuliuPackAdapter.PackClickListener() {
            @Override
            public void selectCopy(int pos, View view, DDWuliuInfoBean.PacksDTO packsDTO) {
                ShenUtils.copyContentToClipboard(packsDTO.getDelivery_no(), WuLiuInfoActivity.this);
                showToast("复制快递单号："+packsDTO.getDelivery_no());
            }

            public void noChangeClick(int pos, View view, DDWuliuInfoBean.PacksDTO packsDTO) {

            }
        });
    }

    @Override
    public void initView() {
        btnBack = findViewById(R.id.btn_back);
        copyDDCode = findViewById(R.id.copy_code);

        info_user_usernick = findViewById(R.id.info_user_usernick);
        info_dd_status = findViewById(R.id.info_dd_status);

        show_wuwuliu = findViewById(R.id.show_wuwuliu);

        rv = findViewById(R.id.wuliu_info_rv);

        adapter = new WuliuPackAdapter(R.layout.item_wuliu_pack, pakcs, this);
        int mViewSpan = dp2px(this, 15);
        rv.addItemDecoration(new SpacesItemDecoration(mViewSpan));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        //信息展示
        info_user_usernick.setText(orderCode);
        info_dd_status.setText(status);

        //没有包裹时显示无物流提示
        if (pakcs != null && pakcs.size() != 0){
            show_wuwuliu.setVisibility(View.GONE);
        }else {
            show_wuwuliu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int layout() {
        return R.layout.activity_wuliu_info;
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.copy_code:
                //复制订单单号
                ShenUtils.copyContentToClipboard(orderCode,WuLiuInfoActivity.this);
                // The copied text is the "orderCode" extra shown in the header, which is null when
                // that extra is absent.
                showToast("复制单号"+orderCode);
                break;
        }
    }
}
