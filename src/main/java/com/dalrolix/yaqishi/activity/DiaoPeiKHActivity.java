/*
 * Lets the user move selected customers to a chosen salesman. initView builds the customer list,
 * pull-to-refresh and a salesman popup, then requests customer page 1 and the salesman list.
 * Typing in the search box restarts the customer fetch at page 1 with the typed text as the name
 * filter. getInfo fills listdata page by page, replacing on page 1 and appending on later pages,
 * and sets isAll from the server's page counters, which load-more reads. The salesman id comes
 * from the popup or from the YWYSelectList result; commit needs that id and at least one selected
 * customer, then dpKh posts them and reloads both lists.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.httpapi.ApiClient;

import com.dalrolix.yaqishi.callback.ObservableCallback;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.dalrolix.yaqishi.R;
import com.dalrolix.yaqishi.ui.account.LoginActivity;
import com.dalrolix.yaqishi.httpapi.ObservableCom;
import com.dalrolix.yaqishi.pojo.BaseRP;
import com.dalrolix.yaqishi.pojo.KHListBeanRp;
import com.dalrolix.yaqishi.pojo.kehutiaoji.KHTiaoJiRq;
import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.dalrolix.yaqishi.adapter.BaseRecyclerAdapter;
import com.dalrolix.yaqishi.adapter.ItemViewHolder;
import com.dalrolix.yaqishi.adapter.KhListAdapter;
import com.dalrolix.yaqishi.adapter.SelectListAdapter;

public class DiaoPeiKHActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void activityForResult(int RESULT_OK, Intent data) {
        // The parameter named RESULT_OK carries the result code; -1 is the value of
        // Activity.RESULT_OK, so cancelled returns (0) change nothing.
        if (data != null && RESULT_OK == -1) {
            KHlistBean result = data.getParcelableExtra("RESULT");
            if (result != null) {
                diaopei_ywy_name.setText(result.getReal_name());
                // Only the id is kept for the request; the label shows the name, and btn_commit
                // checks that this id is not empty.
                mSamenameid=result.getId();
            }
        }
    }

    public Button btnback;
    public RelativeLayout click_all;
    public RelativeLayout diaopei_select_ywy;
    public CheckBox all_check;
    public TextView diaopei_ywy_name;
    public EditText editInput;
    public Button btn_commit;
    public DrawerLayout drawerLayout;
    public List<KHlistBean> listDataSelectAll;
    public RecyclerView dialogRv;
    public View popDentalView;
    /**
     * Name filter passed to getCustomerList; empty until the user types.
     */
    private String name = "";
    public PopupWindow selectDentallistPop;
    public SelectListAdapter dialogYWYListAdapter;
    public RecyclerView KhListRv;
    public KhListAdapter mKhListAdapter;
    public List<KHListBeanRp> listdata;
    public RefreshLayout refreshLayout;
    /**
     * Chosen salesman id; empty means none chosen yet, and commit then stops with a toast.
     */
    private String mSamenameid = "";
    /**
     * 1-based page of the customer list last requested; load-more raises it and a failed request
     * lowers it again.
     */
    private int mListPage = 1;
    /**
     * Customer ids selected at commit time, filled from the adapter.
     */
    public List<String> custList;
    /**
     * Starts true, so load-more requests nothing until a response reports that more pages remain.
     */
    public boolean isAll = true;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initEvent() {
        btnback.setOnClickListener(this);
        click_all.setOnClickListener(this);
        diaopei_select_ywy.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        editInput.addTextChangedListener(new TextWatcher() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void afterTextChanged(Editable s) {
                // Every text change fires a request; resetting to page 1 makes getInfo replace the
                // list rather than append to it.
                name = editInput.getText().toString();
                mListPage = 1;
                showLoading();
                getInfo(mListPage);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        mKhListAdapter.setOnSelectListener(new KhListAdapter.OnSelectListener() {
            @Override
            public void select(int postion, View view, KHListBeanRp mPoint, boolean select, List<String> indexSelected) {
            }
        });
    }

    public ObservableCom<List<KHlistBean>, Objects> observableCom = new ObservableCom<>(new ObservableCallback<List<KHlistBean>, Objects>() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onDone() {
        }

        @Override
        public void onSucess(BaseRP<List<KHlistBean>, Objects> rp) {
            dismissLoading();

            // On a null response or null content the previous salesman list is kept unchanged.
            if (rp == null || rp.getContent() == null) {
                return;
            }
            // The popup adapter holds this same list object, so it is cleared and refilled rather
            // than reassigned; clearing also stops the repeated fetch after each commit from
            // duplicating entries.
            listDataSelectAll.clear();
            listDataSelectAll.addAll(rp.getContent());
        }

        @Override
        public void tokenDeadline() {
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }
    }, this);

    @Override
    public void initView() {
        btnback = findViewById(R.id.btn_back);
        click_all = findViewById(R.id.click_all);
        diaopei_select_ywy = findViewById(R.id.diaopei_select_ywy);
        all_check = findViewById(R.id.checkbox_id);
        diaopei_ywy_name = findViewById(R.id.diaopei_ywy_name);
        editInput = findViewById(R.id.edit_diaopei_input);
        btn_commit = findViewById(R.id.btn_commit);
        // Must exist before KhListAdapter is built, since getInfo later mutates this same list in
        // place.
        listdata = new ArrayList<>();

        KhListRv = findViewById(R.id.khlist_rv);
        mKhListAdapter = new KhListAdapter(R.layout.item_khdiaoxiao, listdata, this);
        KhListRv.addItemDecoration(new SpacesItemDecoration(dp2px(this, 10)));
        KhListRv.setLayoutManager(new LinearLayoutManager(this));
        KhListRv.setAdapter(mKhListAdapter);

        drawerLayout = findViewById(R.id.drawerLayout);
        // Created before initPop, which hands this list to SelectListAdapter.
        listDataSelectAll = new ArrayList<>();

        initRef();
        initPop();

        mListPage = 1;
        showLoading();
        getInfo(mListPage);
        ApiClient.getSalesmanList(observableCom);
    }

    public void initPop() {
        // Builds the popup once; later calls reuse the existing view and window.
        if (popDentalView==null || selectDentallistPop==null) {
            popDentalView = getLayoutInflater().inflate(R.layout.pop_dental_select,null);
            selectDentallistPop = new PopupWindow(popDentalView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
            // A background drawable (colour 0, transparent) is set with setOutsideTouchable so a
            // touch outside the popup dismisses it.
            selectDentallistPop.setBackgroundDrawable(new ColorDrawable(0));
            selectDentallistPop.setOutsideTouchable(true);
            selectDentallistPop.setTouchable(true);
            dialogRv = popDentalView.findViewById(R.id.dentallist_rv);
            dialogYWYListAdapter = new SelectListAdapter(R.layout.item_dentallist, listDataSelectAll, this);
            dialogRv.setLayoutManager(new LinearLayoutManager(this));
            dialogRv.setAdapter(dialogYWYListAdapter);
            dialogYWYListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int postion, ItemViewHolder itemViewHolder, boolean isLongClick) {
                    // postion indexes listDataSelectAll, the list the popup adapter displays.
                    diaopei_ywy_name.setText(listDataSelectAll.get(postion).getReal_name());
                    mSamenameid = listDataSelectAll.get(postion).getId();
                    bgAlpha(1f);
                    selectDentallistPop.dismiss();
                }
            });
            // Runs on every dismissal, including outside touches, so bgAlpha(1f) is also called
            // when no item was picked.
            selectDentallistPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                }
            });
        }
    }

    /**
     * Requests one page of customers, sending the current name filter and the page number as a
     * string.
     */
    private void getInfo(int page) {
        ApiClient.getCustomerList(new ObservableCom<>(new ObservableCallback<List<KHListBeanRp>, Object>() {
            @Override
            public void onError(Throwable e) {
                dismissLoading();
                showToast(e.getMessage());
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (mListPage > 1) {
                    mListPage--;
                }
                // Ends whichever indicator is running, header or footer, marking it as failed.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSucess(BaseRP<List<KHListBeanRp>, Object> rp) {
                dismissLoading();
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true);// 设置为true，结束刷新
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(true);
                }

                // Example: totalPage 3 and page 2 give isAll false, so load-more asks for page 3;
                // a response with page 3 gives true and stops further requests.
                if (rp.getTotalPage() == rp.getPage()) {
                    isAll = true;
                } else {
                    isAll = false;
                }
                // Replace versus append is chosen by mListPage, not the page argument: mListPage 1
                // clears and refills, 2 or more appends. An empty page 1 (a search with no match)
                // empties the list, while an empty later page leaves it as it was.
                if (rp.getContent() != null && rp.getContent().size() > 0) {
                    if (mListPage > 1) {
                        listdata.addAll(rp.getContent());
                    }
                    if (mListPage == 1) {
                        listdata.clear();
                        listdata.addAll(rp.getContent());
                    }
                }else {
                    if (mListPage == 1) {
                        listdata.clear();
                    }
                }

                mKhListAdapter.notifyDataSetChanged();
            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);// 设置为false，结束刷新
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(false);
                }
                // Same page rollback as in onError, done before sending the user to the login
                // screen.
                if (mListPage > 1) {
                    mListPage--;
                }
                JumpToActivityNoFinish(LoginActivity.class);
            }

            @Override
            public void onDone() {
            }
        }, this),name, page + "");
    }

    private void initRef() {
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        ClassicsHeader header = new ClassicsHeader(this);
        refreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(this);
        refreshLayout.setRefreshFooter(footer);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 without showLoading; the header shows
                // progress instead.
                mListPage = 1;
                getInfo(mListPage);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Either branch closes the footer with finishLoadMore(2000, true, false): after
                // 2000 ms, as a success, without the no-more-data state.
                if (!isAll) {
                    mListPage++;
                    getInfo(mListPage);
                    refreshLayout.finishLoadMore(2000, true, false);
                } else {
                    refreshLayout.finishLoadMore(2000, true, false);
                }
            }
        });
    }
    @Override
    public void initDate() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.click_all:
                // Tapping the row toggles the checkbox, and the adapter's select-all then follows
                // the checkbox's new state.
                all_check.setChecked(!all_check.isChecked());
                mKhListAdapter.setAllSelected(all_check.isChecked());
                mKhListAdapter.notifyDataSetChanged();
                break;
            case R.id.diaopei_select_ywy://选择姓名
                Intent intent = new Intent(DiaoPeiKHActivity.this, YWYSelectList.class);
                // The chosen salesman comes back through activityForResult.
                intentActivityResultLauncher.launch(intent);
                break;
            case R.id.btn_commit://提交
                // The salesman is checked first, so with neither chosen only the salesman toast
                // shows; a null or empty id list gives the second toast.
                custList = mKhListAdapter.getSelectedIds();

                if (TextUtils.isEmpty(mSamenameid)) {
                    showToast("请先选择业务员");
                    return;
                } if(custList==null || custList.size()==0){
                    showToast("请选择需要调配的客户");
                    return;
                }
                dpKh();

                break;
        }
    }
    private void dpKh() {

        // The selected ids are read again here, so the request carries the adapter's selection at
        // the moment dpKh runs.
        custList = mKhListAdapter.getSelectedIds();
        KHTiaoJiRq rq = new KHTiaoJiRq();
        rq.setSalesmanId(mSamenameid);
        rq.setCusts(custList);

        showLoading();
        // Raw callback: the response body is not read, and any success counts as done.
        ApiClient.adjustCustomers(new ObservableCom<>(new ObservableCallback() {
            @Override
            public void onError(Throwable e) {
                dismissLoading();
                showToast(e.getMessage());
            }

            @Override
            public void onDone() {

            }

            @Override
            public void onSucess(BaseRP rp) {
                dismissLoading();
                showToast("调配成功");
                // After a successful move, select-all and the adapter selection are cleared, the
                // list is emptied and reloaded from page 1, and the salesman list is fetched
                // again.
                all_check.setChecked(false);
                mKhListAdapter.setAllSelected(all_check.isChecked());
                mKhListAdapter.notifyDataSetChanged();
                mListPage = 1;
                listdata.clear();
                mKhListAdapter.notifyDataSetChanged();
                showLoading();
                getInfo(mListPage);
                ApiClient.getSalesmanList(observableCom);
            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
                JumpToActivityNoFinish(LoginActivity.class);
            }
        }, this), rq);
    }
    @Override
    public int layout() {
        return R.layout.activity_diaopeikh;
    }
}
