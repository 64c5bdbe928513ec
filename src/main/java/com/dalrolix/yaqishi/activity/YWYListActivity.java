/*
 * Displays a paged list of KHlistBean rows loaded by ApiClient.getSalesmanList, filtered by the
 * status, keyword (mobOrNickname) and order (odTime) fields, and lets the user open, delete or add
 * entries. Every load goes through getInfo, whose callbacks read the shared mListPage field to
 * choose between replacing the list (page 1) and appending to it. They also set isAll from the
 * reply's page counters and stop the refresh header or footer. Pull-down, filter confirm, a
 * successful delete and a RESULT_OK child result all reset mListPage to 1 and clear listdata
 * before calling getInfo, while pull-up increments it unless isAll is set. Two of the filters are
 * picked through one lazily built PopupWindow, whose option list and target field are switched by
 * clickType.
 */
package com.dalrolix.yaqishi.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.dalrolix.yaqishi.pojo.khlist.KHlistBean;
import com.dalrolix.yaqishi.utlis.SpacesItemDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.dalrolix.yaqishi.adapter.BaseRecyclerAdapter;
import com.dalrolix.yaqishi.adapter.ItemViewHolder;
import com.dalrolix.yaqishi.adapter.KhListAdapter;
import com.dalrolix.yaqishi.adapter.SelectListAdapter;

public class YWYListActivity extends BaseActivity implements View.OnClickListener {

    public RecyclerView KhListRv;
    //业务员列表
    public List<KHlistBean> listdata;
    //认证列表
    public List<KHlistBean> renzhengList;
    //创建时间列表
    public List<KHlistBean> CreatList;

    public Button mBtnBack, btnAddYwy;
    public KhListAdapter mKhListAdapter;

    public Button kehulist_saixuan;

    public EditText edit_khlist_guanjianzi;
    public RelativeLayout click_khlist_one, click_khlist_two, click_khlist_3;
    public TextView show_khlist_ywyzt, show_khlist_creattime;
    public DrawerLayout drawerLayout;
    public Button weixiu_saixuan_btn_chongzhi, weixiu_saixuan_btn_queding;
    public TextView totalSizeText;
    /**
     * Page number of the latest request, starting at 1. getInfo's callbacks read this field rather
     * than their page argument, so it must be set before getInfo is called; failures step it back
     * by one.
     */
    private int mListPage = 1;

    public RefreshLayout refreshLayout;

    /**
     * Set from each successful reply: true when the reply's totalPage equals its page (for example
     * page 3 of 3). While true, onLoadMore sends no request.
     */
    public boolean isAll = false;

    //筛选条件
    public String mobOrNickname = "", status = "1", leve = "", odTime = "d";


    //点击删除业务员
    public ObservableCom observableDeletYWY = new ObservableCom<>(new ObservableCallback() {
        @Override
        public void onError(Throwable e) {
            dismissLoading();
            showToast(e.getMessage());
        }

        @Override
        public void onSucess(BaseRP rp) {
            //删除成功，刷新列表
            mListPage = 1;
            // No dismissLoading here: the loading indicator shown before deleteSalesman stays up
            // until the follow-up getInfo dismisses it in its own callbacks. Resetting to page 1
            // makes that reply replace the list.
            listdata.clear();
            getInfo(mListPage);
        }

        @Override
        public void tokenDeadline() {
            // Opens LoginActivity without finishing this screen, so returning from login lands
            // back here.
            dismissLoading();
            JumpToActivityNoFinish(LoginActivity.class);
        }

        @Override
        public void onDone() {
        }
    }, this);

    private void getInfo(int page) {
        // Sends the current status, mobOrNickname and odTime filters plus the page as a decimal
        // string. Every outcome dismisses loading and ends any running header or footer animation:
        // success with true, error or expired token with false.
        ApiClient.getSalesmanList(new ObservableCom<>(new ObservableCallback<List<KHlistBean>, Object>() {
            @Override
            public void onError(Throwable e) {
                dismissLoading();
                showToast(e.getMessage());
                // Roll back so the next pull-up asks for the same page again. For example, if
                // loading page 3 fails, mListPage drops to 2 and the next pull-up raises it to 3
                // and retries. A failed page 1 leaves it at 0, so the next pull-up requests page
                // 1, which replaces the list.
                mListPage--;
                mKhListAdapter.notifyDataSetChanged();
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSucess(BaseRP<List<KHlistBean>, Object> rp) {
                dismissLoading();
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(true);
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(true);
                }
                totalSizeText.setText("总业务员数量：" + rp.getTotalSize());
                // Compares the server's own counters, so a reply for page 2 of 2 disables further
                // pull-up requests until a reset clears isAll.
                if (rp.getTotalPage() == rp.getPage()) {
                    isAll = true;
                } else {
                    isAll = false;
                }
                // Pages after the first append only non-empty content. Page 1 always clears and
                // then copies whatever content arrived, so an empty or null first page leaves the
                // list empty. The two blocks never both run, because each tests mListPage.
                if (rp.getContent() != null && rp.getContent().size() > 0) {
                    if (mListPage > 1) {
                        listdata.addAll(rp.getContent());
                    }
                }


                if (mListPage == 1) {
                    listdata.clear();
                    if (rp.getContent() != null) {
                        listdata.addAll(rp.getContent());
                    }
                }
                mKhListAdapter.notifyDataSetChanged();
            }

            @Override
            public void tokenDeadline() {
                dismissLoading();
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout != null && refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(false);
                }
                // Stepped back after the animations are stopped, as in onError, so the page can be
                // requested again after logging in.
                mListPage--;
                JumpToActivityNoFinish(LoginActivity.class);
            }

            @Override
            public void onDone() {
            }
        }, this), status, mobOrNickname, odTime, page + "");
    }

    /**
     * Builds the fixed options for the two pickers. The popup's item click sends each option's
     * getId() as the filter value and shows its getReal_name() as the label, so the ids here must
     * be values the server accepts for status and odTime.
     */
    private void initListData() {
        renzhengList = new ArrayList<>();
        CreatList = new ArrayList<>();

        renzhengList.add(new KHlistBean("0", "无效"));
        renzhengList.add(new KHlistBean("1", "有效"));

        CreatList.add(new KHlistBean("d", "从新到旧排"));
        CreatList.add(new KHlistBean("a", "从旧到新排"));
    }


    /**
     * Any RESULT_OK result reloads from page 1 with the loading indicator; other result codes
     * leave the list untouched.
     */
    @Override
    public void activityForResult(int resultCode, Intent data) {
        //添加、修改、删除后刷新列表
        if (resultCode == RESULT_OK) {
            mListPage = 1;
            listdata.clear();
            showLoading();
            getInfo(mListPage);
        }
    }

    @Override
    public void initDate() {
        initListData();
        mListPage = 1;
        listdata = new ArrayList<>();
        getInfo(mListPage);
    }

    @Override
    public void initEvent() {

        mBtnBack.setOnClickListener(this);
        btnAddYwy.setOnClickListener(this);
        kehulist_saixuan.setOnClickListener(this);
        click_khlist_two.setOnClickListener(this);
        click_khlist_3.setOnClickListener(this);
        weixiu_saixuan_btn_chongzhi.setOnClickListener(this);
        weixiu_saixuan_btn_queding.setOnClickListener(this);

        // position indexes listdata directly, so the adapter's rows and listdata must stay in the
        // same order.
        mKhListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ItemViewHolder itemViewHolder, boolean isHead) {
                //进入业务员详情
                Intent intent = new Intent(YWYListActivity.this, YWYInfoActivity.class);
                intent.putExtra("id", listdata.get(position).getId());
                intent.putExtra("canshow", "0");
                startActivityForResult(intent);
            }
        });

        mKhListAdapter.setBtnClickListener(new KhListAdapter.OnBtnClickListener() {


            public void select(int viewtType, int clickType, View view, KHlistBean data) {

            }

            public void noChangeClick(int viewtType, View view, KHlistBean list) {

            }

            @Override
            public void OnClickBtn(View view, int viewType, KHlistBean data, int viewClickType) {
                // Only codes 25 (delete) and 26 (open the customer list) are handled; any other
                // code from the adapter is ignored.
                switch (viewClickType) {
                    case 25:
                        //删除业务员
                        new AlertDialog.Builder(YWYListActivity.this)
                                .setTitle("温馨提示")
                                .setMessage("确定删除当前业务员？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The loading indicator is closed by observableDeletYWY:
                                        // on error directly, on success by the reload it triggers.
                                        showLoading();
                                        ApiClient.deleteSalesman(observableDeletYWY, data.getId());
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();


                        break;
                    case 26:
                        //客户管理
                        Intent intent = new Intent(YWYListActivity.this, KHListActivity.class);
                        // The customer list receives this row's id and real name, with "canshow"
                        // set to "0" as for the detail screen.
                        intent.putExtra("id", data.getId());
                        intent.putExtra("name", data.getReal_name());
                        intent.putExtra("canshow", "0");
                        startActivityForResult(intent);

                        break;

                }
            }

        });
    }


    public View popDentalView;
    public PopupWindow selectDentallistPop;
    public RecyclerView dialogRv;

    public SelectListAdapter dialogYWYListAdapter;
    public List<KHlistBean> listDataSelectAll = new ArrayList<>();
    /**
     * Selects which filter the shared popup edits: 0 for status, 1 for creation-time order. It
     * stays -1 until a picker is opened, and while -1 a row tap only closes the popup.
     */
    public int clickType = -1;

    /**
     * Builds the popup and its list only when either is still null, so repeated calls reuse them.
     * listDataSelectAll is the popup adapter's own list, which onClick refills before each
     * showing.
     */
    public void initPop() {

        if (popDentalView == null || selectDentallistPop == null) {
            popDentalView = getLayoutInflater().inflate(R.layout.weixiu_sousuo_popwindow, null);
            //宽，高
            selectDentallistPop = new PopupWindow(popDentalView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置pop透明效果
            selectDentallistPop.setBackgroundDrawable(new ColorDrawable(0x0000));
            //设置pop可点击，为false点击事件无效，默认为true
            selectDentallistPop.setTouchable(true);
            //设置点击pop外侧消失，默认为false；在focusable为true时点击外侧始终消失
            selectDentallistPop.setOutsideTouchable(true);


            dialogRv = popDentalView.findViewById(R.id.dental_list);
            dialogYWYListAdapter = new SelectListAdapter(R.layout.kh_item_weixiu_xuanze_view, listDataSelectAll, this);
            dialogRv.setLayoutManager(new LinearLayoutManager(this));
            dialogRv.setAdapter(dialogYWYListAdapter);

            dialogYWYListAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, ItemViewHolder itemViewHolder, boolean isHead) {
                    // A pick only updates the field and its label. The list is not reloaded until
                    // the confirm button is pressed.
                    switch (clickType) {
                        case 0:
                            show_khlist_ywyzt.setText(listDataSelectAll.get(position).getReal_name());
                            status = listDataSelectAll.get(position).getId();
                            break;
                        case 1:
                            odTime = listDataSelectAll.get(position).getId();
                            show_khlist_creattime.setText(listDataSelectAll.get(position).getReal_name());
                            break;
                    }
                    bgAlpha(1f);
                    selectDentallistPop.dismiss();
                }
            });

            // Covers dismissals without a pick, such as an outside touch, restoring the window
            // dimming set by bgAlpha(0.6f) in onClick.
            selectDentallistPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                }
            });
        }
    }


    @Override
    public int layout() {
        return R.layout.activity_yywlist;
    }

    /**
     * initEvent attaches listeners to these views and to mKhListAdapter, so it depends on them
     * being assigned here.
     */
    @Override
    public void initView() {
        listdata = new ArrayList<>();
        kehulist_saixuan = findViewById(R.id.kehulist_saixuan);
        edit_khlist_guanjianzi = findViewById(R.id.edit_khlist_guanjianzi);
        click_khlist_two = findViewById(R.id.click_khlist_two);
        click_khlist_3 = findViewById(R.id.click_khlist_3);
        show_khlist_ywyzt = findViewById(R.id.show_khlist_ywyzt);
        show_khlist_creattime = findViewById(R.id.show_khlist_creattime);
        drawerLayout = findViewById(R.id.kh_info_drawerlayout);
        weixiu_saixuan_btn_chongzhi = findViewById(R.id.weixiu_saixuan_btn_chongzhi);
        weixiu_saixuan_btn_queding = findViewById(R.id.weixiu_saixuan_btn_queding);
        totalSizeText = findViewById(R.id.total);

        mBtnBack = findViewById(R.id.btn_back);
        btnAddYwy = findViewById(R.id.btn_add_ywy);
        KhListRv = findViewById(R.id.ywy_list);
        // The adapter is built over the listdata instance created at the top of this method.
        mKhListAdapter = new KhListAdapter(R.layout.kh_item_ywy_view, listdata, this);
        KhListRv.addItemDecoration(new SpacesItemDecoration(dp2px(this, 10.0F)));
        KhListRv.setLayoutManager(new LinearLayoutManager(this));
        KhListRv.setAdapter(mKhListAdapter);

        //下拉刷新初始化
        initRef();
        //初始化弹窗
        initPop();

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Restores the same values the fields start with, but sends no request; the list
            // reloads only on confirm.
            case R.id.weixiu_saixuan_btn_chongzhi:
                //重置筛选条件
                edit_khlist_guanjianzi.setText("");
                mobOrNickname = "";

                show_khlist_ywyzt.setText("有效");
                status = "1";

                show_khlist_creattime.setText("从新到旧排序");
                odTime = "d";
                break;
            case R.id.weixiu_saixuan_btn_queding:
                //查询
                mobOrNickname = edit_khlist_guanjianzi.getText().toString();

                drawerLayout.closeDrawer(Gravity.RIGHT);
                showLoading();
                // isAll is cleared so that pull-up works again for the new filter even before the
                // first reply arrives.
                isAll = false;
                mListPage = 1;
                listdata.clear();
                getInfo(mListPage);
                break;
            case R.id.btn_back:
                //返回上一级
                finish();
                break;
            case R.id.kehulist_saixuan:
                //打开筛选条件
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;

            case R.id.click_khlist_two:
                //认证状态
                clickType = 0;
                // The shared list is refilled in place because the popup adapter holds this same
                // list object, and notifyDataSetChanged redraws it.
                listDataSelectAll.clear();
                listDataSelectAll.addAll(renzhengList);
                dialogYWYListAdapter.notifyDataSetChanged();

                bgAlpha(0.6f);
                //popup弹出位置
                selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.click_khlist_3:
                //创建时间

                clickType = 1;
                listDataSelectAll.clear();
                listDataSelectAll.addAll(CreatList);
                dialogYWYListAdapter.notifyDataSetChanged();

                bgAlpha(0.6f);
                //popup弹出位置
                selectDentallistPop.showAtLocation(popDentalView, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.btn_add_ywy:
                //添加业务员
                startActivityForResult(new Intent(this, AddNewYWYActivity.class));
                break;
        }
    }

    private void initRef() {
        refreshLayout = findViewById(R.id.refreshLayout);
        // 设置刷新头部
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // 设置底部加载
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // No loading dialog here: the refresh header shows progress until getInfo's
                // callback finishes it.
                mListPage = 1;
                listdata.clear();
                getInfo(mListPage);
            }
        });


        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                if (isAll) {
                    // With SmartRefreshLayout, finishLoadMore(2000, true, false) closes the footer
                    // as a success after 2000 ms without marking it as having no more data.
                    refreshLayout.finishLoadMore(2000, true, false);
                } else {
                    // Incremented before the call, because the reply reads mListPage to decide
                    // between appending and replacing. If the reply arrives within 2000 ms,
                    // getInfo's isLoading check ends the footer sooner.
                    ++mListPage;
                    getInfo(mListPage);
                    refreshLayout.finishLoadMore(2000, true, false);
                }
            }
        });
    }
}
