/*
 * Lets the user pick one voucher and send it to a customer. initDate reads the customer's cust_id
 * from the parcelable "data" extra, and initView builds listQuan and its VoucherSelectAdapter.
 * initEvent wires the buttons, requests the voucher list into observableCom and listens for
 * selection, which sets or clears vouchersid. The commit button sends cuid and vouchersid through
 * observableCom1 once a voucher is selected, and the select-all row toggles the disabled checkbox
 * and passes its state to the adapter.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.KHListBeanRp;
import com.dalrolix.yaqishi.pojo.SendVoucher;
import com.dalrolix.yaqishi.pojo.VouchersRP;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;
import com.dalrolix.yaqishi.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.dalrolix.yaqishi.adapter.VoucherSelectAdapter;

public class SongQuanActivity extends BaseActivity implements View.OnClickListener {
    public Button btnBack;
    public Button btnCommit;
    public TextView allmunberShow;
    public LinearLayout btnAllClick;
    public CheckBox checkBoxAll;
    public MyRecyclerView recyclerView;

    public VoucherSelectAdapter quanAdapter;
    public List<VouchersRP.VouchersBean> listQuan;
    public String cuid;
    public String vouchersid;

    @Override
    public int layout() {
        return R.layout.activity_songquan;
    }

    @Override
    public void initDate() {
        Intent intent = getIntent();
        // Without an intent, the screen shows a toast, finishes and returns before reading any
        // extra.
        if (null == intent) {
            showToast("数据异常");
            finish();
            return;
        }

        KHListBeanRp khListBeanRp = intent.getParcelableExtra("data");
        cuid = khListBeanRp.getCust_id();
        // The loading indicator shown here is dismissed when observableCom receives the answer to
        // the voucher request made in initEvent.
        showLoading();

    }

    public ObservableCom observableCom = new ObservableCom<>(new ObservableCallback<Objects, VouchersRP>() {
        @Override
        public void onError(Throwable e) {

            dismissLoading();
            showToast(e.getMessage());
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onSucess(BaseRP<Objects, VouchersRP> baseRp) {
            dismissLoading();
            // Vouchers come from the response's attrs, not its content, and are appended to
            // listQuan. The count label uses the list size after appending; for example, 3
            // vouchers show a count of 3.
            listQuan.addAll(baseRp.getAttrs().getVouchers());
            allmunberShow.setText("优惠券数量: " + listQuan.size());
            quanAdapter.notifyDataSetChanged();
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            // An expired login opens LoginActivity while this screen stays underneath.
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onDone() {
        }
    }, this);


    @Override
    public void initEvent() {
        btnBack.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        btnAllClick.setOnClickListener(this);
        // The checkbox cannot be used directly, so its state changes only through the
        // btn_all_click row handled in onClick.
        checkBoxAll.setOnClickListener(null);
        checkBoxAll.setClickable(false);
        checkBoxAll.setEnabled(false);
        // initView must already have run, because the response handler fills listQuan and notifies
        // quanAdapter, which are both created there.
        ApiClient.getVouchers(observableCom, "1");


        quanAdapter.setOnSelectListener(new VoucherSelectAdapter.OnSelectListener() {
            @Override
            public void select(int groupPositon, int childPosition, View view, VouchersRP.VouchersBean groupItem) {
                // Only one id is kept: selecting another voucher replaces it, and cancelling a
                // selection sets it to empty, which blocks commit.
                vouchersid = groupItem.getId();
            }

            @Override
            public void selectCancel(int groupPositon, int childPosition, View view, VouchersRP.VouchersBean groupItem) {
                vouchersid = "";
            }

            public void noChangeClick(int t, View view, VouchersRP.VouchersBean groupItem) {

            }
        });

    }

    public ObservableCom observableCom1 = new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP baseRp) {

            // Any successful answer is reported as sent; the response body is not read.
            showToast("送券成功");
            dismissLoading();
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            showToast("登录失效");
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onDone() {
        }
    }, this);

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView() {
        btnBack = findViewById(R.id.btn_back);
        btnCommit = findViewById(R.id.btn_commit);
        allmunberShow = findViewById(R.id.allmunber_show);
        btnAllClick = findViewById(R.id.btn_all_click);
        checkBoxAll = findViewById(R.id.checkBoxAll);

        listQuan = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView);
        quanAdapter = new VoucherSelectAdapter(R.layout.adapter_quan, listQuan, this);
        int divider = dp2px(this, 10);
        recyclerView.addItemDecoration(new SpacesItemDecoration(divider));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(quanAdapter);
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_back) {
            finish();
        } else if (i == R.id.btn_commit) {

            // An empty or null vouchersid, as before any selection or after one is cancelled,
            // stops the send with a prompt.
            if (TextUtils.isEmpty(vouchersid)) {
                showToast("请先选择优惠券");
                return;
            }
            showLoading();

            ApiClient.sendVoucher(observableCom1, new SendVoucher.SendVoucherRq(cuid, vouchersid));

        } else if (i == R.id.btn_all_click) {
            // The row flips the checkbox itself because the checkbox was disabled in initEvent,
            // and then the adapter redraws every row with the new state.
            checkBoxAll.setChecked(!checkBoxAll.isChecked());
            quanAdapter.setSelectAll(checkBoxAll.isChecked());
            quanAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void activityForResult(int requestCode, Intent data) {

    }
}
